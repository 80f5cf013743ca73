/*
 * Prepares and runs a parameterized JDBC statement whose values come from rows: the master data
 * set of a MasterLinkDescriptor and the detail rows. initWithRows sets these sources and clears
 * earlier state. prepare parses the SQL once per set of sources, maps each parameter to a source
 * in paramSources and a column in paramColumns, creates the statement and binds the current row
 * values on every call. Parameters are either all named and resolved by name, or all unnamed and
 * taken in order.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.MasterLinkDescriptor;
import com.borland.dx.dataset.ReadRow;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.Variant;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

class PreparedQuery {

  Variant tempValue = new Variant();
  /**
   * Holds one entry per parameter: -1 means the master data set, otherwise an index into
   * detailRows. paramColumns holds the column name at the same position.
   */
  int[] paramSources;
  String[] paramColumns;
  int paramCount;
  ReadWriteRow[] detailRows;
  int detailCount;
  MasterLinkDescriptor masterLink;
  String resolvedSql;
  String sqlText;
  Database database;
  private PreparedStatement statement;

  protected void finalize() {
    try {
      closeStatement();
    } catch (Throwable t) {
    }
  }

  /**
   * Binds one value at a 1-based position. A null value is bound with the column's SQL type, or a
   * type derived from its data type when that is Types.NULL. Other values use the setter for their
   * Variant type.
   */
  void bindParameter(Variant var, Column column, int parameterIndex) throws SQLException {
    if (var.isNull()) {
      int sqlType = column.getSqlType();
      if (sqlType == Types.NULL) {
        sqlType = RuntimeMetaData.variantTypeToSqlType(column.getDataType());
      }
      statement.setNull(parameterIndex, sqlType);
    } else {
      switch (var.getType()) {
      case Variant.SHORT:
        statement.setShort(parameterIndex, var.getShort());
        break;
      case Variant.INT:
        statement.setInt(parameterIndex, var.getInt());
        break;
      case Variant.LONG:
        statement.setLong(parameterIndex, var.getLong());
        break;
      case Variant.FLOAT:
        statement.setFloat(parameterIndex, var.getFloat());
        break;
      case Variant.DOUBLE:
        statement.setDouble(parameterIndex, var.getDouble());
        break;
      case Variant.BIGDECIMAL:
        statement.setBigDecimal(parameterIndex, var.getBigDecimal());
        break;
      case Variant.STRING:
        statement.setString(parameterIndex, var.getString());
        break;
      case Variant.BOOLEAN:
        statement.setBoolean(parameterIndex, var.getBoolean());
        break;
      case Variant.DATE:
        statement.setDate(parameterIndex, var.getDate());
        break;
      case Variant.TIME:
        statement.setTime(parameterIndex, var.getTime());
        break;
      case Variant.TIMESTAMP:
        statement.setTimestamp(parameterIndex, var.getTimestamp());
        break;
      case Variant.OBJECT:
        statement.setObject(parameterIndex, var.getObject());
        break;
      case Variant.BYTE:
        statement.setByte(parameterIndex, var.getByte());
        break;
      // The stream is rewound if it supports reset, and available() is used as its length. A
      // stream that can't be reset and has nothing available is reported through
      // onePassInputStream.
      case Variant.INPUTSTREAM:
        InputStream inStream = var.getInputStream();
        int i = 0;
        boolean resetSuccess = true;
        try {
          inStream.reset();
        } catch (IOException e) {
          resetSuccess = false;
        }
        try {
          i = inStream.available();
        } catch (IOException e) {
          DataSetException.IOException(e);
        }
        if (resetSuccess == false && i == 0) {
          DataSetException.onePassInputStream(column);
        }
        statement.setBinaryStream(parameterIndex, inStream, i);
        break;
      default:
        DataSetException.unrecognizedDataType();
      }
    }
  }

  /**
   * Reads each parameter's current value into the shared tempValue and binds it at position i + 1.
   * A negative source reads the master row; any other source reads the detail row at that index.
   */
  void bindAll() throws SQLException, DataSetException {
    ReadRow masterRow = null;
    if (masterLink != null) {
      masterRow = masterLink.getMasterDataSet();
    }

    for (int i = 0; i < paramCount; ++i) {
      int dataSetIndex = paramSources[i];
      String colName = paramColumns[i];
      Column column;

      if (dataSetIndex < 0) {
        masterRow.getVariant(colName, tempValue);
        column = masterRow.getColumn(colName);
      } else {
        ReadRow row = detailRows[dataSetIndex];
        row.getVariant(colName, tempValue);
        column = row.getColumn(colName);
      }
      bindParameter(tempValue, column, i + 1);
    }
  }

  /**
   * Used for unnamed parameters. It lists master link columns first, then each detail row's column
   * names in order, so parameter positions follow that sequence. With a single source, that
   * source's array replaces paramColumns instead of being copied.
   */
  private void collectColumnNames(int paramCount) {
    int start = 0;
    if (masterLink != null) {
      String[] linkColumns = masterLink.getMasterLinkColumns();

      if (detailRows != null) {
        System.arraycopy(linkColumns, 0, paramColumns, 0, linkColumns.length);
      } else {
        paramColumns = linkColumns;
      }
      start = linkColumns.length;
    }
    if (detailRows != null) {
      for (int i = 0; i < detailCount; i++) {
        String[] detailColumns = detailRows[i].getColumnNames(paramCount - start);
        if (masterLink == null && detailCount <= 1) {
          paramColumns = detailColumns;
        } else {
          System.arraycopy(detailColumns, 0, paramColumns, start, detailColumns.length);
        }
        start += detailColumns.length;
      }
    }
  }

  /**
   * Strips surrounding quote characters. A prefix n. picks the source: 0 means the master, where
   * the column must also be a link column, and n >= 1 means detail row n-1. For example, 2.NAME
   * resolves to detailRows[1] if that row has NAME, and otherwise raises unknownParamName. Without
   * a prefix, link columns are tried first, then detail rows in order.
   */
  private void resolveParam(String paramName, int paramIndex, char quoteChar) {
    String colName;
    boolean quoted;
    int dot;
    int ix;

    quoted = (quoteChar != ' ' && (paramName.length() >= 2 && quoteChar == paramName.charAt(0)) &&
              quoteChar == paramName.charAt(paramName.length() - 1));

    if (quoted) {
      colName = paramName.substring(1, paramName.length() - 1);
    } else {
      colName = paramName;
    }
    dot = colName.indexOf('.');

    if (dot > 0) {
      ix = Integer.parseInt(colName.substring(0, dot)) - 1;
      colName = colName.substring(dot + 1);

      if (ix < 0) {
        // The conditional yields null when there is no master link, so that case falls through to
        // the error.
        if ((masterLink == null ? null : masterLink.getMasterDataSet().hasColumn(colName)) != null) {
          String[] linkColumns = masterLink.getMasterLinkColumns();

          for (int i = 0; i < linkColumns.length; i++) {
            if (colName.equalsIgnoreCase(linkColumns[i])) {
              paramColumns[paramIndex] = colName;
              paramSources[paramIndex] = -1;
              return;
            }
          }
        }
      } else {
        if (ix < detailCount && detailRows[ix].hasColumn(colName) != null) {
          paramColumns[paramIndex] = colName;
          paramSources[paramIndex] = ix;
          return;
        }
      }
      DataSetException.unknownParamName(colName);
    }
    if (masterLink != null && masterLink.getMasterDataSet().hasColumn(colName) != null) {
      String[] linkColumns = masterLink.getMasterLinkColumns();

      for (int i = 0; i < linkColumns.length; i++) {
        if (colName.equalsIgnoreCase(linkColumns[i])) {
          paramColumns[paramIndex] = colName;
          paramSources[paramIndex] = -1;
          return;
        }
      }
    }
    if (detailRows != null) {
      for (int i = 0; i < detailCount; i++) {
        if (detailRows[i].hasColumn(colName) != null) {
          paramColumns[paramIndex] = colName;
          paramSources[paramIndex] = i;
          return;
        }
      }
    }
    DataSetException.unknownColumnName(colName);
  }

  /**
   * Returns true when the parameters are named, and raises mismatchedParameterFormat if named and
   * unnamed ones are mixed. The argument only sizes the arrays; this.paramCount ends up as the
   * number of parameter nodes actually found.
   */
  boolean buildParams(ParseNode node, int paramCount, char quoteChar) {
    int paramIndex = 0;
    boolean named = false;
    boolean columnPassThru = false;

    detailCount = 0; // recalculate

    // First count the details

    if (detailRows != null) {
      // Detail rows are counted only up to the first null entry.
      for (int i = 0; i < detailRows.length && detailRows[i] != null; i++) {
        ++detailCount;
      }
    }
    paramColumns = new String[paramCount];
    paramSources = new int[paramCount];

    while (node != null) {

      if (node.isParameter()) {
        if (node.getParamName() == null) {
          if (named) {
            DataSetException.mismatchedParameterFormat();
          } else if (!columnPassThru) {
            // this is the first unnamed parameter
            // assume all columns start with this param

            int totalCols = 0;

            for (int i = 0; i < detailCount; i++) {
              totalCols += detailRows[i].getColumnCount();
            }
            if (masterLink != null) {
              totalCols += masterLink.getMasterLinkColumns().length;
            }
            // Example: detail rows of 3 and 4 columns plus one link column give 8, so 9 parameters
            // fail.
            if (paramCount > totalCols) {
              DataSetException.parameterCountMismatch(paramIndex, totalCols, 0);
            }
            columnPassThru = true;
          }
          ++paramIndex;
        } else {
          if (columnPassThru) {
            DataSetException.mismatchedParameterFormat();
          } else {
            named = true;
          }
          resolveParam(node.getParamName(), paramIndex, quoteChar);
          ++paramIndex;
        }
      }
      node = node.getNext();
    }
    if (columnPassThru) {
      collectColumnNames(paramIndex);
    }
    this.paramCount = paramIndex;
    return named;
  }

  /**
   * A null paramColumns means the SQL has not been parsed for the current sources. With named
   * parameters the SQL is regenerated from the nodes; otherwise the text is used as is. A
   * statement closed since then is recreated from resolvedSql, and values are bound on every call.
   */
  void prepare() throws SQLException {
    if (paramColumns == null) {
      resolvedSql = sqlText;

      char quote = database.getIdentifierQuoteChar();
      SqlParser parser = new SqlParser(sqlText, quote);
      ParseNode node;
      node = parser.parseNodes();

      if (buildParams(node, parser.getParamCount(), quote)) {
        resolvedSql = parser.toSql(node, true);
      }
      statement = createStatement(resolvedSql);
    } else if (statement == null) {
      statement = createStatement(resolvedSql);
    }
    bindAll();
  }

  void closeStatement() throws SQLException {
    if (statement != null) {
      statement.close();
      statement = null;
    }
  }

  PreparedStatement createStatement(String sql) {
    return database.createPreparedStatement(sql);
  }

  /**
   * Without statement caching the statement is closed along with the result set, so the next
   * prepare creates a new statement.
   */
  void closeResultSet(ResultSet resultSet) throws SQLException {
    resultSet.close();
    if (!database.isUseStatementCaching()) {
      closeStatement();
    }
  }

  ResultSet executeQuery() throws SQLException {
    prepare();

    ResultSet resultSet = statement.executeQuery();
    return resultSet;
  }

  int executeUpdate() throws SQLException {
    int rows;

    prepare();
    statement.execute();
    // getUpdateCount is -1 when the statement produced a result set instead of an update count.
    rows = statement.getUpdateCount();
    return rows;
  }

  /**
   * Clears the parsed state and closes any open statement, so the next prepare parses the SQL
   * again against the new sources. A master link that is not fetch-as-needed is dropped, so its
   * columns cannot be matched as parameters.
   */
  void initWithRows(Database database, String sqlText, MasterLinkDescriptor masterLink,
                    ReadWriteRow[] detailRows) throws SQLException {
    this.database = database;
    this.sqlText = sqlText;
    this.masterLink = masterLink;
    this.detailRows = detailRows;
    paramColumns = null;
    paramSources = null;
    detailCount = 0;
    paramCount = 0;
    closeStatement();

    if (masterLink != null && masterLink.isFetchAsNeeded() == false) {
      this.masterLink = null;
    }
  }

  void initWithRow(Database database, String sqlText, MasterLinkDescriptor masterLink,
                   ReadWriteRow detailRow) throws SQLException {
    initWithRows(database, sqlText, masterLink,
                 (detailRow == null ? null : new ReadWriteRow[] {detailRow}));
  }
}
