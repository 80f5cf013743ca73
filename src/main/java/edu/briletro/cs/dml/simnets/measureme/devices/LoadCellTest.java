package edu.briletro.cs.dml.simnets.measureme.devices;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.UIManager;

/**
 * Opens a LoadDevice, keeps its send loop running and shows each received pair of data bytes on
 * the frame's bar.
 */
public class LoadCellTest implements DevicePropertyChangeListener {

    private LoadDevice loadDevice;
    private String readData;
    boolean packFrame = false;
    Vector readings = new Vector();
    private int i;
    LoadCellFrame frame = new LoadCellFrame();


    /**Construct the application*/
    public LoadCellTest() throws DeviceFailureException {

        loadDevice = new LoadDevice();
        loadDevice.initialize();
        loadDevice.addDevicePropertyChangeListener(this);
        //Packing frame validates its layout
        if (packFrame) {
            frame.pack();
        } else {
            frame.validate();
        }

        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // The clamping above keeps the location non-negative. A 400-pixel frame on a 1280-pixel
        // screen lands at x = 440.
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
      
        frame.setVisible(true);
    }

    public void doTest(){
        readings.removeAllElements();
        try{
        	System.out.println("Starting Device");
        	// start() loops until stop() sets its flag, so this call does not return while the
        	// device runs.
        	loadDevice.start();
        } catch (DeviceFailureException e){
        }
    }

    /**Main method*/
    public static void main(String[] args) {
        LoadCellTest test = null;

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
        }

        try{
        	test = new LoadCellTest();
        	System.out.println("Doing Test");
            test.doTest();
        }catch (Exception e){
            e.printStackTrace();
         }

    }

    /**
     * When notified of device property change, reads the current device value
     * for each feature required for the test, and maps the input to a value
     * suitable for display to the user.
     * @param evt PropertyChangeEvent passed in by device describing update
     */
    public void propertyChange(PropertyChangeEvent evt) {
        try {
            // LoadDevice queues exactly three entries per event, so this consumes one message. The
            // first entry is dropped and the other two go to readings.
            for(i=0; i<3; i++) { //read three bytes, keep the last two
                if(i != 0) { //if its not the login code keep it !!
                	readings.addElement(loadDevice.readFromDevice());
                } else { //discard the login code byte
                    loadDevice.readFromDevice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(evt);
            try {
                // Blocks until a byte arrives on standard input, then exits.
                System.in.read();
            } catch (Exception e1) {}
            System.exit(0);
        }

        tallyWhacker();
    }

    /**
     * Readings are taken in pairs, high byte then low byte, so "1" and "44" give (1 << 8) | 44 =
     * 300. An odd count makes nextElement throw NoSuchElementException.
     */
    public void tallyWhacker(){
        Enumeration enumeration = readings.elements();
        int i = 0;
        Short tempA = new Short((short)0);
        int tempAInt = 0;
        System.out.println("___");
        while(enumeration.hasMoreElements()){
            for(i=0; i<2; i++){
                tempA = new Short((String)enumeration.nextElement());
                if(i == 0)
                    tempAInt = (Integer.parseInt(tempA.toString()) << 8);
                else
                	tempAInt = tempAInt |(Integer.parseInt(tempA.toString()) );
            System.out.println(tempAInt);
            }
            // Only the last pair reaches the bar, divided by ten, so 300 shows as 30. The bar's
            // default range shows anything above 1000 as full.
            frame.jProgressBar1.setValue(tempAInt/10);
        }
        readings.removeAllElements();
    }
}
