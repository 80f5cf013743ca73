/*
 * Runs a call statement whose first JDBC parameter is an output that carries the result set.
 * bindAll registers position 1 as an output before the inherited binding. The parameter index
 * methods shift every index by one, so the caller's parameters sit after that output slot.
 * executeQuery prepares, executes, then reads the result set back from position 1.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

class CallableQuery extends BaseQuery {

  private static final int CURSOR_TYPE = -10;

  boolean getOutputParam(Variant var, Column column, int parameterIndex) throws SQLException {
    return super.getOutputParam(var, column, parameterIndex + 1);
  }

  ResultSet executeQuery() throws SQLException {
    prepare();
    super.callStatement.execute();
    return (ResultSet)super.callStatement.getObject(1);
  }

  boolean isInputParam(int i) {
    return super.isInputParam(i - 1);
  }

  void bindParameter(Variant val, Column column, int parameterIndex) throws SQLException {
    super.bindParameter(val, column, parameterIndex + 1);
  }

  void bindAll() throws SQLException, DataSetException {
    super.callStatement.registerOutParameter(1, CURSOR_TYPE);
    super.bindAll();
  }

  /**
   * Skips leading non-parameter nodes and the first parameter, which is the output slot. It hands
   * the rest to the inherited builder with one fewer parameter. The result is true if that first
   * parameter is named or the inherited builder reports named parameters.
   */
  boolean buildParams(ParseNode node, int paramCount, char quoteChar) {
    boolean named = false;

    while (node != null && !node.isParameter()) {
      node = node.getNext();
    }
    if (node != null) {
      named = (node.getParamName() != null);
      named |= super.buildParams(node.getNext(), paramCount - 1, quoteChar);
    }
    return named;
  }
}
