/*
 * Groups integer and string constants for implementing classes, each group in its own small range,
 * such as the NOTE_ values 1 to 4 and the CON_ values 0 to 3. Values repeat across groups, for
 * example 4 is both NOTE_RESTART and A_LOG_ANCHOR_BLOCK, so a bare number says nothing without its
 * name.
 */
package com.borland.datastore.cons;

public interface DataStoreConst {
  static final int NOTE_RESTART    = 4;
  static final int NOTE_ROLLBACKED = 3;
  static final int NOTE_ROLLBACKING = 2;
  static final int NOTE_COMMITING  = 1;
  static final int PROB_INTERVAL   = 500;
  static final int MAX_PULSE_PROBES  = 15;

  static final int B_LOG_ANCHOR_BLOCK = 5;
  static final int A_LOG_ANCHOR_BLOCK = 4;
  static final int GROW_CACHE_SIZE   = 128;
  static final int DEFAULT_CACHE_SIZE = 512;
  static final int MIN_CACHE_SIZE     = 48;
  static final int TABLE_KEY_COUNT    = 1;
  static final String SECOND_INDEX_ORDER = "_OrDeR#_";
  static final String SECOND_INDEX_ORDINAL = "_OrDiNaL#_";

  static final int CON_OPENER = 3;
  static final int CON_DELETER = 2;
  static final int CON_CHECKPOINTER = 1;
  static final int CON_USER   = 0;

  static final String EXTENSION = ".jds";
}
