/*
 * Holds one visitor's profile, keyed by scan code, plus per-exhibit score records kept in a
 * Hashtable from Short exhibit ID to ExhibitScoreInfo. Setters and getters fill in the profile.
 * The numeric fields start at -1 and gender at 'N', and they are written out as they stand if
 * never set. getQueryUpdateString turns the whole object into one SQL INSERT for the exhibitor
 * table, and uses getValuesString to flatten the scores for exhibits 1 through 25 into a single
 * brace-delimited literal.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class Exhibitor implements Serializable {
    
	protected String scanCode;
    protected short age = -1; 
    protected java.awt.Color favoriteColor = null;
    protected short countryCode = -1;
    protected String state = "NO";
    protected short countyCode = -1;
    protected Date dateVisited = null;
    protected short guideCharacterID = -1;
    protected short weight = -1;
    protected char gender = 'N';
    protected short schoolCode = -1;
    /**
     * Starts at -901 rather than -1, and goes into the insert string unchanged if setTycScore is
     * never called.
     */
    protected int tycoonscore = -901;
    protected int heroscore = -1;
    
    /**
     * Keys must be Short objects. Short compares by value, so a fresh new Short(id) in
     * getScoreInfo finds an entry stored under another Short instance with the same number.
     */
    protected Hashtable exhibitScores = new Hashtable(); //Short - ExhibitScoreInfo pairs
    
    public Exhibitor(String scanCode) {
        this.scanCode = scanCode;
        // The visit date is fixed when the object is created. getQueryUpdateString formats it, so
        // it must be non-null when that runs.
        dateVisited = new Date();
    }
    
    void readObject(java.io.ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
    }

    void writeObject(java.io.ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
    } 
    
    
    public void setScanCode(String newScanCode) {
        this.scanCode = newScanCode;
    }
    
    public String getScanCode() {
        return this.scanCode;
    }
    
    public void setAge(short newAge) {
        this.age = newAge;
    }
    
    public short getAge() {
        return this.age;
    }
    
    public char getGender() {
    	return gender;
    }
    
    public void setGender(char gender) {
    	// Only M, F, m and f are accepted, and lowercase is folded to uppercase, so 'm' stores
    	// 'M'. Any other character prints a message and leaves the stored gender unchanged; for
    	// example, 'x' keeps the default 'N'.
    	if(gender == 'M' || gender == 'F' || gender == 'm' || gender == 'f') {
    		if(gender == 'm' || gender == 'f') {
    			if(gender == 'm')
    				gender = 'M';
    			else
    				gender = 'F';
    		}
    		this.gender = gender;
    	}
    	else {
    		System.out.println("Error, unrecognized gender in Exhibitor: setGender()");
    	}
    }
    
    public void setFavoriteColor(java.awt.Color newFavoriteColor) {
        this.favoriteColor = newFavoriteColor;
    }
    
    public java.awt.Color getFavoriteColor() {
        return this.favoriteColor;
    }
    
    public void setCountryCode(short newCountry) {
        this.countryCode = newCountry;
    }
    
    public short getCountryCode() {
        return this.countryCode;
    }
    
    public void setState(String newState) {
        this.state = newState;
    }
    
    public String getState() {
        return this.state;
    }
    
    public void setCountyCode(short newCountyCode) {
        this.countyCode = newCountyCode;
    }
    
    public short getCountyCode() {
        return this.countyCode;
    }
    
    public void setGuideCharacterID(short newGuideCharacterID) {
        this.guideCharacterID = newGuideCharacterID;
    }
    
    public short getGuideCharacterID() {
        return guideCharacterID;
    }
    
    public void setWeight(short weight) {
    	this.weight = weight;
    }
    
    public short getWeight() {
    	return weight;
    }
    
    public void setSchoolCode(short schoolCode) {
    	this.schoolCode = schoolCode;
    }
    
    public short getSchoolCode() {
    	return schoolCode;
    }
    
    public void setTycScore(int tycScore) {
    	tycoonscore = tycScore;
    }
    
    public int getTycScore() {
    	return tycoonscore;
    }
    
    public void setHeroScore(int heroScore) {
    	heroscore = heroScore;
    }
    
    public int getHeroScore() {
    	return heroscore;
    }
    
    public ExhibitScoreInfo getScoreInfo(short exhibitID) {
        return (ExhibitScoreInfo)exhibitScores.get(new Short(exhibitID));
    }
    
    /**
     * A duplicate exhibit ID prints a message and keeps the first record; the new info is dropped.
     */
    public void addExhibitScoreInfo(ExhibitScoreInfo info) {
        if(getScoreInfo(info.getExhibitID()) == null) 
            exhibitScores.put(new Short(info.getExhibitID()), info);        
        else
            System.out.println("Error: exhibit data already existed in the exibitor");
    }
    
    /**
     * Emits fourteen values in a fixed order: scan code, visit date, age, weight, gender, guide,
     * country, state, county, school, the scores literal, score count, tycoon score and hero
     * score. The statement names no columns, so the table's column order must match.
     */
    public String getQueryUpdateString() {
        String updateString = "INSERT INTO exhibitor VALUES(";
        //the scan code is written as a literal with its quotes doubled
        updateString += (scanCode == null ? "null" : "'" + scanCode.replace("'", "''") + "'") + ",";
        updateString += "'";
        
        // The date is emitted as a quoted MM/dd/yy string with a two-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        updateString += sdf.format(dateVisited) + "'" + ",";

        updateString += Short.toString(age) + ",";
        updateString += Short.toString(weight) + ",";
        
        updateString += new StringBuffer("'").append(gender).append("',");
        updateString += Short.toString(guideCharacterID) + ",";
        updateString += Short.toString(countryCode) + ",";
        //quotes inside the state are doubled so they stay within the SQL literal
        updateString += new StringBuffer("'").append(state == null ? null : state.replace("'", "''")).append("',");
        updateString += Short.toString(countyCode) + ",";
        updateString += Short.toString(schoolCode) + ",";
        updateString += new StringBuffer("'").append(getValuesString()).append("',");
        // Counts every stored record, including any whose exhibit ID lies outside 1 to 25 and so
        // is absent from the scores literal.
        updateString += Integer.toString(exhibitScores.size()) + ",";
        updateString += Integer.toString(tycoonscore) + ",";
        updateString += Integer.toString(heroscore);
        
        updateString += ");";
        
        return updateString;
    }
    
    /**
     * Walks exhibit IDs 1 to 25 in order and appends score, visit count, first visit time and last
     * visit time for each. An ID with no stored record is filled from a fresh ExhibitScoreInfo for
     * that ID. The result always holds 100 numbers separated by 99 commas, with no comma after the
     * last, e.g. {s1,n1,f1,l1,s2,...,l25}.
     */
    protected String getValuesString() {
        String returnString = "{";
        ExhibitScoreInfo info = null;
        
        for(int i = 1; i <= 25; i++) {
            info = (ExhibitScoreInfo)exhibitScores.get(new Short((short)i));
            if(info == null)
                info = new ExhibitScoreInfo((short)i);
            returnString += Short.toString(info.getScore()); 
            returnString += ",";
            returnString += Short.toString(info.getNumberOfTimesVisited());
            returnString += ",";
            returnString += Short.toString(info.getFirstVisitTime());
            returnString += ",";
            returnString += Short.toString(info.getLastVisitTime());
            if(i != 25)
                returnString += ",";
        }
        returnString += "}";
        
        return returnString;
    }
    
    public String toString() {
    	return "Exhibitor " + scanCode;
    }
  
    
	
	
}
