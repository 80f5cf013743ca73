// Stand-in for Borland DataExpress's Database (not served anywhere): a JDBC connection and what the
// queries ask of it.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Variant;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Database {
	private final Connection connection;
	private RuntimeMetaData runtimeMetaData;
	private boolean useStatementCaching = true;

	public Database(Connection connection) {
		this.connection = connection;
	}

	public Connection getJdbcConnection() { return connection; }

	public DatabaseMetaData getMetaData() throws SQLException { return connection.getMetaData(); }

	RuntimeMetaData getRuntimeMetaData() { return runtimeMetaData; }

	void setRuntimeMetaData(RuntimeMetaData rtmd) { runtimeMetaData = rtmd; }

	/** The driver and dialect RuntimeMetaData detects. */
	public int getSQLDialect() {
		return RuntimeMetaData.getRuntimeMetaData(this).getIntValue(RuntimeMetaData.INT_SQLDIALECT);
	}

	public char getIdentifierQuoteChar() {
		return RuntimeMetaData.getRuntimeMetaData(this).getIdentifierQuoteChar();
	}

	public boolean isUseStatementCaching() { return useStatementCaching; }

	public boolean isUseCaseSensitiveId() { return fact(DatabaseMetaData::supportsMixedCaseIdentifiers, false); }

	public boolean storesLowerCaseIdentifiers() { return fact(DatabaseMetaData::storesLowerCaseIdentifiers, false); }

	public boolean isUseCaseSensitiveQuotedId() { return fact(DatabaseMetaData::supportsMixedCaseQuotedIdentifiers, true); }

	public boolean storesLowerCaseQuotedIdentifiers() { return fact(DatabaseMetaData::storesLowerCaseQuotedIdentifiers, false); }

	private interface Fact {
		boolean of(DatabaseMetaData meta) throws SQLException;
	}

	/** A fact the driver tells, or the given answer when it cannot. */
	private boolean fact(Fact fact, boolean otherwise) {
		try {
			return fact.of(getMetaData());
		} catch (SQLException e) {
			return otherwise;
		}
	}

	public PreparedStatement createPreparedStatement(String sql) {
		try {
			return connection.prepareStatement(sql);
		} catch (SQLException e) {
			DataSetException.SQLException(e);
			return null;
		}
	}

	/** The current row of the result set, with its columns. */
	public StorageDataSet resultSetToDataSet(ResultSet resultSet) throws SQLException {
		StorageDataSet ds = new StorageDataSet();
		Column[] columns = RuntimeMetaData.createColumns(this, 0, resultSet);
		boolean row = resultSet.next();
		for (int i = 0; i < columns.length; i++) {
			Object value = row ? resultSet.getObject(i + 1) : null;
			if (value instanceof byte[]) value = new ByteArrayInputStream((byte[]) value); // a stream read again after a reset
			ds.addColumn(columns[i], new Variant(columns[i].getDataType(), value));
		}
		return ds;
	}
}
