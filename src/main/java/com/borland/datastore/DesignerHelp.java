package com.borland.datastore;

import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Store;

import java.beans.Beans;
import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Helper methods for design-time tools.
 */
public class DesignerHelp implements Runnable {
/**
 * All regular StorageDataSets, tracked while in design-time mode.
 */
  private static Vector dataSets;
  private static Vector pendingDataSets;

  private static final boolean designTime = true;

/*
 * Object and methods use to coerce execution onto the AWT dispatch thread.
 */
  private static Throwable error;
  private static boolean commitFlag;
  private static DataStore store;

  public static final void display() {
    DesignerSupport.display();
  }

/**
 * Executes the pending DataStore call; invoked through
 * {@link #runOnDispatchThread runOnDispatchThread}.
 */
  public void run() {
    try {
      store.dispatchedCall(commitFlag);
    }
    catch (Throwable x) {
      error = x;
    }
  }

/**
 * Runs the DataStore call on the AWT dispatch thread, or on a new thread
 * when Swing is not available, and rethrows any failure.
 */
  static final void runOnDispatchThread(DataStore store, boolean commitFlag) {
    // run() takes no arguments, so the target and flag pass through static fields. Two threads
    // calling this at once would overwrite each other's values.
    DesignerHelp.store = store;
    DesignerHelp.commitFlag = commitFlag;
    // Cleared first so that a failure left from an earlier call is not rethrown here.
    error = null;
    try {
      SwingUtilities.invokeAndWait(new DesignerHelp());
    }
    catch (NoClassDefFoundError ncdfe) { // May not have Swing in the deployment environment.

      // Without Swing, the call runs on a separate thread and is joined. The caller still blocks
      // until the call finishes, as with invokeAndWait.
      Thread thread = new Thread(new DesignerHelp());
      thread.start();
      try {
        thread.join();
      }
      catch (Throwable join) {
        error = join; // We failed JOINing the thread.
      }
    }
    catch (Throwable whatever) {
      error = whatever;
    }

    // Failures from run(), invokeAndWait and join all reach the caller through this one check.
    if (error != null)
      DataSetException.throwExceptionChain(error);
  }

/**
 * Sets the commit on demand flag of the passed in connection.
 */
  public static final void setCommitOnDemand(DataStoreConnection store, boolean commitOnDemand) {
    store.commitOnDemand = commitOnDemand;
  }

  static void registerDataSet(StorageDataSet ds) {
    // Registration does nothing unless design-time mode is on, because dataSets is only allocated
    // then.
    if (dataSets != null)
      dataSets.addElement(ds);
  }

/**
 * Switches design-time mode on or off. While on, registered data sets are tracked.
 */
  public static final void setDesignTime(boolean mode) throws SecurityException {
    Beans.setDesignTime(mode);

    if (mode) {
      // Each switch to on starts a fresh, empty list, so any earlier registrations are dropped.
      dataSets = new Vector();
    }
    else {
      dataSets = null;
    }
    DataStore.designTime = mode;
  }

/**
 * @return The current setting value of design-time mode.
 */
  public static boolean isDesignTime() {
    return DataStore.designTime;
  }

  private static final boolean sameFile(String f1, String f2) {
    if ((f1 == null) || (f2 == null))
      return false;
    // Comparison ignores case. The raw names are tried first, then absolute paths, then with
    // backslashes as slashes, so "C:\d\x.jds" matches "c:/d/x.jds".
    if (f1.equalsIgnoreCase(f2))
      return true;
    f1 = (new File(f1)).getAbsolutePath();
    f2 = (new File(f2)).getAbsolutePath();
    if (f1.equalsIgnoreCase(f2))
      return true;
    if (f1.replace('\\', '/').equalsIgnoreCase(f2.replace('\\', '/')))
      return true;
    return false;
  }

/**
 * Find the regular StorageDataSet that corresponds to the
 * given file and store name (if any). If none exists return null.
 */
  public static final StorageDataSet findDataSet(String fileName, String storeName) {
    StorageDataSet ds;
    Store store;

    if (dataSets != null) {
      // Walks from the newest registration back, so the latest matching data set wins. The store
      // name must match exactly, and a null storeName never matches.
      for (int i = dataSets.size(); (--i) > -1; ) {
        ds = (StorageDataSet) dataSets.elementAt(i);
        if (((store = ds.getStore()) != null)
            && (store instanceof DataStore)
            && sameFile(((DataStore) store).getFileName(), fileName)
            && (ds.getStoreName() != null)
            && (ds.getStoreName().equals(storeName)))
          return ds;
      }
    }
    return null;
  }
}
