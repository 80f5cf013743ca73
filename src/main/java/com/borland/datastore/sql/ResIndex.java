/*
 * Defines integer codes for error conditions met while parsing and evaluating SQL, such as
 * malformed literals, unknown names, type mismatches and arithmetic overflow. The codes run from 0
 * to 54 with no gaps and no repeats, so each code identifies exactly one condition.
 */
package com.borland.datastore.sql;

/**
 * Holds only static final constants and no behaviour. These are compile-time constants, so Java
 * copies their values into the code that uses them, and renumbering an entry means rebuilding
 * every user.
 */
public
class ResIndex {

  /**
   * Numbering follows declaration order from zero. A new condition would take 55, the next unused
   * value, which keeps the set dense and distinct.
   */
  public static final int UNKNOWN_COLUMN_IN_ORDERBY = 0;

  public static final int INVALID_ESCAPE_CHAR = 1;

  public static final int CANNOT_ASSIGN_TYPES = 2;

  public static final int ILLEGAL_SCHEMA_CATALOG = 3;

  public static final int INVALID_ELSE_TYPE = 4;

  public static final int INVALID_INDEXNAME = 5;

  public static final int MALFORMED_DECIMAL = 6;

  /**
   * This is a separate code from INVALID_ESCAPE_CHAR, which is 1, so the two names are never
   * interchangeable.
   */
  public static final int INVALID_ESCAPE_CHAR_IN_LIKE = 7;

  public static final int INVALID_TABLE_REF = 8;

  public static final int UNCLOSED_COMMENT = 9;

  public static final int INVALID_PATTERN = 10;

  public static final int EOF_EXPECTED = 11;

  public static final int PARAMETER_VALUE_NOT_SET = 12;

  public static final int COLUMN_SPECIFIED_TWICE = 13;

  public static final int EXTRACT_ERROR = 14;

  /**
   * NUMERIC_UNDERFLOW and NUMERIC_OVERFLOW (40) have separate codes, so the direction of an
   * out-of-range number stays distinguishable.
   */
  public static final int NUMERIC_UNDERFLOW = 15;

  public static final int CONNECTION_ERROR = 16;

  public static final int ILLEGAL_CHARACTER = 17;

  public static final int DIFFERENT_SYMBOL = 18;

  public static final int INVALID_COLUMNNAME = 19;

  public static final int DIVIDE_BY_ZERO = 20;

  public static final int NESTED_AGGREGATORS = 21;

  public static final int UNCLOSED_IDENTIFIER = 22;

  public static final int CANT_OPEN_TABLE = 23;

  public static final int INVALID_EXTRACT_FIELD = 24;

  public static final int BAD_ORDINAL_IN_ORDERBY = 25;

  public static final int INTERNAL_ERROR = 26;

  public static final int WHERE_NOT_CONDITION = 27;

  public static final int INVALID_TABLENAME = 28;

  public static final int NEGATIVE_SUBSTRING_LENGTH = 29;

  public static final int CANNOT_USE_INTERNALROW = 30;

  public static final int TOOMANYSPECS = 31;

  public static final int MALFORMED_FLOATING = 32;

  public static final int AGG_NOT_VALID_HERE = 33;

  public static final int NO_GROUPING_COLUMN = 34;

  public static final int INVALIDJOIN = 35;

  public static final int TABLE_ALREADY_EXISTS = 36;

  public static final int CANNOT_CAST = 37;

  public static final int MISMATCH_COLUMN_COUNT = 38;

  public static final int TYPENAME_EXPECTED = 39;

  public static final int NUMERIC_OVERFLOW = 40;

  public static final int INVALID_BINARY_STRING = 41;

  public static final int PARAMETER_TYPE_ERROR = 42;

  public static final int INVALID_THEN_TYPE = 43;

  public static final int NOT_AN_INDEX_COLUMN = 44;

  public static final int INVALID_TRIM_CHAR = 45;

  public static final int ILLEGAL_EXPR_START = 46;

  public static final int NODEFAULT_FOR_BINARY = 47;

  public static final int CASE_WITHOUT_TYPE = 48;

  public static final int INVALID_COLUMN_REF = 49;

  public static final int NO_SUCH_PARAMETER = 50;

  public static final int IDENTIFIER_CANNOT_BE_QUOTED = 51;

  public static final int INDEX_ALREADY_EXISTS = 52;

  public static final int UNCLOSED_STRING_LITERAL = 53;

  /**
   * INVALID_WHEN_TYPE is the highest code, 54.
   */
  public static final int INVALID_WHEN_TYPE = 54;

}
