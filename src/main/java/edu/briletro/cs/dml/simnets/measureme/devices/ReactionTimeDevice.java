/*
 * Drives the reaction time device by swapping the inherited login-code array and calling start
 * again, which resends those codes over the connection, opening it first if it is closed.
 * writeToDevice turns the exact strings Sound, Touch, Sight and Chase into these mode switches and
 * passes any other text to the device unchanged.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class ReactionTimeDevice extends OSCDevice {

    public ReactionTimeDevice() {
        // Chase is the default, so a start before any mode call sends the chase sequence.
        this.deviceStartLoginCodes = OSCDeviceCodes.REACTION_CHASE_SEQUENCE;
        System.out.println("Reaction time created: ");
    }

    public void chaseMode(){
    	this.deviceStartLoginCodes = OSCDeviceCodes.REACTION_CHASE_SEQUENCE;
    	try {
	    	// Start failures are only printed, so mode switches never report an error to their
	    	// callers.
	    	this.start();
    	} catch ( Exception e ) {
			System.err.println( "Unable to send chase sequence" );
			e.printStackTrace();
	    }
    }

    public void sightMode(){
        this.deviceStartLoginCodes = OSCDeviceCodes.REACTION_SIGHT_LOGIN;
        try {
			this.start();
        } catch ( Exception e ) {
			System.err.println( "Unable to send sight mode" );
			e.printStackTrace();
		}

    }

    public void touchMode(){
        this.deviceStartLoginCodes = OSCDeviceCodes.REACTION_TOUCH_LOGIN;
    	try {
        	this.start();
        } catch ( Exception e ) {
			System.err.println( "Unable to send touch mode" );
			e.printStackTrace();
	    }
    }


    public void soundMode(){
        this.deviceStartLoginCodes = OSCDeviceCodes.REACTION_SOUND_LOGIN;
    	try {
        	this.start();
        } catch ( Exception e ) {
			System.err.println( "Unable to send touch mode" );
			e.printStackTrace();
	    }
    }

    protected boolean syncDevice() {
        return true;
    }

    public void writeToDevice(String msg) throws DeviceDataException {
    	System.out.println("Device: writeToDevice: " + msg );
    	if(msg.equals("Sound")){
    		soundMode();
    	} else  if(msg.equals("Touch")){
    		touchMode();
    	} else if(msg.equals("Sight")){
    		sightMode();
    	} else if(msg.equals("Chase")){
    		chaseMode();
    	} else  {
        	super.writeToDevice(msg);
    	}
    }
}
