// Stand-in for Borland DataExpress's BaseQuery (not served anywhere): a prepared query run as a
// callable statement, whose output parameters can be read back.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

class BaseQuery extends PreparedQuery {
	CallableStatement callStatement;

	PreparedStatement createStatement(String sql) {
		try {
			callStatement = database.getJdbcConnection().prepareCall(sql);
		} catch (SQLException e) {
			com.borland.dx.dataset.DataSetException.SQLException(e);
		}
		return callStatement;
	}

	void closeStatement() throws SQLException {
		super.closeStatement();
		callStatement = null;
	}

	boolean isInputParam(int paramIndex) {
		return true;
	}

	boolean getOutputParam(Variant var, Column column, int parameterIndex) throws SQLException {
		Object value = callStatement.getObject(parameterIndex);
		var.setValue(column.getDataType(), value);
		return true;
	}
}
