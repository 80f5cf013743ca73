package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * ClientAdministration manages AdministrationTasks
 * Using an administration class it is possible to access non user related
 * tasks on the client in the GUI and instruct the ClientStation to step through
 * a non interactive sequence of events.
 * At present this consists of calibrating the tracking device.
 *
 */

public class ClientAdministration implements AdminRequestListener
{
    /**
     * Maps a scan code String to its AdministrationTask. Adding the same code again replaces the
     * earlier task.
     */
    protected Hashtable adminClasses = new Hashtable();
    protected JFrame gui = null;
    MeasureMeClient client = null;

    public ClientAdministration(JFrame gui, MeasureMeClient client)
    {
        this.gui = gui;
        this.client = client;
        configureAdministrationTasks();
    }
    /**
     * dataChanged method executes a required AdministrationTask as described in the
     * AdminRequestEvent. The source object for the event must be the scan code
     * of the AdministrationTask.
     *
     * @param e the generated AdminRequestEvent.
     */
    public void dataChanged(AdminRequestEvent e)
    {
        // lookup linked class to scan code
        String scanCode = (String) e.getSource();
        // The event source must be a String scan code. A null source makes Hashtable.get throw
        // NullPointerException.
        AdministrationTask task = (AdministrationTask) adminClasses.get(scanCode);
        if(task == null)
        {
            System.err.println("ERROR: request for non existant admin module");
            return;
        }
        // A GUI already set on the task is kept; only a missing one is filled with this frame.
        if(task.getGui() == null)
            task.setGui(gui);
        // Each request starts a new thread, so the caller is not blocked. Repeated requests run
        // the same task instance on several threads at once.
        Thread t = new Thread(task);
        t.start();
    }
    /**
     * addAdministrationTask() adds an AdministrationTask to this managed
     * class. An AdminRequestEvent must have a source equal to a scan code
     * in order to initiate tasks.
     * @param task the AdministrationTask
     * @see #addAdministrationTask(AdministrationTask, String)
     */
    public void addAdministrationTask(AdministrationTask task)
    {
        // A null scan code throws NullPointerException here. An empty one is refused.
        if( task.getScanCode().equals("") )
        {
            System.err.println("Warning admin task with no scan id not added to the ClientAdministration");
            return;
        }
        else
            this.addAdministrationTask( task, task.getScanCode() );
    }

    /**
     * addAdministrationTask registers the AdministrationTask with the scan
     * code defining an instance of AdminRequestEvent.
     *
     * @param task the AdministrationTask
     * @see #addAdministrationTask(AdministrationTask)
     */
    public void addAdministrationTask(AdministrationTask task, String scanCode)
    {
        // The task's own code is overwritten so the key and the task always agree.
        task.setScanCode(scanCode);
        adminClasses.put(scanCode, task);
    }

    /**
     * Creates an instance of the GreyCodeDeviceCalibration class in order
     * to allow the user to calibrate the tracking device.
     */
    protected void configureAdministrationTasks()
    {
        // With no client, no calibration task is registered, and every request is reported as
        // unknown.
        if( client != null )
        {
            GreyCodeDeviceCalibration calib = new GreyCodeDeviceCalibration(client.getDeviceProxy());
            addAdministrationTask(calib);
        }
    }
}
