/*
 * Builds and runs a DELETE for a table, using the where clause and parameter binding inherited
 * from ModifyQuery.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.sql.SQLException;

class DeleteQuery extends ModifyQuery {

  private int deleteStart;
  private FastStringBuffer sqlBuf;

  /**
   * The fixed prefix is kept, and a rebuild truncates back to deleteStart so only the table name
   * and where clause are rewritten. Where values are bound on every call, even when no rebuild is
   * needed.
   */
  final void buildDelete(String tableName, Variant[] values) throws SQLException, DataSetException {

    if (rebuildNeeded()) {
      if (sqlBuf == null) {
        sqlBuf = new FastStringBuffer(128);
        sqlBuf.append("DELETE FROM ");
        deleteStart = sqlBuf.getLength();
      } else {
        sqlBuf.setLength(deleteStart);
      }
      sqlBuf.append(tableName);
      sqlBuf.append(' ');

      whereClause(sqlBuf);
      prepare(sqlBuf.toString());
    }
    setWhereParameters(0, values);
  }

  public DeleteQuery(Database dbb, int bufSize, Coercer coerce) {
    super(dbb, bufSize, coerce);
  }
}
