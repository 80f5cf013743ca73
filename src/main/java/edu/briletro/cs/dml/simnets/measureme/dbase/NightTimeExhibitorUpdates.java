package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import net.jini.space.JavaSpace;

/**
 * Once a day, at or after hourToRun:minuteToRun, takes every ExhibitorWrapper from the space,
 * posts each exhibitor's update SQL as a request and waits for the replies. The thread starts in
 * the constructor.
 */
public class NightTimeExhibitorUpdates implements Runnable
{
	/** our connection to the MMSpace */
	protected JavaSpace          				space = null;
	/** the hour of the day to run the updates (0-23) */
	private Integer                             hourToRun = null;
	/** the minute of the hour to run the updates (0 - 59) */
	private Integer							    minuteToRun = null;
	/** our nighttimeUpdateListeners */	
	private transient Vector nightTimeUpdateFailedListeners;
	/** our nighttimeUpdateListeners */	
	private transient Vector nightTimeUpdateSuccessListeners;
	/** our thread which runs the nightime updates */
	protected Thread							myRunThread = null;
	/** indicating whether the updates have already been ran today */
    protected boolean					alreadyRanToday = false;
    /** indicating if we should contine running stoprunning sets this to false */
    protected boolean			run = true;
	
	/** constructor */
	public NightTimeExhibitorUpdates( JavaSpace space, int hourToRun )
	{
		// Not range-checked: an hour above 23 never satisfies timeToRun, and one below 0 always
		// does.
		this.hourToRun = new Integer(hourToRun);
		minuteToRun = new Integer(0);
		
		this.space = space;
		
		// Started before the constructor returns, so the thread can run before callers have added
		// listeners.
		myRunThread = new Thread(this);
		myRunThread.start();
	}
	
	/** runs everything as an independant program */	
	public static void main(String[] args) 
	{
		MeasureMeGlobal.init();
		try
		{
			// get our space.
			JavaSpace someSpace;
			someSpace = MMSpaceAccessor.getSpace();		
			
			// The instance is not kept; it keeps running through its own thread.
			new NightTimeExhibitorUpdates(someSpace, 20);
			System.out.println( "NightTimeUpdates is now running independantly");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/** runs the db updates for each exhibitor */
	public boolean runUpdates()
	{
		System.out.println("running nightime update!"); 
		
		// use the exhibitor template to get all exhibitor posts
		ExhibitorWrapper template = new ExhibitorWrapper();
		
		boolean exibitorsExist = true;
		ExhibitorWrapper theExhibitorWrap = null;
		Exhibitor currEx = null;
		QueryReplyRequest qrr = null;
		int numberOfClientUpdates = 0;
		
		// loop through all posts, removing them and creating query updates.
		while(exibitorsExist)
		{					
			try
			{
				// Each take removes the exhibitor posting from the space and waits up to 20 s; the
				// loop ends on the first null, so the last pass always waits the full 20 s.
				theExhibitorWrap = (ExhibitorWrapper) space.takeIfExists(template, null, 20000l);
			
				if (theExhibitorWrap != null)
				{
					currEx = theExhibitorWrap.getExhibitor();						
					System.out.println( "Removing exhibitor, and querying with: "+currEx.getQueryUpdateString());
						
					// count the posted requests so we know how many results to wait for
					qrr = new QueryReplyRequest(currEx.getQueryUpdateString(), "NightTime", false);	
					// Every reply comes back under the one ID "NightTime", so this count is the
					// only way to know how many replies to take.
					space.write(qrr,null,Long.MAX_VALUE);
					numberOfClientUpdates++;
				}
				else
					exibitorsExist=false;
			}			
			catch (Exception e)
			{
   			   // Exhibitors taken so far are not written back, and requests already posted are
   			   // still answered.
   			   e.printStackTrace();
   			   exibitorsExist=false;
   			   return false;
			}
		}
			
		// we've wrote/posted all of our requests.  Now, wait for responses in a
		// loop.
		QueryResults template2 = new QueryResults();
		template2.setReplyToID("NightTime");
		QueryResults qr = null;
		boolean gotResults=true;
		int i = 0;
		
		// wait for all of the query results
		while (gotResults && i < numberOfClientUpdates)
		{
			try
			{
				// Waits up to 30 s for each reply; a null ends the waiting early.
				qr = (QueryResults) space.take(template2,null,30000l);
			
				if (qr != null)
				{
					i++;
					
					// Database errors are only logged; the reply still counts as received, and the
					// method still returns true.
					if (qr.getError() != null)
						System.out.println("DBError report: " + qr.getError());
				}
				else
					gotResults=false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
		}
		
		// Missing replies are only reported and true is still returned; late "NightTime" replies
		// stay in the space, where the next run's take can match them.
		if (i!=numberOfClientUpdates)
			System.out.println("Error, did not recieve "+(numberOfClientUpdates-i)+" updates");
		return true;
	}

	/** this is the run method for the nightTime updates.  It will wait until 
	 * the hour to run has been reached before running the updates, once per day. */
	public void run()
	{
		System.out.println("nightime thread: start.");

		// One Calendar is reused; setTime refreshes it before each check.
		Calendar calendar = Calendar.getInstance(); 
		
		// loop until stopRunning is called.
		while (run)
		{
			calendar.setTime(new Date());
			
			// thread is set to wait until the hour and minute to run
			while (!timeToRun(calendar) && run)
			{	
				// Polling every 100 s means a run can start up to 100 s after the target minute.
				System.out.println("Current Hour: "+calendar.get(Calendar.HOUR_OF_DAY)+" waiting for :"+hourToRun);				
				
				try
				{
					// sleep for 100 seconds
					Thread.sleep(1000*100);					
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				calendar.setTime(new Date());				
			}
						
			if (!run)
				return;
				
			// After a run, this sleeps until the hour is 0 or 1, then the outer loop waits for the
			// target time again. Example: a run at 20:00 is reset shortly after midnight.
			while (alreadyRanToday && run)
			{
				try
				{
					// sleep for 100 seconds					
					Thread.sleep(1000*100);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				calendar.setTime(new Date());	
				if (calendar.get(Calendar.HOUR_OF_DAY) <=1)
					alreadyRanToday=false;
					
			}
										
			if (!run)
				return;
			
			// if it's still/after hour to run and we have not run yet.
			// then run.
			calendar.setTime(new Date());									
			// Checked again because the sleeps may have moved past the window; just after a reset
			// this is false, so the outer loop goes back to waiting.
			if ( timeToRun(calendar) && !alreadyRanToday )
			{
				// if runUpdates is succeful
				if (runUpdates())
				{
					// fire the datachanged event to notify the listeners
					fireDataChanged( new NightTimeUpdateSuccessEvent(this) );
					
					// set already ran to true.  Set to 1am and below we will reset.
					alreadyRanToday = true;
				}
				else
				{
					try
					{
						// On failure the space is looked up again and one retry is made. If both
						// attempts fail, the failed event fires and alreadyRanToday stays false,
						// so the outer loop tries again on its next pass while the time is still
						// past the target.
						space = MMSpaceAccessor.getSpace();	
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
														
					// re-run and if still bad  
					if (runUpdates())
					{
						// fire the datachanged event to notify the listeners
						fireDataChanged( new NightTimeUpdateSuccessEvent(this) );
						
						// set already ran to true.  Set to 1am and below we will reset.
						alreadyRanToday = true;
					}
					else
						fireDataChanged( new NightTimeUpdateFailedEvent(this) );
				}
			}
			
		}
		
		System.out.println("nightime thread: start.");
	}
	
	/** whether the calendar's time is at or after the hour and minute to run */
	private boolean timeToRun(Calendar calendar)
	{
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// && binds tighter than ||: the result is true if hour > H, or if hour == H and minute >=
		// M. With H = 20 and M = 0 it is true from 20:00 through 23:59 and false from 00:00 to
		// 19:59.
		return hour > hourToRun.intValue() || hour == hourToRun.intValue() && calendar.get(Calendar.MINUTE) >= minuteToRun.intValue();
	}
	
	/** sets the hour of the day we should run the updates */
	public void setHourToRun(Integer newHourToRun)
	{
		hourToRun = newHourToRun;
	}
	
	/** gets the hour of the day in which the nightly update runs */
	public Integer getHourToRun()
	{
		return hourToRun;
	}
	
	/** sets the minute of the hour which we should run the updates */
	public void setMinuteToRun(Integer newMinuteToRun)
	{
		minuteToRun = newMinuteToRun;
	}
	
	/** gets the minute of the hour that the nightly update runs */
	public Integer getMinuteToRun()
	{
		
		return minuteToRun;
	}
		
	/* (non javadoc)
 	 * @see #addNightTimeUpdateFailedListener
	 */
	public synchronized void removeNightTimeUpdateFailedListener (NightTimeUpdateFailedListener l)
	{
		if (nightTimeUpdateFailedListeners != null && nightTimeUpdateFailedListeners.contains(l))
		{
			// Copy-on-write: the fire methods iterate without the lock, so add and remove replace
			// the Vector instead of changing it in place.
			Vector v = (Vector) nightTimeUpdateFailedListeners.clone();
			v.removeElement(l);
			nightTimeUpdateFailedListeners = v;
		}
	}
	
	/***
	 * Allows objects to register with this one as listeners; they will then be notified when the nightly update fails.
	 */
	public synchronized void addNightTimeUpdateFailedListener(NightTimeUpdateFailedListener l)
	{
		// The Vector is created when the first listener is added; adding a listener that is
		// already registered has no effect.
		Vector v = nightTimeUpdateFailedListeners == null ? new Vector(2) : (Vector) nightTimeUpdateFailedListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			nightTimeUpdateFailedListeners = v;
		}
	}
	
	/**
	 * Notify all listeners that have registered interest for notification on this event type.
	 * @see	NightTimeUpdateFailedEvent
	 * @see	NightTimeUpdateFailedListener
	 */
	protected void fireDataChanged( NightTimeUpdateFailedEvent e )
	{
		if (nightTimeUpdateFailedListeners != null)
		{
			// The local reference fixes this pass's listener list against concurrent add or
			// remove. Listeners are called on the updater's thread.
			Vector listeners = nightTimeUpdateFailedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((NightTimeUpdateFailedListener) listeners.elementAt(i)).dataChanged(e);
		}
	}
	
	/* (non javadoc)
 	 * @see #addNightTimeUpdateSuccessListener
	 */
	public synchronized void removeNightTimeUpdateSuccessListener (NightTimeUpdateSuccessListener l)
	{
		if (nightTimeUpdateSuccessListeners != null && nightTimeUpdateSuccessListeners.contains(l))
		{
			Vector v = (Vector) nightTimeUpdateSuccessListeners.clone();
			v.removeElement(l);
			nightTimeUpdateSuccessListeners = v;
		}
	}
	
	/***
	 * Allows objects to register with this one as listeners; they will then be notified when the nightly update succeeds.
	 */
	public synchronized void addNightTimeUpdateSuccessListener(NightTimeUpdateSuccessListener l)
	{
		Vector v = nightTimeUpdateSuccessListeners == null ? new Vector(2) : (Vector) nightTimeUpdateSuccessListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			nightTimeUpdateSuccessListeners = v;
		}
	}
	
	/**
	 * Notify all listeners that have registered interest for notification on this event type.
	 * @see	NightTimeUpdateSuccessEvent
	 * @see	NightTimeUpdateSuccessListener
	 */
	protected void fireDataChanged( NightTimeUpdateSuccessEvent e )
	{
		if (nightTimeUpdateSuccessListeners != null)
		{
			Vector listeners = nightTimeUpdateSuccessListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((NightTimeUpdateSuccessListener) listeners.elementAt(i)).dataChanged(e);
		}
	}

	public void stopRunning()
	{
		// The thread sees this only at its next check, which can come after a 100 s sleep or a
		// full update.
		run = false;
	}
}
