package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * This is a dump class for the Osc Device codes; codes should be availabe as
 * public static integer arrays of 3 elements for the OSC client
 */

public class OSCDeviceCodes {
  public static int[] HANG_TIME_START_LOGIN = new int[] {3,3,2};

  public static int[] BALANCE_START_LOGIN = new int[] {4,4,2};

  public static int[] FINGER_LENGTH_LOGIN = new int[] {13, 13, 2};

  public static int[] FOOT_LENGTH_LOGIN = new int[] {12, 12, 2};

  public static int[] HAND_SPAN_LOGIN = new int[] {14, 14, 2};

  public static int[] GRIP_LOGIN = new int[] { 9, 9, 2 };

  // Reaction time
  public static int[] REACTION_SOUND_LOGIN = new int[] { 5, 5, 2 };
  public static int[] REACTION_TOUCH_LOGIN = new int[] { 6, 6, 2 };
  public static int[] REACTION_SIGHT_LOGIN = new int[] { 7, 7, 2 };
  public static int[] REACTION_CHASE_SEQUENCE = new int[] { 8, 8, 2 };

  public static int[] ARM_SPAN_LOGIN = new int[] { 16, 16, 2 };

  public static int[] FLEXIBILITY_LOGIN = new int[] { 12, 12, 2 };

  // Jump
  public static int[] JUMP_LOGIN = new int[] { 10, 10, 2 };
  public static int[] JUMP_CHASE_SEQUENCE = new int[] { 17, 17, 2 };



}
