/*
 * Turns three-byte frames read from a device into a reaction time in milliseconds. On each event,
 * propertyChange reads a command byte and then two data bytes. Command 7 combines the data bytes
 * into a 16-bit count, scales it by 5, stores it in lastTime and sets deviceResponded.
 * waitForDeviceMeasure polls until that flag or stopped is set, then clears the flag. measure then
 * stops the device and returns the stored time.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;

public class ReactionTimeDeviceProxy extends DeviceProxy {
  /**
   * Stays -1 until the first command 7 frame, so an early measure returns -1.
   */
  protected Short lastTime =new Short((short)-1);
  boolean deviceResponded = false;
  
  public ReactionTimeDeviceProxy() {
    deviceResponded=false;
  }
  
  public ReactionTimeDeviceProxy(DeviceInterface deviceInterface) {
    super(deviceInterface);
    deviceResponded=false;
  }

    /** Our proxy is interested in incoming property change events to assimilate
     *  into a measurement
     * to be returned to whom ever is blocking on the waitForDeviceMeasure method call
     * @param evt a PropertyChangeEvent with information about the data event.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        System.out.println("Event");
        String cmdByte;
        Short firstByte = null;
        int tempAInt = 0;

        try {
            // Index 0 reads the command and indexes 1 and 2 read data; the two extra increments
            // make other commands end the loop after draining their bytes.
            for (int i = 0; i < 3; i++) {
                if (i != 0) {
                    if (i == 1) {
                        firstByte = new Short(deviceInterface.readFromDevice());
                    }
                    if (i == 2) {
                        tempAInt = (int) firstByte.shortValue();
                        // Example: high byte 1, low byte 44 gives (1<<8)|44 = 300, times 5 = 1500
                        // ms; the short cast keeps only the low 16 bits.
                        tempAInt = tempAInt << 8;
                        tempAInt |= Integer.parseInt(deviceInterface.
                                readFromDevice());
                        tempAInt = tempAInt * 5;
                        System.out.println("Time value is : " + tempAInt +
                                " ms");
                        lastTime =new Short((short)tempAInt);
                        deviceResponded=true;
                    }
                } else {
                    cmdByte = deviceInterface.readFromDevice();
                    switch (Integer.parseInt(cmdByte)) {
                    case 2:

                        // An acknowledgement's two data bytes are read and dropped, so the next
                        // event begins at a command byte.
                        deviceInterface.readFromDevice();

                        deviceInterface.readFromDevice();

                         i++;
                         i++;
                        System.out.println("Reaction Ack");
                        break;
                    case 7:
                        break;
                    default:
                        System.out.println("Unknown command byte read: " +cmdByte);
                        deviceInterface.readFromDevice();
                        deviceInterface.readFromDevice();
                        i++;
                        i++;
                    }
                }
            }
        } catch (Exception ex) {
            // A failed read or parse ends the frame early, leaving deviceResponded unset.
            ex.printStackTrace();
        }
    }

    /** idles until a measurement has occured or measuring is stopped
     */
    public void waitForDeviceMeasure() throws InterruptedException,DeviceFailureException {
        super.waitForDeviceMeasure();
        System.out.println("ReactionTimeDeviceProxy.waitForDeviceMeasure(): waiting on me...");
        while(!deviceResponded && !stopped) {
            System.out.println("ReactionTimeDeviceProxy.waitForDeviceMeasure() waiting");
            synchronized(this) {
                // The 125 ms timeout makes the loop recheck both flags even without a notify.
                this.wait(125);
            }
        }
        if(stopped) {
            deviceInterface.stop();
        }
        System.out.println("ReactionTimeDeviceProxy.waitForDeviceMeasure(): somebody notified me!");
        // Cleared so the next wait needs a fresh reading.
        deviceResponded=false;
    }

    /**
     * Does not wait; it returns whatever time was last stored.
     */
    public Object measure() throws InterruptedException, DeviceFailureException {
        this.deviceInterface.stop();
        return this.lastTime;
    }


    public void setMode(String mode) {
        try {
            deviceInterface.writeToDevice(mode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
