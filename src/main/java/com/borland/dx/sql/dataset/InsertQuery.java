/*
 * Builds and runs an INSERT for the current column set, rebuilding the statement text only when
 * ModifyQuery reports it is needed. The parameter values are set on every call.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.sql.SQLException;

class InsertQuery extends ModifyQuery {

  private int valuesStart;
  private FastStringBuffer valuesBuf;
  private int columnsStart;
  private FastStringBuffer sqlBuf;

  final void buildInsert(String tableName, Variant[] values) throws SQLException, DataSetException {
    Column column;
    int i;
    boolean first;

    // Two buffers keep fixed prefixes: the statement start and the values list start. A rebuild
    // truncates both back to those prefixes.
    if (rebuildNeeded()) {
      if (sqlBuf == null) {
        sqlBuf = new FastStringBuffer(128);
        valuesBuf = new FastStringBuffer(128);
        sqlBuf.append("INSERT INTO ");
        columnsStart = sqlBuf.getLength();
        valuesBuf.append(") VALUES (");
        valuesStart = valuesBuf.getLength();
      } else {
        valuesBuf.setLength(valuesStart);
        sqlBuf.setLength(columnsStart);
      }
      sqlBuf.append(tableName);
      sqlBuf.append(' ');
      sqlBuf.append('(');
      first = true;

      for (i = 0; i < currentColumn; i++) {
        column = columns[i];

        if (!first) {
          sqlBuf.append(',');
          valuesBuf.append(',');
        }
        first = false;

        columnString(column, sqlBuf);

        // A null value is written into the text as a literal NULL instead of a placeholder.
        // Example: with two columns where the second value is null, the text ends in ") VALUES
        // (?,NULL)".
        if (values[column.getOrdinal()].isNull()) {
          valuesBuf.append("NULL");
        } else {
          valuesBuf.append('?');
        }
      }
      // The values buffer begins with the closing parenthesis of the column list, so appending it
      // completes both lists.
      sqlBuf.append(valuesBuf);
      sqlBuf.append(')');
      prepare(sqlBuf.toString());
    }
    for (i = 0; i < currentColumn; i++) {
      column = columns[i];
      setParameter(i, column, values[column.getOrdinal()]);
    }
  }

  public InsertQuery(Database dbb, int bufSize, Coercer coerce) {
    super(dbb, bufSize, coerce);
  }
}
