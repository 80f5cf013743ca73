/*
 * Exercises the dataset SQL layer against a live PostgreSQL from TestServices: reading database
 * facts and the SQL dialect, mapping SQL types to Variant types and back, building columns from a
 * result set, binding named parameters from a row in prepared and returning queries, and building
 * insert and delete statements per row. Each test wraps its own Database around what
 * TestServices.database() returns.
 */
package com.borland.dx.sql.dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.ColumnList;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.Variant;

import edu.briletro.cs.dml.simnets.measureme.TestServices;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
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
		// The dialect is the sum of a driver constant and a database constant; this PostgreSQL
		// connection yields the unknown pair.
		assertEquals(RuntimeMetaData.UNKNOWN_DRIVER + RuntimeMetaData.DB_UNKNOWN, database.getSQLDialect());
		// A proxy Connection whose metadata answers only getURL, with a jdbc:borland:ds: URL, and
		// null for all else, shows the URL alone yields the JDataStore driver constant.
		assertEquals(RuntimeMetaData.JDBC4_JDATASTORE + RuntimeMetaData.DB_UNKNOWN, new Database((Connection) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { Connection.class }, (c, m, a) -> Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { DatabaseMetaData.class }, (d, n, b) -> n.getName().equals("getURL") ? "jdbc:borland:ds:x" : null))).getSQLDialect());

		assertEquals(Variant.INT, RuntimeMetaData.sqlTypeToVariantType(Types.INTEGER));
		assertEquals(Variant.STRING, RuntimeMetaData.sqlTypeToVariantType(Types.VARCHAR));
		assertEquals(Variant.BIGDECIMAL, RuntimeMetaData.sqlTypeToVariantType(Types.NUMERIC));
		assertEquals(Types.SMALLINT, RuntimeMetaData.variantTypeToSqlType(Variant.SHORT));
		assertEquals(Types.TIMESTAMP, RuntimeMetaData.variantTypeToSqlType(Variant.TIMESTAMP));

		// The two literal columns have no names, so PostgreSQL labels both ?column?.
		ResultSet rs = database.getJdbcConnection().createStatement().executeQuery("select exhibitcode, exhibitname, 1, 2 from exhibitnames");
		Column[] columns = RuntimeMetaData.createColumns(database, 0, rs);
		assertEquals("exhibitcode", columns[0].getColumnName());
		assertEquals(Variant.INT, columns[0].getDataType());
		assertEquals(Variant.STRING, columns[1].getDataType());
		assertEquals("?column?", columns[2].getColumnName());
		// createColumns makes the duplicate label unique by appending 1 to the second.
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
		// The :code marker is bound from the row column named code, whose value is 11.
		query.initWithRow(database, "select exhibitname from exhibitnames where exhibitcode = :code", null, row);
		ResultSet rs = query.executeQuery();
		rs.next();
		// The test data holds "Height" for exhibit code 11.
		assertEquals("Height", rs.getString(1));
	}

	@Test
	public void returningQueryBindsEachFormOfParameterAndReadsBackItsOutputs() throws Exception {
		Database database = new Database(TestServices.database());
		ReadWriteRow row = new ReadWriteRow();
		String[] names = { "code", "Title", "name", "len", "bin" };
		int[] types = { Variant.INT, Variant.STRING, Variant.STRING, Variant.INT, Variant.INPUTSTREAM };
		// Only the two inputs carry values; the three output columns start as null Variants of
		// their types.
		Object[] values = { 11, "Height", null, null, null };
		Column[] columns = new Column[names.length];
		for (int i = 0; i < names.length; i++) {
			columns[i] = new Column();
			columns[i].setColumnName(names[i]);
			columns[i].setDataType(types[i]);
			row.addColumn(columns[i], new Variant(types[i], values[i]));
		}
		ReturningQuery query = new ReturningQuery();
		// Three marker forms are covered: the numbered :1.code, the quoted case-kept :"Title", and
		// plain names after returning_values, which become outputs.
		query.initWithRow(database, "select exhibitname, length(exhibitname), decode('0102', 'hex') from exhibitnames"
				+ " where exhibitcode = :1.code and exhibitname::text = :\"Title\" and true returning_values :name, :len, :bin", null, row);
		query.executeUpdate();
		Variant output = new Variant();
		// Output parameters are read by position among all five markers, so the outputs are 3, 4
		// and 5 after the two inputs.
		query.getOutputParam(output, columns[2], 3);
		assertEquals("Height", output.getString());
		query.getOutputParam(output, columns[3], 4);
		assertEquals(6, output.getInt());
		query.getOutputParam(output, columns[4], 5);
		// decode of hex 0102 gives the bytes 1 and 2, read back as a stream.
		assertArrayEquals(new byte[] { 1, 2 }, output.getInputStream().readAllBytes());
	}

	@Test
	public void insertQueryWritesEachRowsNullsIntoItsTextAndDeleteQueryMatchesThem() throws Exception {
		Database database = new Database(TestServices.database());
		// A temp table lasts only for this session, so each run starts empty.
		database.getJdbcConnection().createStatement().execute("create temp table visitor (name varchar(20), age int)");
		ColumnList columns = new ColumnList(2); // gives each column its ordinal
		InsertQuery insert = new InsertQuery(database, 2, new Coercer());
		DeleteQuery delete = new DeleteQuery(database, 2, new Coercer());
		for (String name : new String[] { "name", "age" }) {
			Column column = new Column();
			column.setColumnName(name);
			column.setDataType(name.equals("age") ? Variant.INT : Variant.STRING);
			columns.addColumn(column);
			insert.addColumn(column);
			delete.addColumn(column);
		}
		// The first row has a null name and age 11; the second has name Di and a null age.
		Variant[] first = { new Variant(), new Variant(Variant.INT, 11) };
		insert.buildInsert("visitor", first);
		assertEquals(1, insert.executeUpdate());
		insert.buildInsert("visitor", new Variant[] { new Variant(Variant.STRING, "Di"), new Variant() });
		assertEquals(1, insert.executeUpdate());
		delete.buildDelete("visitor", first);
		// Deleting by the first row removes exactly one row, so its null name is matched by a null
		// test rather than = NULL, which would match nothing.
		assertEquals(1, delete.executeUpdate());
		ResultSet rs = database.getJdbcConnection().createStatement().executeQuery("select name, age from visitor");
		rs.next();
		assertEquals("Di", rs.getString(1));
		// Only the second row remains, its age still null.
		assertNull(rs.getObject(2));
		assertFalse(rs.next());
	}
}
