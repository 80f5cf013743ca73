/*
 * Runs statements that may contain a RETURNING_VALUES clause, which prepare detects
 * case-insensitively. When the clause is present, buildParams cuts the node chain at it.
 * Parameters before the clause are inputs, and the rest of the inherited count are returned
 * values. executeUpdate then runs the statement as a query, copies the result into a
 * StorageDataSet and checks its column count. getOutputParam serves indexes past the inputs from
 * that data set, and bindParameter skips them.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

class ReturningQuery extends BaseQuery {

  private String returningClause;
  private boolean hasReturning;
  private int expectedColumns;
  private int inputParamCount;
  private StorageDataSet resultData;
  private Variant tempValue = new Variant();

  void closeStatement() throws SQLException, DataSetException {
    super.closeStatement();
    if (resultData != null) {
      resultData.close();
    }
    resultData = null;
  }

  boolean getOutputParam(Variant var, Column column, int parameterIndex) throws SQLException {
    if (!hasReturning) {
      return super.getOutputParam(var, column, parameterIndex);
    } else if (parameterIndex > inputParamCount) {
      // Example: with 2 input parameters, index 3 reads column 0 of the returned data.
      resultData.getVariant(parameterIndex - inputParamCount - 1, tempValue);
      var.setVariant(tempValue);
      return true;
    }
    return false;
  }

  int executeUpdate() throws SQLException {
    prepare();
    if (!hasReturning) {
      callStatement.execute();
      return callStatement.getUpdateCount();
    } else {
      ResultSet resultSet = callStatement.executeQuery();
      resultData = null;

      if (resultSet != null) {
        resultData = database.resultSetToDataSet(resultSet);
        resultData.open();
        resultSet.close();
      }
      // A missing result set counts as zero columns, so it passes only when no returned values
      // were expected.
      int rsColCount = (resultSet == null ? 0 : resultData.getColumnCount());

      if (expectedColumns != rsColCount) {
        DataSetException.mismatchParamResult();
      }
      return 0;
    }
  }

  boolean isInputParam(int paramIndex) {
    if (hasReturning) {
      return (paramIndex <= inputParamCount);
    } else {
      return super.isInputParam(paramIndex);
    }
  }

  void bindParameter(Variant val, Column column, int paramIndex) throws SQLException {
    if (!hasReturning || paramIndex <= inputParamCount) {
      super.bindParameter(val, column, paramIndex);
    }
  }

  boolean buildParams(ParseNode node, int paramCount, char quoteChar) {
    boolean returnVal = super.buildParams(node, paramCount, quoteChar);

    if (hasReturning) {
      ParseNode trail = null;
      String text;

      inputParamCount = 0;
      expectedColumns = 0;

      while (node != null) {
        if (node.isParameter()) {
          ++inputParamCount;
        } else {
          text = node.getName();

          // If the trimmed node text starts with the clause, the chain is cut just before this
          // node. Otherwise the text is truncated before the clause and this node becomes the last
          // one.
          if (text != null && text.indexOf(returningClause) >= 0) {
            if (text.trim().indexOf(returningClause) == 0) {
              if (trail != null) {
                trail.setNext(null);
              }
            } else {
              text = text.substring(0, text.indexOf(returningClause));

              node.setParamName(JdbcProvider.normalizeText(text));
              node.setNext(null);
            }
            returnVal = true;
            break;
          }
        }
        trail = node;
        node = node.getNext();
      }
      expectedColumns = this.paramCount - inputParamCount;
    }
    return returnVal;
  }

  void prepare() throws SQLException {
    int p = sqlText.toLowerCase().indexOf("returning_values");

    hasReturning = (p >= 0);

    if (hasReturning) {
      // Takes the clause from the original text so that its case matches what the node text search
      // expects.
      returningClause = sqlText.substring(p, p + 16/* "RETURNING_VALUES".length() */);
    }
    super.prepare();
  }
}
