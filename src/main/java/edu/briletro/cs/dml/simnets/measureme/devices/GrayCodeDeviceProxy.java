package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * <p>Description: Gray Code encoder event mapper.</p>
 *
 */
public class GrayCodeDeviceProxy extends DeviceProxy {

    /**
     * Last assembled reading. It starts at 0 and is never null after construction.
     */
    Short value = null;
    GrayCodeCalibrationData calibrationData = null;
    protected boolean newValueFromDevice = false;
    protected boolean started = false;

    public GrayCodeDeviceProxy() {
        calibrationData = this.getCalibrationCodes();
        this.value = new Short((short) 0);
    }

    public GrayCodeDeviceProxy(DeviceInterface deviceInterface) {
        super(deviceInterface);
        this.value = new Short((short) 0);
        calibrationData = this.getCalibrationCodes();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String currentByte = null;
        if (deviceInterface != null) {
            // Each event carries three reads. The command byte is dropped and the reading is (high
            // << 8) | low; high 1 and low 4 give 260.
            for (int i = 0; i < 3; i++) {
                // a frame with an unreadable byte gives no new value
                if (i == 0) {
                    try {
                        currentByte = deviceInterface.readFromDevice();
                        System.out.println("Command byte: " + currentByte);
                    } catch (Exception e) {
                        // On any failed read the method returns without setting
                        // newValueFromDevice, so the waiters keep polling.
                        return;
                    }
                } else {
                    if (i == 1) {
                        try {
                            value = new Short(deviceInterface.readFromDevice());
                            System.out.println("2:" + value);
                        } catch (Exception e) {
                            // value is unchanged here, since the parse failed before assignment.
                            return;
                        }
                    } else {
                        short temp = (short) (value.shortValue() << 8);
                        try {
                            value = new Short((short) (temp | Short.parseShort(deviceInterface.readFromDevice())));
                            System.out.println("3:" + value);
                        } catch (Exception e) {
                            // value may already hold the new high byte alone when this read fails.
                            return;
                        }
                    }
                }
            }
            // Ends the polling loops in waitForDeviceMeasure and measureRaw.
            this.newValueFromDevice = true;
        }
    }

    /** idles until a measurement has occured or measuring is stopped
     */

    public void waitForDeviceMeasure() throws InterruptedException,DeviceFailureException {
        super.waitForDeviceMeasure();
        // Cleared before starting the device, so an earlier frame cannot end this wait.
        this.newValueFromDevice = false;
        this.deviceInterface.start();
        while (!this.newValueFromDevice && !stopped) {
            System.out.println("GrayCodeDeviceProxy.waitForDeviceMeasure() waiting");
            synchronized (this) {
                // Polls every 125 ms rather than relying on notify.
                this.wait(125);
            }
        }
        // If not stopped, the device keeps running until measure() stops it.
        if(stopped) {
            this.deviceInterface.stop();
        }
    }

    /**will measure until one measurement occurs and should be called after waitForDeviceMeasure
     * @return A measurement Object
     */

    public Object measure() throws InterruptedException, DeviceFailureException {
        System.out.println("before: " + this.value + " after: " + applyOffset(value));
        this.deviceInterface.stop();
        // Marks the measurement as stopped, which ends any polling loop still waiting.
        stopped = true;
        return this.applyOffset(this.value);
    }

    public Object measureRaw() throws InterruptedException, DeviceFailureException {
        this.newValueFromDevice = false;
        // Returns the reading without the calibration offset.
        if(!started) {
            this.deviceInterface.start();
            while (!this.newValueFromDevice && !stopped) {
                synchronized (this) {
                    this.wait(125);
                }
            }
        }
        System.out.println("before: " + this.value + " after: " + applyOffset(value));
        this.deviceInterface.stop();
        started = false;
        return this.value;
    }

    /**calls the file system for saved calibration codes.
     * @return calibration data
     */
    protected GrayCodeCalibrationData getCalibrationCodes() {
        GrayCodeCalibrationData returnData = null;
        // A missing file, or any read or deserialization error, gives a zero offset.
        File f = new File("C:\\measureme\\greycodecalibration.ser");
        if (f.exists()) {
            System.out.println("Calibration file found");
            try (FileInputStream fis = new FileInputStream(f)) {
                ObjectInputStream ois = new ObjectInputStream(fis);
                returnData = (GrayCodeCalibrationData) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                return new GrayCodeCalibrationData((short) 0);
            }
        } else {
            System.out.println("No calibration codes found");
            returnData = new GrayCodeCalibrationData((short) 0);
        }
        return returnData;
    }

    /**Looks at the calibration data and uses its offset to modify the reading from the gray code wheel
     * to a true reading from the reference position.  
     * Example, if 22 is read, and this position is known to be the 11th of 255
     * position, then the reading will be the difference between the zero point and by 255 (256 positions).
     * @param deviceValue the value read from the device.
     * @return the modidfied value shifted over dependent on calibrationData.getZeroValue()
     */
    protected Short applyOffset(Short deviceValue) {
        if (this.calibrationData == null) {
            return deviceValue;
        } else {
            if(deviceValue==null) {
                System.out.println("Error, device value is null");
            }
            // The wheel has 256 positions, so readings below the zero point wrap. With zero 11,
            // reading 22 gives 11 and reading 5 gives 256 + 5 - 11 = 250.
            if(deviceValue.shortValue()>=this.calibrationData.getZeroValue() && deviceValue.shortValue()<=255) {
                return new Short((short) (deviceValue.shortValue() - this.calibrationData.getZeroValue()));
            } else {
                return new Short((short) (256 + deviceValue.shortValue() - this.calibrationData.getZeroValue()));
            }
        }
    }
}
