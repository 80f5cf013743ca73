/*
 * Answers database queries posted to a JavaSpace, on a thread the constructor starts after the
 * parent DatabaseQueryEngine is built. Each pass takes one QueryReplyRequest, hands it to the
 * inherited handleDbQuery and writes the returned QueryResults back, the kind of entry runUpdates
 * in NightTimeExhibitorUpdates waits for.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.rmi.RemoteException;
import java.sql.SQLException;

import net.jini.core.entry.UnusableEntryException;
import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace;

public class SQLQueryObserver extends DatabaseQueryEngine implements Runnable
{
	protected Thread myRunThread = null;
	protected boolean stop = false;
	protected JavaSpace space;
	protected QueryReplyRequest template = new QueryReplyRequest();
	
	public SQLQueryObserver(String driverName,String urlConnectionStr, String userName,
						    String pwd, JavaSpace space ) throws SQLException, ClassNotFoundException
	{
		super( driverName, urlConnectionStr,userName, pwd );
		this.space = space;
		myRunThread = new Thread(this);
		myRunThread.start();
	}
	
	/** run() looks for query request objects on the MM space and writes back results */	
	public void run( )
	{
		QueryReplyRequest qrr = null;
		QueryResults res = null;
		while ( !stop )
		{
			try
			{				
				qrr = getQuery();
				System.out.println( "rec'd query: "+qrr.getQueryString());
			}
			catch (Exception e )
			{
				e.printStackTrace();
				// A failed take, including a null reply failing at getQueryString, just skips this
				// pass and the loop tries again at once.
				qrr=null;
			}
			
			if (!stop && qrr != null)
			{
				res = this.handleDbQuery( qrr );	
				try
				{
					// The request is already taken, so if this write fails its result is lost.
					sendResults( res );						
				}
				catch (Exception e2)
				{
					e2.printStackTrace();
				}
			}
		}
	}
	
	public void stop()
	{
		// Read only between passes, so a thread blocked in getQuery keeps waiting until an entry
		// arrives.
		stop = true;
	}
	
	/** blocks until a query request arrives */
	private QueryReplyRequest getQuery() throws UnusableEntryException,TransactionException,
				InterruptedException,RemoteException
	{
		System.out.println ("waiting for query..");
		return (QueryReplyRequest) space.take( template, null, Long.MAX_VALUE);
	}
	
	/** writes the results back to the space */
	private void sendResults( QueryResults qr ) throws UnusableEntryException, 
		  TransactionException, InterruptedException, RemoteException
	{
		System.out.println ("writing results back to space");
		// The Long.MAX_VALUE lease keeps results in the space until a reader takes them.
		space.write( qr, null, Long.MAX_VALUE);
		System.out.println ("wrote results");
	}
	
}
