package edu.briletro.cs.dml.simnets.measureme.devices;

/**An exception to denote that the device does not support a given feature that the interface
 * assumed it did, or if it responds with unintelligible data
 */
public class UnknownProtocolException extends DeviceException {

}
