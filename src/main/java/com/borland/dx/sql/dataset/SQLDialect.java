package com.borland.dx.sql.dataset;

/**
 * The SQL Dialect interface provides constant values for sql dialects.
 */

public interface SQLDialect {

  /**
   * Each dialect constant needs a distinct value so dialects stay distinguishable.
   */
  int ORACLE = 3; // Oracle vendor specific sql dialect
  int INTERBASE = 2; // interbase dialect
  int UNKNOWN = 1; // dialect not known

}
