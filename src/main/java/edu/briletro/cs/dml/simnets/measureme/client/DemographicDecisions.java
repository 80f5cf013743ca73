/*
 * Collects missing demographic details for an Exhibitor by switching the MeasureMeFrame to a
 * collection screen, registering itself as the matching listener and polling until a GUI callback
 * fills the value in. getDemographics is the entry point: it first makes sure a guide avatar is
 * chosen, then collects the first still-missing item among age, location and gender. Each listener
 * callback writes into currentExhibitor and sets returnSignal, which ends the waiting loop. The
 * country and county tables map names to Integer codes and are used both for forward lookups and
 * for reverse name lookups.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.util.Enumeration;
import java.util.Hashtable;

public class DemographicDecisions
    implements AvatarSelectedListener, AgeSelectedListener, IntermediateLocationChosenListener, FinalAreaSelectedListener, GenderSelectedListener
{

    /**
     * Fields are first set to defaults and then overwritten by the arguments. The two tables must
     * map area names to Integer values, because addArea and the name lookups cast them that way.
     */
    public DemographicDecisions(MeasureMeFrame gui, AvatarInformation avatarInf, Hashtable countryCode, Hashtable countyCode)
    {
        this.gui = null;
        goodCollect = true;
        returnSignal = false;
        currentExhibitor = null;
        this.avatarInf = null;
        this.countyCode = null;
        this.countryCode = null;
        this.avatarInf = avatarInf;
        this.gui = gui;
        this.countryCode = countryCode;
        this.countyCode = countyCode;
    }

    /**
     * Returns false if the client leaves or an exception is thrown, and true otherwise. A guide id
     * of -1, an age or country code of -1, and gender 'N' all count as missing, so one call fills
     * the guide and at most one other item.
     */
    public boolean getDemographics(Exhibitor ex)
    {
        goodCollect = true;
        returnSignal = false;
        currentExhibitor = ex;
        if(ex.getGuideCharacterID() == -1)
        {
            gui.flipToCollectGuide();
            System.out.println("switching to guide");
            gui.addAvatarSelectedListener(this);
            try
            {
                // wait needs the monitor, hence the synchronized block. The callbacks only set the
                // flag and never notify, so each 125 ms timeout is what rechecks returnSignal and
                // the global clientLeft flag.
                while(!returnSignal && !MeasureMeGlobal.clientLeft) 
                {
                    System.out.println("waiting avatar");
                    synchronized(this)
                    {
                        wait(125L);
                    }
                }
                if(MeasureMeGlobal.clientLeft)
                {
                    System.out.println("DemographicsDecisions: client left early");
                    gui.removeAvatarSelectedListener(this);
                    return false;
                }
                // Applies the newly chosen guide to the GUI before moving on to the other items.
                if(currentExhibitor.getGuideCharacterID() != -1)
                    gui.setAvatar(currentExhibitor.getGuideCharacterID());
                gui.removeAvatarSelectedListener(this);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                gui.removeAgeSelectedListener(this);
                gui.removeAvatarSelectedListener(this);
                goodCollect = false;
                return goodCollect;
            }
        } else
        {
            gui.setAvatar(currentExhibitor.getGuideCharacterID());
        }
        // Only the first missing item in this else-if chain is collected. The age branch does its
        // own waiting, so returnSignal is already true when it reaches the shared loop below,
        // which then falls straight through.
        if(ex.getAge() == -1)
        {
            gui.flipToCollectAge();
            gui.addAgeSelectedListener(this);
            // The avatar step may have left the flag true, so it is cleared to make this loop
            // really wait.
            returnSignal = false;
            try
            {
                while(!returnSignal && !MeasureMeGlobal.clientLeft) 
                {
                    System.out.println("waiting age");
                    synchronized(this)
                    {
                        wait(125L);
                    }
                }
                if(MeasureMeGlobal.clientLeft)
                {
                    System.out.println("DemographicsDecisions: client left early");
                    gui.removeAgeSelectedListener(this);
                    return false;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                gui.removeAgeSelectedListener(this);
                gui.removeAvatarSelectedListener(this);
                goodCollect = false;
                return goodCollect;
            }
        } else
        if(ex.getCountryCode() == -1)
        {
            gui.flipToCollectLocation();
            gui.addFinalAreaSelectedListener(this);
            gui.addIntermediateLocationChosenListener(this);
            System.out.println("country was null");
        } else
        if(ex.getGender() == 'N')
        {
            gui.flipToCollectGender();
            gui.addGenderSelectedListener(this);
        } else
        {
            // Nothing is missing beyond the guide, so the method returns true without waiting.
            return goodCollect;
        }
        // This is the shared wait for the location branch, released by finalAreaSelected, and the
        // gender branch, released by dataChanged.
        try
        {
            while(!returnSignal && !MeasureMeGlobal.clientLeft) 
            {
                System.out.println("waiting for return signal");
                synchronized(this)
                {
                    wait(125L);
                }
            }
            if(MeasureMeGlobal.clientLeft)
            {
                System.out.println("DemographicsDecisions: client left early");
                gui.removeFinalAreaSelectedListener(this);
                gui.removeIntermediateLocationChosenListener(this);
                gui.removeGenderSelectedListener(this);
                return false;
            }
            // Listeners are detached on the normal path so that later GUI events no longer write
            // into this exhibitor.
            gui.removeAgeSelectedListener(this);
            gui.removeAvatarSelectedListener(this);
            gui.removeFinalAreaSelectedListener(this);
            gui.removeGenderSelectedListener(this);
            if(currentExhibitor.getGuideCharacterID() != -1)
                gui.setAvatar(currentExhibitor.getGuideCharacterID());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            gui.removeAgeSelectedListener(this);
            gui.removeAvatarSelectedListener(this);
            goodCollect = false;
        }
        System.out.println("done waiting");
        return goodCollect;
    }

    /**
     * Converts the selected avatar's string form into a code through avatarInf and stores it as a
     * short guide id.
     */
    public void avatarSelection(AvatarSelectedEvent e)
    {
        short id = -1;
        currentExhibitor.setGuideCharacterID(id = (short)avatarInf.getCode(e.getSource().toString()));
        System.out.println((new StringBuffer("Avatar: ")).append(e.getSource()).append(" :").append(id).toString());
        gui.removeAvatarSelectedListener(this);
        returnSignal = true;
    }

    public void ageSelected(AgeSelectedEvent e)
    {
        currentExhibitor.setAge(((Short)e.getSource()).shortValue());
        System.out.println((new StringBuffer("age is:")).append(currentExhibitor.getAge()).toString());
        gui.removeAgeSelectedListener(this);
        returnSignal = true;
    }

    /**
     * Intermediate picks only record a level. The listener stays attached so that deeper picks can
     * follow.
     */
    public void intermediateLocationSelected(IntermediateLocationChosenEvent e)
    {
        addArea((String)e.getSource());
    }

    /**
     * The final pick records the last level, detaches both location listeners and releases the
     * waiting loop.
     */
    public void finalAreaSelected(FinalAreaSelectedEvent e)
    {
        addArea((String)e.getSource());
        gui.removeFinalAreaSelectedListener(this);
        gui.removeIntermediateLocationChosenListener(this);
        returnSignal = true;
        System.out.println((new StringBuffer("Area final=")).append(currentExhibitor.getCountryCode()).append(", ").append(currentExhibitor.getState()).append(", ").append(currentExhibitor.getCountyCode()).toString());
    }

    /**
     * Fills the location one level at a time: country, then state, then county. For example, picks
     * of a country name, then a state, then a county first set the country code, then the state,
     * then the county code. A name equal to a level that is already recorded is skipped, so the
     * same area reported twice is not stored again.
     */
    protected void addArea(String area)
    {
        System.out.println(area);
        if(currentExhibitor.getCountryCode() != -1 && getCountryName(currentExhibitor.getCountryCode()).equals(area))
            return;
        if(currentExhibitor.getState() != null && currentExhibitor.getState().equals(area))
            return;
        if(currentExhibitor.getCountyCode() != -1 && getCountyName(currentExhibitor.getCountyCode()).equals(area))
            return;
        if(currentExhibitor.getCountryCode() == -1)
        {
            // A name missing from the country table leaves the country unset, so the next pick is
            // tried as a country again.
            if(countryCode.get(area) == null)
            {
                System.out.println((new StringBuffer("ignore ")).append(area).append(" as a country").toString());
                return;
            }
            currentExhibitor.setCountryCode((short)((Integer)countryCode.get(area)).intValue());
        } else
        if(currentExhibitor.getState().equals("NO"))
            currentExhibitor.setState(area);
        else
            currentExhibitor.setCountyCode((short)((Integer)countyCode.get(area)).intValue());
    }

    /**
     * Reverse lookup by a linear scan over the table's keys. It returns "" when no value matches,
     * so the equality check in addArea fails for unknown codes.
     */
    protected String getCountryName(short countryCode)
    {
        Enumeration enumeration = this.countryCode.keys();
        String countryName = null;
        while(enumeration.hasMoreElements()) 
        {
            countryName = (String)enumeration.nextElement();
            if(this.countryCode.get(countryName).equals(new Integer(countryCode)))
                return countryName;
        }
        return "";
    }

    protected String getCountyName(short countyCode)
    {
        Enumeration enumeration = this.countyCode.keys();
        String countyName = null;
        while(enumeration.hasMoreElements()) 
        {
            countyName = (String)enumeration.nextElement();
            if(this.countyCode.get(countyName).equals(new Integer(countyCode)))
                return countyName;
        }
        return "";
    }

    /**
     * Only the first character of the event's string is kept as the gender. The listener stays
     * registered until getDemographics removes it.
     */
    public void dataChanged(GenderSelectedEvent e)
    {
        currentExhibitor.setGender(((String)e.getSource()).charAt(0));
        System.out.println((new StringBuffer("Set gender to: ")).append(((String)e.getSource()).charAt(0)).toString());
        returnSignal = true;
    }

    /**
     * returnSignal is written by the callbacks and read by the polling loops. goodCollect carries
     * the result of the current getDemographics call.
     */
    MeasureMeFrame gui;
    protected boolean goodCollect;
    protected boolean returnSignal;
    Exhibitor currentExhibitor;
    AvatarInformation avatarInf;
    Hashtable countyCode;
    Hashtable countryCode;
}
