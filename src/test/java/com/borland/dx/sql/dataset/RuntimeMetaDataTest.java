package com.borland.dx.sql.dataset;

import static org.junit.Assert.assertEquals;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.Variant;

import edu.briletro.cs.dml.simnets.measureme.TestServices;

import java.sql.ResultSet;
import java.sql.Types;

import org.junit.Test;

/** H1: RuntimeMetaData reads the facts of the project's PostgreSQL and maps SQL types to Variant types and back. */
public class RuntimeMetaDataTest {

	@Test
	public void readsTheDatabaseAndMapsItsTypes() throws Exception {
		Database database = new Database(TestServices.database());
		RuntimeMetaData rtmd = RuntimeMetaData.getRuntimeMetaData(database);
		assertEquals("PostgreSQL", rtmd.getJdbcMetaData().getDatabaseProductName());
		assertEquals("postgres", rtmd.getUserName());
		assertEquals('"', rtmd.getIdentifierQuoteChar());
		assertEquals(RuntimeMetaData.UNKNOWN_DRIVER + RuntimeMetaData.DB_UNKNOWN, database.getSQLDialect());

		assertEquals(Variant.INT, RuntimeMetaData.sqlTypeToVariantType(Types.INTEGER));
		assertEquals(Variant.STRING, RuntimeMetaData.sqlTypeToVariantType(Types.VARCHAR));
		assertEquals(Variant.BIGDECIMAL, RuntimeMetaData.sqlTypeToVariantType(Types.NUMERIC));
		assertEquals(Types.SMALLINT, RuntimeMetaData.variantTypeToSqlType(Variant.SHORT));
		assertEquals(Types.TIMESTAMP, RuntimeMetaData.variantTypeToSqlType(Variant.TIMESTAMP));

		ResultSet rs = database.getJdbcConnection().createStatement().executeQuery("select exhibitcode, exhibitname, 1, 2 from exhibitnames");
		Column[] columns = RuntimeMetaData.createColumns(database, 0, rs);
		assertEquals("exhibitcode", columns[0].getColumnName());
		assertEquals(Variant.INT, columns[0].getDataType());
		assertEquals(Variant.STRING, columns[1].getDataType());
		assertEquals("?column?", columns[2].getColumnName());
		assertEquals("?column?1", columns[3].getColumnName());
	}

	@Test
	public void preparedQueryBindsNamedParametersFromARow() throws Exception {
		Database database = new Database(TestServices.database());
		ReadWriteRow row = new ReadWriteRow();
		Column code = new Column();
		code.setColumnName("code");
		code.setDataType(Variant.INT);
		row.addColumn(code, new Variant(Variant.INT, 11));
		PreparedQuery query = new PreparedQuery();
		query.initWithRow(database, "select exhibitname from exhibitnames where exhibitcode = :code", null, row);
		ResultSet rs = query.executeQuery();
		rs.next();
		assertEquals("Height", rs.getString(1));
	}
}
