/*
 * Represents one table opened for a SQL statement, holding its data sets, cursor and column
 * objects. It numbers the columns, binds them to a table number and owning relation, resets them
 * between passes, and collects those with a positive use count. As an access listener it marks its
 * data changed, or releases itself when no data set is open. release undoes the listener
 * registration done by the constructor and closes the cursor.
 */
package com.borland.datastore.sql;

import com.borland.datastore.Cursor;
import com.borland.datastore.DataStoreConnection;
import com.borland.datastore.SqlHelp;
import com.borland.dx.dataset.AccessEvent;
import com.borland.dx.dataset.AccessListener;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;

public
class TableObj
    extends SqlNode implements AccessListener {

  final void bindTable(int p_tableno, Relation p_owner) {
    // Only the first column is checked. If it already carries this table number and owner, all
    // columns are treated as bound, and an empty column array returns at once.
    if (columns.length <= 0 || columns[0].tableno == p_tableno &&
        ( ( (SqlNode) columns[0]).relation == p_owner)) {
      return;
    }

    for (int i = 0; i < columns.length; i++) {
      ColumnObj col = columns[i];
      col.tableno = p_tableno;
      ( (ColumnRef) col.ref).tableno = p_tableno;
      ( (SqlNode) col).relation = p_owner;
    }
  }

  TableObj linkedTable;
  String name;
  boolean ready;

  // Releases the table when it has no open data set, otherwise marks its data as changed.
  public void accessChange(AccessEvent ae) {
    if (ae.getID() == 2) {
      if (dataSet == null) {
        if (ae.getReason() == 7) {
          try {
            release();
          }
          catch (DataSetException e) {}
        }
      }
      else {
        dataChanged = true;
      }
    }
  }

  final boolean getDataChanged() {
    return dataChanged;
  }

  DataStoreConnection connection;
  boolean dataChanged;
  StorageDataSet auxDataSet;
  StorageDataSet dataSet;
  Cursor cursor;
  public int tableno;
  Relation descriptor;
  ColumnObj rowIdColumn;
  ColumnObj[] columns;

  /**
   * Remove all listener, unregister and close cursor.
   */
  final void release() {
    try {
      // An IllegalArgumentException from these calls is swallowed, so the cursor close and field
      // resets below still run.
      if (dataSet != null) {
        dataSet.removeAccessListener(this);
        dataSet.close();
      }
      if (auxDataSet != null) {
        auxDataSet.removeAccessListener(this);
      }
    }
    catch (IllegalArgumentException ex) {
    }

    if (cursor != null) {
      SqlHelp.close(connection, cursor, dataSet);
    }
    // The fields are cleared even when cursor was already null, so a second call skips both data
    // sets.
    cursor = null;
    dataSet = null;
    auxDataSet = null;
  }

  final int assignCursorOrdinals(int ordinal) {
    for (int i = 0; i < columns.length; i++) {
      // Pre-increment numbers the columns from ordinal+1. For example, ordinal 3 with two columns
      // gives 4 and 5 and returns 5, which is the start for the next table.
      columns[i].cursorOrdinal = ++ordinal;
    }

    if (rowIdColumn != null) {
      // The row id column gets a negative ordinal derived from its table number: tableno 0 gives
      // -1 and tableno 2 gives -3. This stays below zero for any nonnegative table number.
      rowIdColumn.cursorOrdinal = -(rowIdColumn.tableno + 1);
    }

    return ordinal;
  }

  final void collectUsedColumns(ColumnList list) {
    for (int i = 0; i < columns.length; i++) {
      ColumnObj col = columns[i];
      if (col.useCount > 0) {
        list.add(col);
      }
    }

    if (rowIdColumn != null && rowIdColumn.useCount > 0) {
      list.add(rowIdColumn);
    }
  }

  final void resetColumns(int level) {
    for (int i = 0; i < columns.length; i++) {
      ColumnObj col = columns[i];
      col.binding = null;
      col.useCount = 0;
      col.level = level;
      // cursorOrdinal goes back to the column's own ordinal, undoing any numbering from
      // assignCursorOrdinals.
      col.cursorOrdinal = col.ordinal;
    }

    if (rowIdColumn != null) {
      rowIdColumn.binding = null;
      rowIdColumn.useCount = 0;
      rowIdColumn.level = level;
      rowIdColumn.cursorOrdinal = rowIdColumn.ordinal;
    }
  }

  final ColumnObj getRowIdColumn() {
    // The column is created on first request with this table's owner and number, then reused.
    if (rowIdColumn == null) {
      rowIdColumn = new ColumnObj(super.owner, tableno);
    }
    return rowIdColumn;
  }

  TableObj(DataStoreConnection conn, Relation owner, Relation descriptor,
           Cursor cursor, StorageDataSet ds, StorageDataSet auxDataSet, ColumnObj[] columns, int tableno) {
    super.owner = owner;
    this.columns = columns;
    this.descriptor = descriptor;
    this.tableno = tableno;
    this.cursor = cursor;
    this.dataSet = ds;
    this.auxDataSet = auxDataSet;
    this.connection = conn;

    if (ds != null) {
      ds.addAccessListener(this);
    }
    if (auxDataSet != null) {
      auxDataSet.addAccessListener(this);
    }
  }

  public String toString() {
    return descriptor.toString();
  }
}
