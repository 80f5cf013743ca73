package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * <p>Description: This is the kind of exception thrown if the device encounters gibberish data as it keeps
 * getting new events.</p>
 *
 */
public class DeviceDataException extends DeviceException {
  /**
   * Used when the one-argument constructor supplies only a reason.
   */
  protected String hint = "no hint given.";
  public DeviceDataException(String reason) {
    super(reason);
  }
  public DeviceDataException(String reason, String hint) {
    super(reason);
    this.hint = hint;
  }
  /**
   * Appends the hint on its own line after the standard exception text.
   */
  public String toString() {
    return super.toString() + "\n" + "hint: " + hint;
  }
}
