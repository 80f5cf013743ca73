/*
 * Runs one measurement for the client as a Thread: shows the collect-data screen, has the device
 * proxy measure, then adds the mapped value to the current user's score and shows the age-group
 * results. A device failure or a Jump result of -1 sends the GUI elsewhere instead. Every step
 * re-checks MeasureMeGlobal.clientLeft, so once it is set the remaining screen changes and scoring
 * are skipped.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceFailureException;

class MeasurementThread extends Thread {
	
	private final MeasureMeClient client;
	
	MeasurementThread(MeasureMeClient client){
		this.client = client;
	}
	
	        
	        public void run() {
	        	System.out.println("ClientStartsMeasurement begin");
                Object result=null;
                
                if(!MeasureMeGlobal.clientLeft) client.mainGui.flipToCollectData();
                
                // Only the station named exactly "Jump" gets the countdown screen before
                // measuring.
                if(!MeasureMeGlobal.clientLeft && client.stationName.equals("Jump")){
                	System.out.println("flipToJumpCountdown");
                	client.mainGui.flipToJumpCountdown();
                }
                //run the station
	            try{
	            	if(!MeasureMeGlobal.clientLeft) result=client.myDeviceProxy.measure();
	            }catch(InterruptedException ex){
                    ex.printStackTrace();
                    // An interrupted measurement ends the thread with no screen change and no
                    // score.
                    return;
                }catch(DeviceFailureException ex){
                    ex.printStackTrace();
                    //nothing was measured: back to the instructions to try again
                    if(!MeasureMeGlobal.clientLeft) client.mainGui.flipToTeaching();
                    return;
                }
        	
            if(!MeasureMeGlobal.clientLeft && client.stationName.equals("Jump")
               ){
               // For Jump the result is cast to Short; -1 switches to the running-jump screen and
               // skips scoring and results.
               if( ((Short)result).shortValue()==-1){
               	System.out.println("flipToRunningJump");
               	client.mainGui.flipToRunningJump();
               	return;
               }
            }
	             
            if(!MeasureMeGlobal.clientLeft) client.addToCurrentUserScore(client.stationValueMap.getInternalValue(result)); 
            // The scores array is looked up by the exhibitor's age boxed as a Short, so keys of
            // stationAgeScores must be Short for a match.
            if(!MeasureMeGlobal.clientLeft) client.mainGui.showResults(
            	(Short[])client.stationAgeScores.get(new Short(client.currentExhibitor.getAge())),
            		client.stationValueMap.getInternalValue(result),client.currentExhibitor.getAge()
            );
             
            
            System.out.println("ClientStartsMeasurement end");
        }
        
    }
