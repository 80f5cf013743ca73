/*
 * Caches answers from a JDBC connection's DatabaseMetaData for one Database, and maps between
 * java.sql.Types codes and column data type codes. Entries 0 to 19 each own a byte in stateFlags:
 * indices 0 to 15 are booleans held in the TRUE bit, and 16 to 19 keep ints in intValues.
 * getBooleanValue and getIntValue call computeFlag on first access, which queries getJdbcMetaData
 * or, for index 17, runs detectDriverAndDialect. Entries set through the setters are marked
 * persistent, so connectionClosed keeps them and clears the rest for recomputation. Static helpers
 * build Column objects from ResultSet metadata, using the cached driver and dialect code to adjust
 * Oracle numerics and InterClient column names.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.ColumnList;
import com.borland.dx.dataset.DataSetException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class RuntimeMetaData {
  /**
   * Holds the int entries for indices 16 to 19, stored at position index minus CACHE_OFFSET, so it
   * has four slots.
   */
  private int[] intValues;

  /**
   * One byte per entry index, built from the FLAG_COMPUTED, FLAG_TRUE and FLAG_PERSISTENT bits;
   * zero means the entry has not been computed yet.
   */
  private byte[] stateFlags;
  /**
   * Kept apart from entry 19 and filled only by getIdentifierQuoteChar; connectionClosed does not
   * reset it.
   */
  private int quoteCharCache;
  private static final int UNSET_QUOTE_CHAR = 0xffffff; // designators for uncomputed quotechar (outside unicode range)
  /**
   * Compared by reference against the sentinel, so only this exact constant instance means "not
   * fetched yet".
   */
  private String userName = UNSET_USER_NAME;
  private static final String UNSET_USER_NAME = "<DEF>";

  protected DatabaseMetaData jdbcMetaData;

  protected Database database;

  // jdbc4 driver flags
  private static final int DRIVER_JDBC4_DB2 = 0x2200;
  private static final int DRIVER_JDBC4_ORACLE = 0x2100;
  private static final int DRIVER_JDBC4_DATAGATEWAY = 0x2000;
  /**
   * Clears the 0x1000 bit and the dialect byte, so the 0x3xxx and 0x2xxx codes of a family compare
   * equal: JDBC2_DB2 0x3200 & 0xEF00 gives 0x2200, the same as JDBC4_DB2.
   */
  private static final int JDBC4_FAMILY_MASK = 0xEF00;
  private static final int ODBC_FAMILY_BIT = 0x1000;
  /**
   * Keeps only the top nibble; every ODBC_* code gives 0x1000 here, while UNKNOWN_DRIVER gives 0.
   */
  private static final int DRIVER_CLASS_MASK = 0xF000;

  // dialect flags
  protected static final int MASK_DIALECT = 0x00FF;
  /**
   * Unlike JDBC4_FAMILY_MASK, this keeps the 0x1000 bit, so a test against JDBC4_ORACLE with it
   * does not match JDBC2_ORACLE.
   */
  protected static final int MASK_DRIVER = 0xFF00;

  /**
   * Driver codes fill the high byte and the DB_* dialect codes fill the low byte; entry
   * INT_SQLDIALECT stores their sum.
   */
  public static final int JDBC2_DB2 = 0x3200; // "jdbc:db2:" urls
  public static final int JDBC2_ORACLE = 0x3100; // "jdbc:oracle:oci" urls
  public static final int JDBC2_DATAGATEWAY = 0x3000; // "jdbc:BorlandBridge:" urls
  public static final int JDBC4_JDATASTORE = 0x2500; // "jdbc:borland:ds" urls
  public static final int JDBC4_JCONNECT = 0x2400; // "jdbc:sybase:Tds:" urls
  public static final int JDBC4_INTERCLIENT = 0x2300; // "jdbc:interbase:" urls
  public static final int JDBC4_DB2 = 0x2200; // "jdbc:db2://" urls
  public static final int JDBC4_ORACLE = 0x2100; // "jdbc:oracle:thin:" urls
  public static final int JDBC4_DATAGATEWAY = 0x2000; // "jdbc:BorlandBroker:" urls
  public static final int ODBC_ORACLE = 0x1200; // JDBC-ODBC Bridge (SQO32_73.DLL)
  public static final int ODBC_VISIGENIC = 0x1100; // JDBC-ODBC Bridge (iscdrv32.DLL), (VSORAC32.DLL) or (vssyb32.DLL)
  public static final int ODBC_UNKNOWN = 0x1000; // UNKNOWN ODBC DRIVER
  public static final int UNKNOWN_DRIVER = 0x0; // UNKNOWN JDBC DRIVER
  public static final int INVALID_DRIVER = -1; // invalid driver

  // dialect flags

  public static final int DB_PARADOX = 6; // paradox
  public static final int DB_DBASE = 5; // dbase
  public static final int DB_DB2 = 4; // db2
  public static final int DB_SYBASE = 3; // sybase
  public static final int DB_ORACLE = 2; // oracle
  public static final int DB_INTERBASE = 1; // interbase
  public static final int DB_UNKNOWN = 0;

  /**
   * A set entry reads as COMPUTED+PERSISTENT (5) or COMPUTED+PERSISTENT+TRUE (7); a computed one
   * reads 1 or 3.
   */
  private static final byte FLAG_PERSISTENT = 4;
  private static final byte FLAG_TRUE = 2;
  private static final byte FLAG_COMPUTED = 1;
  private static final int STATE_SIZE = 20;
  private static final int FLAG_SIZE = STATE_SIZE;
  static final int CACHE_QUOTE_CHAR_INDEX = 19;
  /**
   * Entry holding the combined driver and dialect code from detectDriverAndDialect.
   */
  protected static final int INT_SQLDIALECT = 17;
  static final int CACHE_OFFSET = 16; // first index whose value lives in intValues
  private static final int CACHE_BASE_INDEX = CACHE_OFFSET;
  private static final int CACHE_START = CACHE_BASE_INDEX;

  // boolean flag positions; only the first 7 are written by writeState.
  static final int STATE_FLAG_15 = 15;
  static final int STATE_FLAG_14 = 14;
  static final int STATE_ORACLE_DIALECT = 13;
  static final int STATE_ORACLE_GATEWAY_DIALECT = 12;
  static final int STATE_NOT_UPPER_QUOTED = 11;
  static final int STATE_NOT_MIXED_CASE = 10;
  static final int STATE_STORES_LOWER_QUOTED = 9;
  static final int STATE_STORES_UPPER = 8;
  static final int STATE_STORES_LOWER = 7;
  /**
   * Same index as STATE_STORES_LOWER.
   */
  private static final int STATE_FLAG_7_PRIVATE = STATE_STORES_LOWER;
  static final int STATE_SUPPORTS_TRANSACTIONS = 6;
  static final int STATE_NOT_ODBC = 5;
  static final int STATE_ALWAYS_TRUE = 4;
  static final int STATE_MANY_STATEMENTS = 3;
  static final int STATE_ORACLE_DRIVER = 2;
  static final int STATE_DIALECT_GATEWAY = 1;
  /**
   * Same index as STATE_DIALECT_GATEWAY.
   */
  private static final int STATE_DRIVER_DIALECT = STATE_DIALECT_GATEWAY;
  static final int STATE_DB2_DRIVER = 0;

  private void computeFlag(int i) {
    // The byte is reset to FLAG_COMPUTED before evaluating, which drops any earlier TRUE or
    // PERSISTENT bit and keeps the entry computed even when the query below throws and is
    // swallowed; a holding condition then adds FLAG_TRUE. Index 18 reaches the default case and is
    // only marked computed.
    stateFlags[i] = FLAG_COMPUTED;
    switch (i) {
      case STATE_DIALECT_GATEWAY: {
        int drv = getIntValue(INT_SQLDIALECT);
        // Example: a data gateway URL on a dBASE product gives 0x2005; 0x2005 & 0xEF00 is 0x2000
        // and 0x2005 & 0xFF is 5, so the flag is true.
        int drvType = drv & JDBC4_FAMILY_MASK;
        if (drvType == DRIVER_JDBC4_DATAGATEWAY) {
          drv &= MASK_DIALECT;
          if (drv == DB_DBASE || drv == DB_PARADOX) { // dbase and paradox through the data gateway
            stateFlags[i] += FLAG_TRUE;
          }
        }
        break;
      }
      case STATE_ORACLE_GATEWAY_DIALECT: {
        // oracle dialect through the jdbc4 oracle driver or the data gateway
        int drv = getIntValue(INT_SQLDIALECT);
        if ((drv & MASK_DIALECT) == DB_ORACLE) {
          drv = drv & JDBC4_FAMILY_MASK;
          // Because the family mask clears 0x1000, the JDBC2 variants (0x3100, 0x3000) also
          // satisfy this test.
          if (drv == DRIVER_JDBC4_ORACLE || drv == DRIVER_JDBC4_DATAGATEWAY) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        break;
      }
      case STATE_ALWAYS_TRUE: {
        stateFlags[i] += FLAG_TRUE;
        break;
      }
      case STATE_DB2_DRIVER: {
        int dialect = getIntValue(INT_SQLDIALECT);
        if ( (dialect & JDBC4_FAMILY_MASK) == DRIVER_JDBC4_DB2) {
          stateFlags[i] += FLAG_TRUE;
        }
        break;
      }
      case STATE_ORACLE_DRIVER: {
        int dialect = getIntValue(INT_SQLDIALECT);
        if ( (dialect & JDBC4_FAMILY_MASK) == DRIVER_JDBC4_ORACLE) {
          stateFlags[i] += FLAG_TRUE;
        }
        break;
      }
      case STATE_MANY_STATEMENTS: {
        // Entry 16 is the driver's maximum statement count, clamped to at least 1, so this is true
        // only for 10 or more.
        if (getIntValue(CACHE_BASE_INDEX) > 9) {
          stateFlags[i] += FLAG_TRUE;
        }
        break;
      }
      case STATE_STORES_UPPER: {
        try {
          if (getJdbcMetaData().storesUpperCaseIdentifiers()) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {}
        break;
      }
      case STATE_STORES_LOWER: {
        try {
          if (getJdbcMetaData().storesLowerCaseIdentifiers()) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {}
        break;
      }
      case STATE_SUPPORTS_TRANSACTIONS: {
        try {
          if (getJdbcMetaData().supportsTransactions()) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {}
        break;
      }
      case STATE_STORES_LOWER_QUOTED: {
        try {
          if (getJdbcMetaData().storesLowerCaseQuotedIdentifiers()) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {}
        break;
      }
      case STATE_NOT_MIXED_CASE: {
        try {
          // True only when the driver stores neither upper- nor lower-case identifiers and the
          // connection is not dBASE or Paradox through the data gateway.
          if (! (getBooleanValue(STATE_STORES_UPPER) ||
                 getBooleanValue(STATE_FLAG_7_PRIVATE) || getBooleanValue(STATE_DRIVER_DIALECT))) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {}
        break;
      }
      case STATE_NOT_UPPER_QUOTED: {
        try {
          // Follows the same pattern for quoted identifiers: true only when none of the three
          // conditions hold; a thrown query leaves it false.
          if (! (getJdbcMetaData().storesUpperCaseQuotedIdentifiers() ||
                 getBooleanValue(STATE_STORES_LOWER_QUOTED) || getBooleanValue(STATE_DRIVER_DIALECT))) {
            stateFlags[i] += FLAG_TRUE;
          }
        }
        catch (Throwable t) {
        }
        break;
      }
      case STATE_NOT_ODBC: {
        // ODBC_UNKNOWN, ODBC_VISIGENIC and ODBC_ORACLE all give 0x1000 here and make this false;
        // every other code, including 0, makes it true.
        if ( (getIntValue(INT_SQLDIALECT) & DRIVER_CLASS_MASK) != ODBC_FAMILY_BIT) {
          stateFlags[i] += FLAG_TRUE;
        }
        break;
      }
      case STATE_ORACLE_DIALECT: {
        if ( (getIntValue(INT_SQLDIALECT) & MASK_DIALECT) == DB_ORACLE) {
          stateFlags[i] += FLAG_TRUE;
        }
        break;
      }
      case STATE_FLAG_15: {
        stateFlags[i] += FLAG_TRUE;
        break;
      }
      case STATE_FLAG_14: {
        stateFlags[i] += FLAG_TRUE;
        break;
      }
      case CACHE_QUOTE_CHAR_INDEX: {
        char quoteChar = '\0';
        try {
          String qid = getJdbcMetaData().getIdentifierQuoteString();
          // An empty quote string leaves '\0' and skips charAt on an empty string.
          if (qid.length() > 0) {
            quoteChar = qid.charAt(0);
          }
          // JDBC returns a single space when identifier quoting is not supported, so a space is
          // stored as '\0' as well.
          if (quoteChar == ' ') {
            quoteChar = '\0';
          }
        }
        catch (Throwable t) {
          quoteChar = '\0';
        }
        intValues[i - CACHE_BASE_INDEX] = quoteChar;
        break;
      }
      case CACHE_BASE_INDEX: {
        int maxStatements;
        try {
          // JDBC reports 0 for no limit or unknown; zero and negative counts become 1, and so does
          // a failed query.
          if ( (maxStatements = getJdbcMetaData().getMaxStatements()) < 1) {
            maxStatements = 1;
          }
        }
        catch (Throwable t) {
          maxStatements = 1;
        }
        intValues[i - CACHE_BASE_INDEX] = maxStatements;
        break;
      }
      case INT_SQLDIALECT: {
        // detectDriverAndDialect writes intValues itself; the entry was already marked computed
        // above.
        detectDriverAndDialect();
        break;
      }
      default: {
        break;
      }
    }
  }

  private void resetTransientFlags() {
    for (int i = 0; i < STATE_SIZE; i++) {
      // Entries without the persistent bit go back to 0 and are recomputed on next access;
      // intValues is left as is because its entries recompute once their COMPUTED bit is gone.
      if ( (stateFlags[i] & FLAG_PERSISTENT) == 0) {
        stateFlags[i] = 0;
      }
    }
  }

  protected int getIntValue(int index) {
    // The index must be 16 to 19, since the value is read at index minus CACHE_BASE_INDEX.
    if ( (stateFlags[index] & FLAG_COMPUTED) == 0) {
      computeFlag(index);
    }
    return intValues[index - CACHE_BASE_INDEX];
  }

  void setIntValue(int index, int value) {
    // The persistent bit stops computeFlag from replacing this value and keeps it through
    // connectionClosed.
    stateFlags[index] = FLAG_COMPUTED + FLAG_PERSISTENT;
    intValues[index - CACHE_BASE_INDEX] = value;
  }

  boolean getBooleanValue(int index) {
    // Meant for indices 0 to 15; the answer is the TRUE bit of the byte once it has been computed.
    if ( (stateFlags[index] & FLAG_COMPUTED) == 0) {
      computeFlag(index);
    }
    return (stateFlags[index] & FLAG_TRUE) != 0;
  }

  void setBooleanValue(int index, boolean b) {
    // Stores 7 for true and 5 for false.
    stateFlags[index] = (byte) ( (b ? FLAG_TRUE + FLAG_PERSISTENT + FLAG_COMPUTED :
                                  FLAG_PERSISTENT + FLAG_COMPUTED));
  }

  void readState(ObjectInput in) throws IOException, ClassNotFoundException {

    // read first 7 boolean flags
    byte[] b = (byte[]) in.readObject();
    // A null or short array copies only what it has; a longer one is cut to 7, matching what
    // writeState stores.
    int base = b == null ? 0 : b.length;
    // The copied bytes keep their COMPUTED and PERSISTENT bits as written, so restored computed
    // entries are not recomputed.
    base = base > 7 ? 7 : base;
    if (base > 0) {
      System.arraycopy(b, 0, stateFlags, 0, base);
    }

    // the remaining stored objects are not used
    in.readObject();
    in.readObject();
    in.readObject();
  }

  void writeState(ObjectOutput out) throws IOException {
    byte[] stored = new byte[7];
    // Copies the raw bytes of entries 0 to 6, bits included, whether or not they have been
    // computed.
    System.arraycopy(stateFlags, 0, stored, 0, 7);
    out.writeObject(stored);

    out.writeObject(null);
    out.writeObject(null);
    out.writeObject(null);
  }

  private synchronized void detectDriverAndDialect() {
    int driver;
    int dialect;
    try {
      String driverURL = getJdbcMetaData().getURL();
      // Stays 0 when no prefix matches and for a jdbc:odbc: driver whose name lacks the bridge
      // prefix.
      driver = UNKNOWN_DRIVER; // driver==0 means unsupported/unknown
      if (driverURL.startsWith("jdbc:borland:ds")) {
        driver = JDBC4_JDATASTORE;
      }


      else if (driverURL.startsWith("jdbc:BorlandBridge:")) {
        driver = JDBC2_DATAGATEWAY;
      }
      else if (driverURL.startsWith("jdbc:BorlandBroker:")) {
        driver = JDBC4_DATAGATEWAY;
      }
      else if (driverURL.startsWith("jdbc:oracle:oci")) {
        driver = JDBC2_ORACLE;
      }
      else if (driverURL.startsWith("jdbc:oracle:thin:")) {
        driver = JDBC4_ORACLE;
      }
      else if (driverURL.startsWith("jdbc:db2://")) {
        driver = JDBC4_DB2;
      }
      else if (driverURL.startsWith("jdbc:db2:")) {
        driver = JDBC2_DB2;
      }
      else if (driverURL.startsWith("jdbc:interbase:")) {
        driver = JDBC4_INTERCLIENT;
      }
      else if (driverURL.startsWith("jdbc:sybase:Tds:")) {
        driver = JDBC4_JCONNECT;
      }
      else if (driverURL.startsWith("jdbc:odbc:")) {
        String driverId = getJdbcMetaData().getDriverName();
        // part after the 'JDBC-ODBC Bridge ' prefix
        String driverName = driverId.substring(17);

        if (driverId.substring(0, 17).equalsIgnoreCase("JDBC-ODBC Bridge ")) {
          if (driverName.equalsIgnoreCase("(iscdrv32.DLL)") ||
              driverName.equalsIgnoreCase("(VSORAC32.DLL)") ||
              driverName.equalsIgnoreCase("(vssyb32.DLL)")) {
            driver = ODBC_VISIGENIC;
          }
          else if (driverName.equalsIgnoreCase("(SQO32_73.DLL)")) {
            driver = ODBC_ORACLE;
          }
          else {
            driver = ODBC_UNKNOWN;
          }
        }
      }
      else {
        driver = UNKNOWN_DRIVER;
      }
    }
    catch (Throwable t) {
      driver = UNKNOWN_DRIVER;
    }
    try {
      // Dialect detection runs even when driver detection failed; the two parts are independent.
      String name = getJdbcMetaData().getDatabaseProductName();
      if (name.equalsIgnoreCase("Interbase") || name.equalsIgnoreCase("INTRBASE")) {
        dialect = DB_INTERBASE;
      }
      else if (name.equalsIgnoreCase("Oracle") || name.equalsIgnoreCase("Oracle7")) {
        dialect = DB_ORACLE;
      }
      else if (name.equalsIgnoreCase("DBASE")) {
        dialect = DB_DBASE;
      }
      else if (name.equalsIgnoreCase("PARADOX")) {
        dialect = DB_PARADOX;
      }
      else if (name.startsWith("DB2")) {
        dialect = DB_DB2;
      }
      else if (name.length() >= 6 && name.substring(0, 6).equalsIgnoreCase("SYBASE")) {
        dialect = DB_SYBASE;
      }
      else {
        dialect = DB_UNKNOWN;
      }
    }
    catch (Throwable t) {
      dialect = DB_UNKNOWN;
    }
    // Example: a jdbc:oracle:thin: URL with product name Oracle gives 0x2100 + 2 = 0x2102.
    intValues[INT_SQLDIALECT - CACHE_OFFSET] = driver + dialect;
  }

  public final synchronized DatabaseMetaData getJdbcMetaData() {
    // Fetched once from the Database's connection and kept until connectionClosed clears it; an
    // SQLException is handed to DataSetException.SQLException.
    if (jdbcMetaData == null) {
      final Connection cx = database.getJdbcConnection();
      try {
        jdbcMetaData = cx.getMetaData();
      }
      catch (java.sql.SQLException ex) {
        DataSetException.SQLException(ex);
      }
    }
    return jdbcMetaData;
  }

  protected String getUserName() {
    // Sets null after a failed query, which is not the sentinel, so it is not asked again until
    // connectionClosed restores the sentinel.
    if (userName == UNSET_USER_NAME) {
      try {
        userName = getJdbcMetaData().getUserName();
      }
      catch (Throwable t) {
        userName = null; // tag: do not retry
      }
    }
    return userName;
  }

  protected final char getIdentifierQuoteChar() {
    // The 0xffffff sentinel lies outside the char range, so a cached 0 (no quote character) is
    // told apart from "not yet fetched".
    if (quoteCharCache == UNSET_QUOTE_CHAR) {
      quoteCharCache = 0;
      try {
        String qid = getJdbcMetaData().getIdentifierQuoteString();
        if (qid.length() > 0) {
          quoteCharCache = qid.charAt(0);
        }
        if (quoteCharCache == ' ') {
          quoteCharCache = 0;
        }
      }
      catch (Throwable t) {
        quoteCharCache = 0;
      }
    }
    return (char) quoteCharCache;
  }

  // maps a java.sql.Types value to a Variant data type code and applies it to the column
  static int applySqlType(Column column, int sqlType, int precision, int columnSize, int scale) {
    // Defaults of 16 and 35 apply to any sqlType without a case, which also keeps the given
    // precision and scale. With a null column, only the type code is computed and returned.
    int dataType = 16;
    int alignment = 35;
    switch (sqlType) {
      case Types.ROWID: {
        // Precision -1 carries into the CHAR case, where the precision==0 check then fails, so a
        // ROWID never takes the column size.
        precision = -1;
      }
      // falls through
      case Types.CHAR:
      case Types.VARCHAR: {
        dataType = 16;
        alignment = 33;
        scale = -1;
        // Example: VARCHAR reported with precision 0 and display size 40 gets precision 40.
        if (precision == 0 && columnSize > 0) {
          precision = columnSize;
        }
        break;
      }
      case Types.BIT: {
        dataType = 11;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.TINYINT: {
        dataType = 2;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.BIGINT: {
        dataType = 5;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.LONGVARBINARY:
      case Types.VARBINARY: {
        // The variable-length binaries drop precision, while BINARY keeps the precision given.
        precision = -1;
      }
      // falls through
      case Types.BINARY: {
        dataType = 12;
        alignment = 33;
        scale = -1;
        break;
      }
      case Types.LONGVARCHAR: {
        dataType = 16;
        alignment = 33;
        precision = -1;
        scale = -1;
        break;
      }
      case Types.NUMERIC:
      case Types.DECIMAL:
        dataType = 10;
        // Example: precision 0, scale 0 becomes -1/-1, then the next check lifts scale to 0,
        // giving precision -1 and scale 0; any negative scale ends as 0.
        if (scale == 0 && precision == 0) {
          precision = -1;
          scale = -1;
        }
        if (scale < 0) {
          scale = 0;
        }
        break;
      case Types.INTEGER: {
        dataType = 4;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.SMALLINT: {
        dataType = 3;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.FLOAT:
      case Types.DOUBLE: {
        dataType = 7;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.REAL: {
        dataType = 6;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.DATE: {
        dataType = 13;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.TIME: {
        dataType = 14;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.TIMESTAMP: {
        dataType = 15;
        scale = -1;
        precision = -1;
        break;
      }
      case Types.OTHER:
      case Types.JAVA_OBJECT: {
        dataType = 17;
        scale = -1;
        precision = -1;
        break;
      }
      default: {
        break;
      }
    }

    if (column != null) {
      column.setDataType(dataType);
      column.setScale(scale);
      column.setPrecision(precision);
      column.setAlignment(alignment);
      column.setSqlType(sqlType);
    }

    return dataType;
  }

  public static int sqlTypeToVariantType(int sqlType) {
    // Passes a null column and -1 sizes, so only the type code comes back.
    return applySqlType(null, sqlType, -1, -1, -1);
  }

  // maps a Variant data type code to a java.sql.Types value
  static int variantTypeToSqlType(int dataType) {
    // Not an exact inverse of applySqlType: FLOAT comes back as DOUBLE, CHAR and LONGVARCHAR as
    // VARCHAR, DECIMAL as NUMERIC and VARBINARY as BINARY. Codes without a case go to
    // DataSetException.unrecognizedDataType, and 0 is returned if that call returns.
    switch (dataType) {
      case 2: {
        return java.sql.Types.TINYINT;
      }
      case 3: {
        return java.sql.Types.SMALLINT;
      }
      case 4: {
        return java.sql.Types.INTEGER;
      }
      case 5: {
        return java.sql.Types.BIGINT;
      }
      case 6: {
        return java.sql.Types.REAL;
      }
      case 7: {
        return java.sql.Types.DOUBLE;
      }
      case 10: {
        return java.sql.Types.NUMERIC;
      }
      case 11: {
        return java.sql.Types.BIT;
      }
      case 12: {
        return java.sql.Types.BINARY;
      }
      case 13: {
        return java.sql.Types.DATE;
      }
      case 14: {
        return java.sql.Types.TIME;
      }
      case 15: {
        return java.sql.Types.TIMESTAMP;
      }
      case 16: {
        return java.sql.Types.VARCHAR;
      }
      case 17: {
        return java.sql.Types.OTHER;
      }
      default: {
        DataSetException.unrecognizedDataType();
        return 0;
      }
    }
  }

  // creates a column whose type settings come from the given sql type

  protected static Column createColumn(String columnName, String caption, int sqlType,
                                       int length, int maxLength, int scale, boolean searchable) {
    // The server column name is the same as the column name, the caption comes from the label, and
    // length and maxLength are passed as precision and column size to applySqlType.
    Column column = new Column();
    column.setColumnName(columnName);
    column.setServerColumnName(columnName);
    column.setCaption(caption);
    column.setSearchable(searchable);

    applySqlType(column, sqlType, length, maxLength, scale);
    return column;
  }

  /**
   * Builds one Column per result column in JDBC's 1-based order, using the Database's combined
   * driver and dialect code; bit 0x10 of flags decides whether the driver is asked about
   * searchability.
   */
  static Column[] createColumns(Database database, int flags, ResultSet resultSet) throws
      SQLException {
    ResultSetMetaData meta = resultSet.getMetaData();

    int dialect = database.getSQLDialect();
    // An exact match on the driver byte: only 0x2300 codes count as InterClient.
    boolean isInterClient = (dialect & MASK_DRIVER) == JDBC4_INTERCLIENT;
    int n = meta.getColumnCount();
    ColumnList list = new ColumnList(n);

    for (int i = 1; i <= n; i++) {
      boolean searchable = true;
      int sqlType = meta.getColumnType(i);
      String columnName = meta.getColumnName(i);
      String label = columnName;
      try {
        // A failed label lookup keeps the column name as the label.
        label = meta.getColumnLabel(i);
      }
      catch (SQLException e) {
      }
      int length = meta.getPrecision(i);
      int columnDisplaySize = meta.getColumnDisplaySize(i);
      int scale = meta.getScale(i);
      if (sqlType != Types.LONGVARBINARY && sqlType != Types.LONGVARCHAR) {
        // only ask the driver when flag 0x10 is set
        if ( (flags & 0x10) != 0) {
          try {
            searchable = meta.isSearchable(i);
          }
          catch (SQLException s) {
          }
        }
      } else {
        // LONGVARBINARY and LONGVARCHAR columns are never searchable, whatever the flags say.
        searchable = false;
      }
      // oracle numeric with scale -127 is read as double
      if (scale == -127) {
        // Needs the exact JDBC4_ORACLE driver byte, so a JDBC2_ORACLE connection keeps NUMERIC
        // here.
        if (sqlType == Types.NUMERIC && ((dialect & MASK_DRIVER) == JDBC4_ORACLE)) {
          sqlType = Types.DOUBLE;
          scale = 0;
          searchable = false;
        }
      }

      // use Label (ALIAS) or column for field Name
      if (isInterClient) {
        columnName = label;
      }

      columnName = columnName == null ? "" : columnName;
      int nameLength = columnName.length();
      int tick = 1;

      if (nameLength == 0) {
        // placeholder name for unnamed columns
        columnName = "CALC_1";
        // Five is the length of "CALC_", and tick starts at 2, so clashes yield CALC_2, CALC_3 and
        // so on.
        nameLength = 5;
        tick = 2;
      }
      // must enforce uniqueness for column names
      String candidate = columnName;
      // Duplicates get a counter appended to the base name: three columns named A become A, A1 and
      // A2, and a candidate already taken by a real column is skipped too.
      while (list.findOrdinal(candidate) != -1) {
        candidate = columnName.substring(0, nameLength).concat(String.valueOf(tick++));
      }

      columnName = candidate;

      Column column = createColumn(columnName, label, sqlType, length, columnDisplaySize, scale, searchable);

      list.addColumn(column);
    }
    return list.getColumnsArray();
  }

  protected void connectionClosed() {
    // Later calls fetch new metadata, the user name and every non-persistent flag from the next
    // connection.
    jdbcMetaData = null;
    userName = UNSET_USER_NAME;
    resetTransientFlags();
  }

  protected RuntimeMetaData(RuntimeMetaData rtmd) {
    quoteCharCache = UNSET_QUOTE_CHAR;
    // Shares the database and its current metadata, but starts with empty flag and value arrays,
    // so no cached answers are copied.
    database = rtmd.database;
    jdbcMetaData = rtmd.jdbcMetaData;
    // Registers this instance with the database, which getRuntimeMetaData later reads back.
    database.setRuntimeMetaData(this);
    stateFlags = new byte[STATE_SIZE];
    intValues = new int[STATE_SIZE - CACHE_OFFSET];
  }

  protected RuntimeMetaData(Database database) {
    quoteCharCache = UNSET_QUOTE_CHAR;
    this.database = database;
    // Registering here means getRuntimeMetaData finds this instance on later calls instead of
    // building another.
    database.setRuntimeMetaData(this);
    stateFlags = new byte[STATE_SIZE];
    intValues = new int[STATE_SIZE - CACHE_OFFSET];
  }

  public static RuntimeMetaData getRuntimeMetaData(Database database) {
    // Returns the instance already registered on the database; only when there is none is a new
    // one created.
    RuntimeMetaData result = database.getRuntimeMetaData();
    if (result == null) {
      result = new RuntimeMetaData(database);
    }
    return result;
  }
}
