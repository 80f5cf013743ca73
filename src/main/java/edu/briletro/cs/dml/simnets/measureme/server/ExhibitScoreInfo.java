package edu.briletro.cs.dml.simnets.measureme.server;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Structure to hold score information of a particular exhibit
 */
public class ExhibitScoreInfo implements Serializable
{

  protected short exhibitID = -1;
  protected short lastScore = -1;
  protected short numberOfTimesVisited = 0;
  /**
   * Visit times hold 5-second units since midnight, at most 86400/5 = 17280, so they fit a short;
   * -1 means never set.
   */
  protected short firstVisitTime = -1;
  protected short lastVisitTime = -1;

  /**
   * Create new score info for passed in exhibit, where the definiton of 
   * exhibit is up to the user
   *
   */
  public ExhibitScoreInfo(short exhibitID)
  {
    this.exhibitID = exhibitID;
  }

  /**
   * Retrieve exhibitID stored by object
   *
   *@return exhibitID
   */
  public short getExhibitID()
  {
    return exhibitID;
  }

  /**
   * Set user's score for the exhibit
   *
   *@param score new score
   */
  public void setScore(short score)
  {
    // Every score counts as one visit; the short counter wraps negative after 32767 visits.
    numberOfTimesVisited++;
    lastScore = score;
  }

  /**
   * Retrieve the latest score as compared to averaging all scores
   */
  public short getScore()
  {
    return lastScore;
  }
  
  /**
   * Set last time user was at exhibit
   *
   *@param time the set time
   */
  public void setLastVisitTime(Date time)
  {
 
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);

    // stored in 5 second units since midnight
    lastVisitTime = (short) (getSecondsSinceMidnight(time)/5);

    System.out.println(lastVisitTime);
  }

/**
   * Set first time user was at exhibit
   *
   *@param time the set time
   */
  public void setFirstVisitTime(Date time)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);

    // stored in 5 second units since midnight
    firstVisitTime = (short) (getSecondsSinceMidnight(time)/5);
  }


  /**
   * Retrieve the seconds since midnight from passed in time
   */
  public static int getSecondsSinceMidnight(Date time) 
  {
    // Uses the JVM default time zone; the result runs from 0 to 86400, since 23:59:59.500 rounds
    // up.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);
    // round up to the next second at 500 ms or more
    if(calendar.get(Calendar.MILLISECOND) < 500) {
      return(calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
	     calendar.get(Calendar.MINUTE) * 60  +
	     calendar.get(Calendar.SECOND));
    } else {
      // Rounding can give 60 seconds, but the total stays right; e.g. 13:45:07.600 gives 46800 +
      // 2700 + 7 + 1 = 49508, stored as 9901.
      return(calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
	     calendar.get(Calendar.MINUTE) * 60  +
	     calendar.get(Calendar.SECOND) + 1);
    }
  }

  /** 
   * Retrieve the first time a user visited the exhibit
   *
   *@return the encoded first visit time
   */
  public short getFirstVisitTime()
  {
    return firstVisitTime;
  }

  /** 
   * Retrieve the most recent time a user visited the exhibit
   *
   *@return the encoded last visit time
   */
  public short getLastVisitTime()
  {
    return lastVisitTime;
  }

  /**
   * Retrieve the total number of user visits to the exhibit
   */
  public short getNumberOfTimesVisited()
  {
    return numberOfTimesVisited;
  }

  /**
   * Takes seconds, not the stored 5-second units; e.g. 3725 prints hour 1, min 2, sec 5.
   */
  protected void printTimeofDay(int secondSincemid)
  {

    int hourofDay = secondSincemid / 3600;
    System.out.println("Hour: " + hourofDay);
    int min = (secondSincemid - (hourofDay * 60 * 60))/60;
    System.out.println("min: " + min);
    int seconds = secondSincemid - (hourofDay * 60 * 60) - (min * 60);
    System.out.println("sec: " + seconds);

  }

}
