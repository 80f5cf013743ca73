/*
 * A JavaSpaces entry holding the SQL text, the reply ID that results are tagged with, and whether
 * rows are expected. Fields are public and objects rather than primitives, since entries match on
 * fields and a null field acts as a wildcard in a template.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import net.jini.core.entry.Entry;

/**
 * <code>QueryReplyRequest</code> Are used to list database queries
 * and any indication of whether a result reply is requested. 
 */
public class QueryReplyRequest  implements Entry {
 public String replyToID=null;
 public Boolean expectResults=null ;
 public String queryString = null;
 
 public QueryReplyRequest() {
 }
 
 public QueryReplyRequest(String queryString, String replyToField, boolean expectResults) {
  this.queryString = queryString;
  this.replyToID=replyToField;
  this.expectResults=new Boolean(expectResults);
 }
  
 public boolean expectResults() {
  // A null flag, as left by the no-arg constructor, reads as false.
  if(expectResults!=null) { return expectResults.booleanValue(); }
  return false;
 }
 public void setReplyToID(String newReplyToID) { replyToID=newReplyToID; }
 public String getReplyToID() { return replyToID; } 
 public String getQueryString() { return queryString; }
 public void setQueryString(String newQueryString) { queryString = newQueryString; }
 
 public String toString() {
  return "QueryReplyRequest from "+replyToID;
 }
}
