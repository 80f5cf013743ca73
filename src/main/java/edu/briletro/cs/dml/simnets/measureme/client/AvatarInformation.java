package edu.briletro.cs.dml.simnets.measureme.client;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A common table to look up avatar names and their corresponding code number.
 */
public class AvatarInformation implements Serializable {
    /**
     * The two tables must stay inverse of each other. A new avatar needs a put in both, with the
     * same name and code.
     */
    Hashtable avatarInf = new Hashtable();
    Hashtable reversInf = new Hashtable();

    public AvatarInformation() {

// initiate the avatar name(Key) and code(Value) table to hidden these information in this class.
        avatarInf.put("Boy", new Integer(1));
        avatarInf.put("Girl", new Integer(2));
        avatarInf.put("Paul", new Integer(3));
        avatarInf.put("Amy", new Integer(4));
        avatarInf.put("George", new Integer(5));
        avatarInf.put("Marie", new Integer(6));
        avatarInf.put("Alice", new Integer(7));
        avatarInf.put("Mandy", new Integer(8));
        avatarInf.put("Spike", new Integer(9));
        avatarInf.put("Pedro", new Integer(10));
        avatarInf.put("Stickanimal", new Integer(11));
        avatarInf.put("Stickguy", new Integer(12));

        reversInf.put(new Integer(1), "Boy");
        reversInf.put(new Integer(2), "Girl");
        reversInf.put(new Integer(3), "Paul");
        reversInf.put(new Integer(4), "Amy");
        reversInf.put(new Integer(5), "George");
        reversInf.put(new Integer(6), "Marie");
        reversInf.put(new Integer(7), "Alice");
        reversInf.put(new Integer(8), "Mandy");
        reversInf.put(new Integer(9), "Spike");
        reversInf.put(new Integer(10), "Pedro");
        // Insertion order does not matter here, so 12 before 11 is harmless.
        reversInf.put(new Integer(12), "Stickguy");
        reversInf.put(new Integer(11), "Stickanimal");
    }

    /**
     * This method returns the avatar code number for a give string from the name table based on the parameter.
     *
     * @param avatarName for a describle name matching one of the given avatar name.
     * @return a integer value for the given avatarname. return -1 if not found.
     */
    public int getCode(String avatarName) {
        // Prints on every lookup. A null name throws NullPointerException here, because Hashtable
        // rejects null keys.
        System.out.println(avatarInf.containsKey(avatarName));
        System.out.println(avatarName);
        // Names match case-sensitively, so "boy" returns -1.
        Integer hold = (Integer)avatarInf.get(avatarName);
        if (hold != null)
            return (int)hold;
        return -1;
    }

    /**
     * Returns the avatar name given by the integer.
     * @param code corresponds to the name in avatarInf table of the avatar.
     * @return an avatar name for the given number. return blank if not found.
     */
    public String getAvatarName(int code) {
        String returnStr = null;
        // Unknown codes, including 0 and negatives, give the empty string rather than null.
        returnStr = (String)reversInf.get(new Integer(code));
        if (returnStr != null)
            return returnStr;
        return "";
    }

}
