package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jb.io.AsciiInputStream;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;
import edu.briletro.cs.dml.simnets.measureme.dbase.RequestStationData;
import edu.briletro.cs.dml.simnets.measureme.dbase.ResultHolder;
import edu.briletro.cs.dml.simnets.measureme.devices.Device;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceFailureException;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.devices.JumpDeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.devices.ReactionTimeDeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitAvailableManager;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitScoreInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.UIManager;

import net.jini.space.JavaSpace;

/**
 * Station client. At start it reads its station name, connects to the space and loads parameters,
 * device, value map, age score data and country/county codes, taking each from the space first and
 * from disk otherwise. It then builds the GUI and runs one visitor at a time through demographics,
 * measurement and results.
 */
public class MeasureMeClient
    implements ClientEntersStationListener, ClientLeavesStationListener,
    ClientEnteredDemographicsListener, ClientStartsMeasurementListener,
    ClientRestartsStationListener, ClientEndsStationListener {

  protected MajorBukuError mbe = new MajorBukuError();
  boolean packFrame = false;
  protected MeasureMeFrame mainGui = null;

  // location of the saved parameters and station file
  protected String paramFile = "stationparams.ser";
  protected String codeFile = "stationcodes.ser";
  protected String stationSetup = "station.txt";
  protected String oldStationDataFile = "olddata.ser";

  protected PrintStream debug;

  protected AvatarInformation avatarInf = new AvatarInformation();
  protected StationParameters stationParameters = null;
  // java space for the station
  protected JavaSpace javaSpace = null;
  protected JavaSpacesStatus jsStatus = null;
  // name of the station
  protected String stationName = null;
  protected short stationIDCode = -1;
  // measuring devices
  protected Device myDevice = null;

  protected DeviceProxy myDeviceProxy = null;

  protected ValueMap stationValueMap = null;
  // current user
  protected Exhibitor currentExhibitor = null;
  protected Thread eThread = null;
  protected DemographicDecisions demDecision = null;

  protected Hashtable stationAgeScores = null;
  protected Hashtable countryCodes = null;
  protected Hashtable countyCodes = null;

  protected boolean restartRequest = false;
  protected ExhibitAvailableManager eam = null;
  protected ClientAdministration clAdmin = null;

  public MeasureMeClient() {
    // The station name from station.txt must be read first; the parameter, ID, station data and
    // mode steps below all key on it.
    boolean newParams = false;
    // gets from a text file which station we are
    getTextFile();
    // start jini status
    jsStatus = new JavaSpacesStatus();
    jsStatus.setVisible(true);
    // Blocks while the status dialog animates, then stops it.
    lookup();
    jsStatus.stop();
    jsStatus.setVisible(false);
    // STATION INITIALIZATION
    stationParameters = findParametersFromSpace();
    // no stationparameters from space; look locally for a serialized object
    if (stationParameters == null) {
      stationParameters = findParametersFromDisk();
    }
    else {
      // takeIfExists removes the parameters from the space, so they are written to disk below and
      // serve from there on the next start.
      newParams = true;
    }
    // if there is something obviously wrong here, bail out
    if (stationParameters == null) {
      // nothing on the disk or on the spaces!
      System.out.println("Params are null");
      // Execution goes on. The null parameters then fail inside the device try block, which shows
      // the device error and exits.
      mbe.setVisible(true);

    }
    else {
      // at this point, StationParameters is not null
      // Check for the exhibitIDCode in the params; if missing, get it from
      // the spaces
      Integer id = (Integer) stationParameters.getGuiParameters().getParameter(
          "exhibitIDCode");
      // didn't find the ID in the local params
      if (id == null) {
        // -1 means the ID table was not found or has no row for this station; stationIDCode stays
        // -1 then.
        if ( (stationIDCode = getStationIDFromSpaces(stationName)) !=  -1) {
          stationParameters.getGuiParameters().addToParameters("exhibitIDCode",
              new Integer(stationIDCode));
          System.out.print("found id");
          newParams = true;
        }
        else { // fatal problem
          System.out.println("No ID:");
          mbe.setVisible(true);
        }
      }
      else {
        // Stored as an Integer, narrowed to short.
        stationIDCode = (short) id.intValue();
        System.out.println("id already in params");
      }
    // if either the ID or the other params are new, save the params out
      if (newParams) {
        saveParams(stationParameters);
      }

    } // end of stationParameters else block

    // Device, proxy and value map are named by class in the parameters and built reflectively, so
    // each needs a public no-argument constructor. Any failure ends the VM.
    try {
      // instantiate the device for this user
      myDevice = (Device) Class.forName(stationParameters.getDeviceName()).
          newInstance();
      // set up the deviceProxy
      myDeviceProxy = (DeviceProxy)
          Class.forName(stationParameters.getDeviceProxyName()).newInstance();
      myDeviceProxy.setDeviceInterface(myDevice);
      stationValueMap = (ValueMap)Class.forName(stationParameters.
          getValueMapName()).newInstance();
      // the deviceActivated parameter may be missing
      Integer pdeviceActivated = (Integer) stationParameters.getGuiParameters().
          getParameter("deviceActivated");
      if (pdeviceActivated != null) {
        // Only 1 turns the device on; a missing value leaves the global default.
        MeasureMeGlobal.deviceActivated = (pdeviceActivated.intValue() == 1);
        System.out.println("DeviceActivated: " + MeasureMeGlobal.deviceActivated);
      }
      else {
        System.out.println("DeviceActivated: null");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      DeviceErrorFrame def = new DeviceErrorFrame();
      System.exit(0);
    }
    // DATABASE QUERY
    DatabaseQueryStatus dbStatus = new DatabaseQueryStatus();
    dbStatus.setVisible(true);

    RequestStationData rsd = new RequestStationData(stationName, javaSpace);
    try {
      // Waits up to 120000 ms (2 min). A result is saved to olddata.ser as the fallback for a
      // later start.
      stationAgeScores = rsd.getStationData(120000L);
      saveOldStationData(stationAgeScores);
      dbStatus.stop();
      dbStatus.setVisible(false);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    // error checking for station/age scores
    if (stationAgeScores == null) {
      dbStatus.stop();
      // The fallback is the data from the last successful query.
      stationAgeScores = findOldStationDataFromDisk();
      if (stationAgeScores != null) {
        dbStatus.setError("Warning, Using old station data.");
      }
      else {
        dbStatus.setError("Error, No station/age values.");
        try {
          // Keeps the error on screen for 60 s before exiting.
          Thread.currentThread().sleep(60000);
        }
        catch (Exception e) {}

        System.exit(0);
      }
    }
    // Codes come from the space; if either table is missing or empty, the disk copy is loaded
    // instead, and both may stay null if that fails too.
    readCodesFromSpace();
    if (! (countryCodes !=  null && countyCodes != null &&
           countryCodes.size() != 0 && countyCodes.size() != 0) ) {
      System.out.println("Codes null");
      if (getCodesFromDisk()) {
      }
    }
    else {
      // Only complete tables from the space overwrite the disk copy.
      saveCodestoDisk(countryCodes, countyCodes);
    }
    mainGui = new MeasureMeFrame(stationParameters, avatarInf);
    demDecision = new DemographicDecisions(mainGui, avatarInf, countryCodes,
                                           countyCodes);
    System.out.println("Station ID: " + stationIDCode);
    eam = new ExhibitAvailableManager(javaSpace, stationIDCode);
    System.out.println("adding tasks");
    clAdmin = new ClientAdministration(mainGui, this);
    clAdmin.addAdministrationTask(new ShutDownTask());
    mainGui.addAdminRequestListener(clAdmin);
    mainGui.setDeviceProxy(myDeviceProxy);
    // Station modes are chosen by name, and the proxy must be the matching class or the cast
    // throws.
    if (stationName.equals("Reaction Time")) {
      ( (ReactionTimeDeviceProxy) myDeviceProxy).setMode("Chase");
    }

    if (stationName.equals("Jump")) {
      ( (JumpDeviceProxy) myDeviceProxy).setChaseMode();
    }

    // lay out the frame
    if (packFrame) {
      mainGui.pack();
    }
    else {
      mainGui.validate();
    }
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = mainGui.getSize();
    // The frame size is clamped to the screen so the centering offsets never go negative.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    mainGui.setLocation( (screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 2);

    mainGui.setVisible(true);
    // The event listeners are added only once the frame is up.
    mainGui.addclientEntersStationListener(this);
    mainGui.addClientLeavesStationListener(this);
    mainGui.addClientEnteredDemographicsListener(this);
    mainGui.addClientStartsMeasurementListener(this);
    mainGui.addClientEndsStationListener(this);
    mainGui.addClientRestartsStationListener(this);
    // if the client scannned in first before the app started up
    // start up an Exhibitor thread
    String scanCode = MeasureMeGlobal.scanCode;
    // A badge scanned before startup was kept in MeasureMeGlobal.scanCode and gets its visitor
    // thread now.
    if (scanCode != null) {
      try {
        eThread = new Thread(new ExhibitorThread(scanCode));
        eThread.setName("Visitor" + scanCode);
        eThread.start();
      }
      catch (Exception ex) {
        System.out.println("Scan code " + scanCode +
                           " failed to create an Exhibitor thread");
      }
    }
  } //end of constructor

  public static void main(String[] args) {
    MeasureMeGlobal.init();
    try {
      UIManager.setLookAndFeel(
          UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {}
    MeasureMeClient mmClient = new MeasureMeClient();
  }

  public void dataChanged(ClientEntersStationEvent e) {
    System.out.println("ClientEntersStation begin");
    // check to see if there is an exhibitor thread
    // if the thread is alive, there is someone on the station
    // if no thread is alive, then the earlier thread has been stopped
    try {
      // One visitor at a time: a login while the visitor thread is alive is ignored. The catch
      // covers the first login, when eThread is still null.
      if (eThread.isAlive()) {
        System.out.println(
            "Visitor did not log off.  Ignoring request to log in.");
        return;
      }
    }
    catch (NullPointerException npe) {}
    System.out.println("Client entered: " + e.getSource());

    if (stationName.equals("Hang Time")) {
    }

    try {
      // The ExhibitorThread constructor does the space take (up to 2 s) on this calling thread,
      // before the new thread starts.
      eThread = new Thread(new ExhibitorThread( (String) e.getSource()));
      eThread.setName("Visitor" + (String) e.getSource());
      eThread.start();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    System.out.println("ClientEntersStation end");
  }

  /**
   * Logs out the current visitor, writes the record back to the space and counts the best score
   * locally. Nothing happens unless a visitor thread is alive.
   */
  public void dataChanged(ClientLeavesStationEvent e) {
    System.out.println("ClientLeavesStation begin");
    System.out.flush();
    // if there isn't a thread or the thread is dead,
    // we aren't thinking anyone is in front of the game
    // then *we* can't logout anyone
    if (eThread == null) {
      System.out.println("ClientLeavesStation end");
      System.out.flush();
      return;
    }
    if (! (eThread.isAlive())) {
      System.out.println("ClientLeavesStation end");
      System.out.flush();
      return;
    }

    // Setting the flag and stopping the measurement before the join lets the visitor thread skip
    // its remaining steps and leave its 125 ms wait loop.
    MeasureMeGlobal.clientLeft = true;

    System.out.println("Calling stopMeasure");
    myDeviceProxy.stopMeasure();
    // 1) wait on Exhibitor thread dying, and then resend.
    System.out.println("WAITING ON EXHIBITOR THREAD TO DIE...");

    try {
      eThread.join();
    }
    catch (InterruptedException ie) {}
    System.out.println("exhibitor thread is dead");
    System.out.flush();
    // update the station score info with last visit time, before the record goes back
    ExhibitScoreInfo esi = currentExhibitor.getScoreInfo(stationIDCode);
    // Stamped before the write so that the record in the space carries the last visit time.
    esi.setLastVisitTime(new Date());
    try {
      System.out.println("writing exhibitor back to space");
      System.out.flush();
      // Writes back the record that ExhibitorThread took from the space.
      resendClient();

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // 2) update our local dataset
    short score = new Short(esi.getScore());
    // a score of -1 means no score was recorded
    if (esi.getScore() != -1) {
      System.out.println("client leaving; saving best score of: " +
                         esi.getScore());
      // A score of -1 is never counted in the local age histogram.
      addToLocalDataset(new Short(currentExhibitor.getAge()), score);
    }

    System.out.println("We finished updating the local dataset!");

    if (stationName.equals("Hang Time")) {
    }

    // 4) send flip signal to the main frame
    mainGui.flipToMainIntro();

    // The device returns to its idle chase pattern for the next visitor.
    if (stationName.equals("Reaction Time")) {
      System.out.println(
          "dataChanged(Leaves): (reaction time) setting chase sequence");
      ( (ReactionTimeDeviceProxy) myDeviceProxy).setMode("Chase");
    }

    if (stationName.equals("Jump")) {
      ( (JumpDeviceProxy) myDeviceProxy).setChaseMode();
    }
    // 5) clear the current exhibitor
    currentExhibitor = null;
    System.out.println("ClientLeavesStation end");
    System.out.flush();
  }

  public void dataChanged(ClientEnteredDemographicsEvent e) {
    System.out.println("ClientEnteredDemographics begin");
    mainGui.flipToTeaching();
    System.out.println("ClientEnteredDemographics end");
  }

  public void dataChanged(ClientStartsMeasurementEvent e) {
    // Each start event launches a new MeasurementThread.
    new MeasurementThread(this).start();
  }

  /**
   * Increments the count for the given score in the bucket array stored
   * for the client's age in the station/age dataset stationAgeScores.
   * Scores above 255 or ages without a bucket array are ignored.
   */
  protected void addToLocalDataset(Short clientAge, short score) {

    System.out.println("Adding to local data, age:" + clientAge + " score: " +
                       score);
    System.out.println("Size of stationAgeScores before: " +
                       stationAgeScores.size());
    // The value for an age is a count array indexed by score; e.g. age 10, score 42 increments
    // temp[42]. Ages with no array are skipped.
    Short [] temp = (Short[])stationAgeScores.get(clientAge);
    // The array must have at least score + 1 entries; negative scores are not screened here.
    if (score <= 255) {
      if (temp != null) {
        stationAgeScores.remove(clientAge);
        temp[score] = new Short( (short) (temp[score].shortValue() + 1));
        System.out.println("Size of dataset: " + temp.length);

        stationAgeScores.put(clientAge, temp);
        System.out.println("Size of stationAgeScores after: " +
                           stationAgeScores.size());
      }
    }
  }

  /**
   * This method looks at the current ExhibitorScore object and compares what
   * is in there with a newly obtained score, keeping the better of the two.
   */
  protected void addToCurrentUserScore(Short score) {

    ExhibitScoreInfo esi = currentExhibitor.getScoreInfo(stationIDCode);

    System.out.println("Previous score: " + esi.getScore());
    System.out.println("Current score: " + score);
    // -1 means no score yet, so the first measurement is always kept; after that, higher wins
    // except at Reaction Time.
    if (esi.getScore() == -1) {
      esi.setScore(score.shortValue());
    }
    else {
      if (! (stationName.equals("Reaction Time"))) {
        if (score.shortValue() > esi.getScore()) {
          System.out.println(
              "Current score better than previous...setting new score...");
          esi.setScore(score.shortValue());
        }
      }
      else { // special case for Reaction Time where a lower score is better
        if (score.shortValue() < esi.getScore()) {
          System.out.println(
              "Current score better than previous...setting new score...");
          esi.setScore(score.shortValue());
        }
      }
    }

    System.out.println("Current exhibitor's best score: " + esi.getScore());
    return;
  }

  /**
   * Obtains the java space connection for the station.
   */
  protected void lookup() {
    javaSpace = MMSpaceAccessor.getSpace();
  }

  /**
   * This method reads the station name from the first line of the station
   * text file on disk.
   */
  public void getTextFile() {
    File f = new File(stationSetup);
    try {
      FileInputStream fis = new FileInputStream(f);
      BufferedInputStream bis = new BufferedInputStream(fis);
      AsciiInputStream ais = new AsciiInputStream(bis);
      // Only the first line is read; it becomes the global station name.
      stationName = ais.readLine();
      MeasureMeGlobal.stationName = stationName;
      System.out.println(stationName);
      ais.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected StationParameters findParametersFromDisk() {
    File f = new File(paramFile);
    StationParameters p = null;
    try {
      FileInputStream fis = new FileInputStream(f);
      ObjectInputStream ois = new ObjectInputStream(fis);
      System.out.println("reading param file");
      p = (StationParameters) ois.readObject();
      System.out.println("done reading param file");
      fis.close();
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return p;
  }

  protected Hashtable findOldStationDataFromDisk() {
    File f = new File(oldStationDataFile);
    Hashtable rh = null;
    try {
      FileInputStream fis = new FileInputStream(f);
      ObjectInputStream ois = new ObjectInputStream(fis);
      rh = (Hashtable) (ois.readObject());
      fis.close();
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return rh;
  }

  /**
   * Tries to find a serialized object from the space matching the
   * stationName we read from station.txt earlier.
   */
  protected StationParameters findParametersFromSpace() {
    StationParameters template = new StationParameters();
    StationParameters p = null;
    template.stationName = stationName;
    try {
      // takeIfExists removes the matching entry from the space instead of leaving it for others.
      p = (StationParameters) javaSpace.takeIfExists(template, null,
          Long.MAX_VALUE);
      return p;
    }
    catch (Exception e2) {
      e2.getMessage();
      e2.printStackTrace();
    }
    return null;
  }

  protected void saveParams(StationParameters sp) {
    if (sp != null) {
      File f = new File(paramFile);
      try {
        FileOutputStream fos = new FileOutputStream(f);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(sp);
        fos.close();
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  protected void saveOldStationData(Hashtable oldData) {
    if (oldData != null) {
      File f = new File(oldStationDataFile);
      try {
        FileOutputStream fos = new FileOutputStream(f);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(oldData);
        fos.close();
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  protected short getStationIDFromSpaces(String stationName) {
    // find the ResultHolder from the space
    QueryResults template = new QueryResults();
    template.setReplyToID("StationIDs");
    QueryResults result = null;
    ResultHolder rh = null;
    if (javaSpace != null) {
      try {
        // read leaves the entry in the space; waits up to 10 s and gives null on timeout.
        result = (QueryResults) (javaSpace.read(template, null, 10000));
        if (result == null) {
          return -1;
        }
        rh = result.getResults();
        // get first column of result holder to find the station name
        Vector v = rh.getColumn(1);
        // the +1 accounts for ResultHolder counting rows from 1 and not 0
        int pos = v.indexOf(this.stationName);
        if (pos != -1) {
          // Column vectors index from 0 and rows from 1; e.g. a name at index 2 is row 3. Element
          // 1 of the row is the second column, the ID.
          Vector v2 = rh.getRow(pos + 1);
          Integer val = (Integer) (v2.elementAt(1));
          System.out.println("Station id is: " + val);
          // Narrowed to short.
          return (short) val.intValue();
        }
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
    return -1;
  }

  protected void saveCodestoDisk(Hashtable country, Hashtable county) {
    if (country != null && county != null) {
      File f = new File(codeFile);
      try {
        FileOutputStream fos = new FileOutputStream(f);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        // Country is written before county; getCodesFromDisk reads them back in this same order.
        oos.writeObject(country);
        oos.writeObject(county);
        fos.close();
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  protected boolean getCodesFromDisk() {
    File f = new File(codeFile);
    if (! (f.exists())) {
      return false;
    }
    try {
      FileInputStream fis = new FileInputStream(f);
      ObjectInputStream ois = new ObjectInputStream(fis);
      countryCodes = (Hashtable) (ois.readObject());
      countyCodes = (Hashtable) (ois.readObject());
      fis.close();
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  // reads the country and county code results from the space and transforms
  // the ResultHolder columns into Hashtables pairing the two columns
  protected void readCodesFromSpace() {
    // find the ResultHolder from the space
    QueryResults template = new QueryResults();
    template.setReplyToID("CountryCodes");
    QueryResults result = null;
    ResultHolder rh = null;
    if (javaSpace != null) {
      try {
        // Each read waits up to 10 s. If the county read times out, the null result throws, the
        // catch leaves countyCodes as it was, and the constructor falls back to disk.
        result = (QueryResults) (javaSpace.read(template, null, 10000));
        if (result == null) {
          return;
        }
        rh = result.getResults();
        // get the key and value columns of the country codes
        Vector v1 = rh.getColumn(1);
        Vector v2 = rh.getColumn(2);
        countryCodes = new Hashtable();
        // Bounded by the value column, so the key column must be at least as long.
        for (int i = 0; i < v2.size(); i++) {
          countryCodes.put(v1.elementAt(i), v2.elementAt(i));
        }
        template.setReplyToID("CountyCodes");
        result = (QueryResults) (javaSpace.read(template, null, 10000));
        rh = result.getResults();
        // get the key and value columns of the county codes
        v1 = rh.getColumn(1);
        v2 = rh.getColumn(2);
        countyCodes = new Hashtable();
        for (int i = 0; i < v2.size(); i++) {
          countyCodes.put(v1.elementAt(i), v2.elementAt(i));
        }
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  /**
   * Flags the exhibitor thread to restart the station sequence.
   */
  public void dataChanged(ClientRestartsStationEvent e) {
    System.out.println("ClientRestartsStation begin");
    // Read by the visitor loop, which polls it every 125 ms and then runs the station sequence
    // again.
    restartRequest = true;
    System.out.println("ClientRestartsStation end");
  }

  public void dataChanged(ClientEndsStationEvent e) {
    System.out.println("ClientEndsStation begin");
    // get latest list of stations from ExhibitAvailableManager
    mainGui.flipToEndPanel(currentExhibitor, eam.getLastActiveStations());
    System.out.println("ClientEndsStation end");
  }

  /**
   * Loads or creates the visitor's record and then runs that visitor's session. The constructor
   * runs on the thread that creates it and sets currentExhibitor.
   */
  protected class ExhibitorThread
      implements Runnable {

    public ExhibitorThread(String scanCode) throws Exception {

      // Cleared here so that an earlier logout does not end the new visit at once.
      MeasureMeGlobal.clientLeft = false;
      ExhibitorWrapper theExhibitorWrapper = null;

      // look in space for a value
      ExhibitorWrapper template = new ExhibitorWrapper();
      template.exhibitorScanID = scanCode;

      // take removes the record from the space until resendClient writes it back on logout; after
      // 2000 ms with no match, a new visitor is created.
      theExhibitorWrapper = (ExhibitorWrapper) javaSpace.take(template, null, 2000);
      if (theExhibitorWrapper == null) {
        System.out.println("no client in space, creating a new client");
        //add fields to this exhibitor
        theExhibitorWrapper = new ExhibitorWrapper(currentExhibitor = new Exhibitor(scanCode));
        // add in a new ExhibitScoreInfo for this stationID
        ExhibitScoreInfo inf = new ExhibitScoreInfo (stationIDCode);
        // A new visitor gets a score entry for this station with its first visit time.
        inf.setFirstVisitTime(new Date());
        currentExhibitor.addExhibitScoreInfo(inf);
      }
      else { // update the visit times for the station
        System.out.println("found a matching entry");
        currentExhibitor = theExhibitorWrapper.getExhibitor();
        // see if there is a ExhibitScoreInfo object, and create if needed
        ExhibitScoreInfo inf = currentExhibitor.getScoreInfo(stationIDCode);
        // A known visitor seen here for the first time gets a fresh score entry.
        if (inf == null) {
          inf = new ExhibitScoreInfo(stationIDCode);
          currentExhibitor.addExhibitScoreInfo(inf);
          inf.setFirstVisitTime(new Date());
        }
      }
    }

    /**
     * For each pass: demographics, instructions, wait for the device, measure, show results, then
     * wait for logout or restart. It repeats only on a restart while the visitor is still present.
     */
    public void run() {
      do {
        // reset the restart request flag
        restartRequest = false;
        // get the demographics for the current exhibitor
        if (demDecision.getDemographics(currentExhibitor) != true) {
          // Failed demographics end the session only if the visitor left; otherwise the sequence
          // goes on.
          if (MeasureMeGlobal.clientLeft) {
            break;
          }
          else {
            // problem with the registration/demographics
            System.out.println(
                "Error.... return false from demograph, client still here");
          }
        }
        // flip to the instructions page
        if (! (MeasureMeGlobal.clientLeft)) {
          mainGui.flipToTeaching();
        }

        System.out.println("Waiting for device signal");
        boolean deviceFailed = false;
        if (! (MeasureMeGlobal.clientLeft)) {
          try {
            // An interrupt ends the thread at once. A device failure skips the measurement, but
            // the thread still waits for logout or restart.
            myDeviceProxy.waitForDeviceMeasure();
          }
          catch (InterruptedException ie) {
            ie.printStackTrace();
            return;
          }
          catch (DeviceFailureException dfe) {
            dfe.printStackTrace();
            deviceFailed = true;
          }
        }
        // Measures only when the parameters turned the device on.
        if (MeasureMeGlobal.deviceActivated && !deviceFailed) {
          // after the gesture starts, flip the guicomponent
          if (! (MeasureMeGlobal.clientLeft)) {
            mainGui.flipToCollectData();
          }

          Object measureVal = null;
          // call the device proxy for the gui
          System.out.println("calling deviceproxy.measure...");

          if (! (MeasureMeGlobal.clientLeft)) {
            try {
              measureVal = myDeviceProxy.measure();
            }
            catch (InterruptedException ie) {
              ie.printStackTrace();
              return;
            }
            catch (DeviceFailureException dfe) {
              dfe.printStackTrace();
              deviceFailed = true;
            }
          }
          // we have a measurement; it will be always showed only if certain
          // checks are passed

          if (! (MeasureMeGlobal.clientLeft) && !deviceFailed) {
            if (stationParameters.getStationName().equals("Hang Time")) {
              // At Hang Time the measurement is a HangTimeValue, and its weight is rounded to a
              // short.
              currentExhibitor.setWeight( (short) Math.round( ( (HangTimeValue)
                measureVal).getWeight()));
              mainGui.setWeight( ( (HangTimeValue) measureVal).getWeight());
            }
          }
          if (! (MeasureMeGlobal.clientLeft) && !deviceFailed) {
            // The value map turns the measurement into the 0..255 internal score before it is
            // compared.
            addToCurrentUserScore(stationValueMap.getInternalValue(measureVal));
          }
          if (! (MeasureMeGlobal.clientLeft) && !deviceFailed) {
            // The age's count array may be null when the station data has none for that age.
            mainGui.showResults( (Short[]) stationAgeScores.get(new Short(
                currentExhibitor.getAge())),
                                stationValueMap.getInternalValue(measureVal),
                                currentExhibitor.getAge());
          }
        }
        // wait until the client leaves or a restart is requested
        if (! (MeasureMeGlobal.clientLeft)) {
          while (! (MeasureMeGlobal.clientLeft) && ! (restartRequest)) {
            try {
              System.out.println("waiting for client to leave or restart");
              // wait needs eThread's monitor; it serves as a 125 ms poll of the logout and restart
              // flags.
              synchronized (eThread) {
                eThread.wait(125);
              }
            }
            catch (InterruptedException ie) {
              ie.printStackTrace();
              return;
            }
          }
        }
      }
      while (restartRequest && ! (MeasureMeGlobal.clientLeft));
      // flip back to the main screen is done upon receiving
      // the clientLeavesStation event
      System.out.println("run method of MeasureMeClient returning...");
      return;
    }
  }

  protected void resendClient() throws Exception {
    // Long.MAX_VALUE requests an unbounded lease for the written record.
    ExhibitorWrapper wrapper = new ExhibitorWrapper(currentExhibitor);
    // push the exhibitor back into the space
    javaSpace.write(wrapper, null, Long.MAX_VALUE);
  }

  public DeviceProxy getDeviceProxy () {
    return myDeviceProxy;
  }
}
