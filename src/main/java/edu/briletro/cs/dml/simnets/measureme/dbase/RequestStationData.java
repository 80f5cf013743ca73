package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace;

/**
 * <code>RequestStationData</code> is a handshaking class to
 * request data for a station given the station name.
 */
public class RequestStationData {
 
 protected String stationName = null;
 protected JavaSpace space = null;

 public RequestStationData(String stationName, JavaSpace space) {
  this.stationName = stationName;
  this.space=space;
 }

 /** 
  * Write a request to obtain the station information. Note that hard-coding
  * of the table field names are done. This is not a good idea IMO ;-)
  */
 public Hashtable getStationData(long timeout) 
  throws InterruptedException {
  try {
   // create/write the query; quotes in the station name are doubled for the SQL literal
   QueryReplyRequest qrr = new QueryReplyRequest(
   "select exhibitagescores.* from exhibitagescores, exhibitnames where exhibitnames.exhibitname='"+
   String.valueOf(stationName).replace("'", "''")+
   "' and exhibitnames.exhibitcode=exhibitagescores.exhibitcode order by age;",
   stationName+"StationData",true);
   System.out.println("RequestStationData.getStationData() wrote station data request");
   // The request stays in the space until it is taken.
   space.write(qrr,null,Long.MAX_VALUE);
   

   // wait for the results with a matching stationName
   QueryResults qrsTemplate=new QueryResults();
   // The reply ID is stationName + "StationData"; concurrent requests for the same station can
   // take each other's replies.
   qrsTemplate.replyToID=stationName+"StationData";
   System.out.println("RequestStationData.getStationData() waiting for station data results");
   QueryResults qr=null;
   // take returns null on timeout. InterruptedException is rethrown; other exceptions are logged
   // and treated as no result.
   try { qr = (QueryResults) space.take(qrsTemplate,null,timeout); }
   catch(InterruptedException e) { throw e; }
   catch(Exception e) { 
    System.out.println("RequestStationData.getStationData() exception during result take");
    e.printStackTrace(); 
   } 
   
   System.out.println("qr:"+qr);
   // Null means a timeout, a failed take, or a query whose results could not be built.
   if(qr==null || qr.getResults()==null) { return null; }
   // process the results into a hashtable with (age)/(score)
   
   ResultHolder rh = qr.getResults();
   rh.getColumnCount();
   int rowCt = rh.getRowCount();
   // 100 rows are expected; any other count only gives a warning.
   if(rowCt!=100) {
    System.out.println("Warning: RequestStationData: getStationData: rows!=100");
   }
   
   Hashtable results = new Hashtable();
   // Keys are row positions 1..n as Short, not values read from the age column; the query's "order
   // by age" makes the third row key 3.
   Vector v = rh.getColumn(3);
   int i = 1;
   for(i=1; i<=v.size(); i++) {
     Short[] s = (Short[])v.get(i-1);
     Short age = new Short((short)i);
     results.put(age, s);
   }
   
   return results;
  }
  catch(RemoteException re) { re.printStackTrace(); } 
  catch(TransactionException te) { te.printStackTrace(); }
  // Remote and transaction failures are logged and also give null.
  return null;
 }
}
