package edu.briletro.cs.dml.simnets.measureme.devices;

public class NoDataReadyException extends DeviceException {

	/**
	 *  Constructs an exception without a reason
	 */
    public NoDataReadyException(){
    	super();
    }

    /**
	 * Constructing a more descriptive exception 
	 */
    public NoDataReadyException(String str){
    	super(str);
    }

}
