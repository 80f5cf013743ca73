/*
 * The entry sent back for a request, holding either a ResultHolder copy of the rows or an error
 * message, and tagged with the replyToID that the requester uses as its take template. An update
 * that succeeds leaves both results and error null.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.jini.core.entry.Entry;

/**
 * <code>QueryResults</code> is the object returned for query
 * Entries passed to JavaSpaces. It returns the results of a query.
 */
public class QueryResults  implements Entry {
 public String replyToID=null;
 public ResultHolder results=null; 
 public String error = null;
 
 public QueryResults() {
 }
 
 /**
  * If the copy fails, the exception text goes into error and results stays null, so callers must
  * check both.
  */
 public QueryResults(ResultSet results) {
  try {
   this.results = new ResultHolder(results);
   System.out.println(this.results.getColumnCount());
  }
  catch(Exception e) {
   e.printStackTrace();
   error = e.toString();
  }
 }
 
 public QueryResults(String errorMessage) {
  error = errorMessage;
 }
 
 public ResultHolder getResults() { return results; }
 /**
  * Unlike the constructor, this overload lets SQLException reach the caller.
  */
 public void setResults(ResultSet results) 
  throws SQLException { this.results = new ResultHolder(results); }
 public void setResults(ResultHolder results)
  { this.results = results; }
 public String getReplyToID() { return replyToID; }
 public void setReplyToID(String newReplyToID) { replyToID=newReplyToID; }
 public void setError(String error) { this.error = error; }
 public String getError() { return error; } 
 public String toString() {
  return "QueryResults for "+replyToID;
 }
}
