/*
 * Runs the SQL text carried by each QueryReplyRequest against one JDBC connection opened in the
 * constructor, and wraps the outcome in a QueryResults tagged with the request's reply ID so the
 * requester can match it. One Statement is shared by every call. Each successful query raises a
 * counter that is reported to registered PropertyChangeListeners. A failed query returns an error
 * result instead and is not counted.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * DatabaseQueryEngine: provides a class for users of some form of relational
 * database to perform queries easily. Currently this is conceptualized in
 * terms of MeasureMe, but it could easily be generalized.
 */

public class DatabaseQueryEngine {

  /**
   * Replaced in the constructor, which always assigns the caller's URL.
   */
  protected String urlConnectionStr = "jdbc:postgresql://" + MeasureMeGlobal.ipAddress + "/measureme";
  protected String userName = null;
  protected String pwd = null;
  protected Connection con = null;
  private Integer numQueriesProcessed = new Integer(0);
  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport( this );

  Statement stmt = null;

  /**
   * Create a new database query engine, given URL of database, user name,
   * and password
   */
  public DatabaseQueryEngine( String driverName, String urlConnectionStr, String userName, String pwd)
          throws SQLException, ClassNotFoundException {
    // Loads the driver class so DriverManager can find it; a bad name throws
    // ClassNotFoundException before any connection is tried.
    Class.forName(driverName);
    this.urlConnectionStr = urlConnectionStr;
    this.userName = userName;
    this.pwd = pwd;
    con = DriverManager.getConnection( urlConnectionStr, userName, pwd );
    // A scrollable statement is needed because ResultHolder moves the cursor with absolute() and
    // first(), which a forward-only result set would reject.
    stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
  }

  /**
   * Handle database query
   *
   * @param query a query reply request specifying information about queries
   * @return the query results
   */
  public QueryResults handleDbQuery( QueryReplyRequest query ) {

    QueryResults qr = null;
    System.out.println("handling query: "+query.getQueryString());

    // A request with a null flag counts as false and takes the update path.
    if( query.expectResults() ) {
      try {
        System.out.println("expect results");
        ResultSet rs = stmt.executeQuery( query.getQueryString() );
        // The QueryResults constructor catches its own copy errors into its error field, so that
        // case still reaches the counter below.
        qr = new QueryResults( rs );
      }
      catch( SQLException sqlEx2 ) {
        qr = new QueryResults(sqlEx2.getMessage());
        qr.setReplyToID( query.getReplyToID() );
        sqlEx2.printStackTrace();
        // Returning early skips the counter, so only successful statements are counted.
        return qr;
      }
    }
    else {
      try {
        stmt.executeUpdate( query.getQueryString() );
        qr = new QueryResults();
      }
      catch( SQLException sqlEx3 ) {
        sqlEx3.printStackTrace();
        qr = new QueryResults(sqlEx3.getMessage());
        qr.setReplyToID( query.getReplyToID() );
        return qr;
      }
    }
    qr.setReplyToID(query.getReplyToID());
    // Goes through the setter so listeners get an event, for example old 4 and new 5; this
    // read-modify-write is not synchronized.
    setNumQueriesProcessed( new Integer(numQueriesProcessed.intValue() + 1) );
    return qr;
  }

  //----------------------------------------------------------
  //Register listeners
  //----------------------------------------------------------

  public void setNumQueriesProcessed(Integer newNumQueriesProcessed) {
    Integer oldNumQueriesProcessed = numQueriesProcessed;
    numQueriesProcessed = newNumQueriesProcessed;
    propertyChangeListeners.firePropertyChange("numQueriesProcessed",oldNumQueriesProcessed,newNumQueriesProcessed);
  }

  public Integer getNumQueriesProcessed() {
    return numQueriesProcessed;
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.removePropertyChangeListener(l);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.addPropertyChangeListener(l);
  }


}
