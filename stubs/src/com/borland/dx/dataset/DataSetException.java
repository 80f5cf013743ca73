// Stand-in for Borland DataExpress's DataSetException (not served anywhere): the unchecked error of
// the data sets, with the throwers its callers use.
package com.borland.dx.dataset;

public class DataSetException extends RuntimeException {
	public DataSetException(String message, Throwable cause) {
		super(message, cause);
	}

	public static void SQLException(java.sql.SQLException e) { throw new DataSetException(e.getMessage(), e); }

	public static void IOException(java.io.IOException e) { throw new DataSetException(e.getMessage(), e); }

	public static void throwExceptionChain(Throwable t) { throw new DataSetException(String.valueOf(t.getMessage()), t); }

	public static void onePassInputStream(Column c) { fail("The stream of column " + c.getColumnName() + " can be read only once"); }

	public static void unrecognizedDataType() { fail("Unrecognized data type"); }

	public static void unknownParamName(String name) { fail("Unknown parameter name: " + name); }

	public static void unknownColumnName(String name) { fail("Unknown column name: " + name); }

	public static void mismatchedParameterFormat() { fail("Named and positional parameters are mixed"); }

	public static void parameterCountMismatch(int index, int expected, int found) {
		fail("Parameter " + index + ": " + expected + " values can be bound, " + found + " given");
	}

	public static void mismatchParamResult() { fail("The returned values do not match the output parameters"); }

	private static void fail(String message) { throw new DataSetException(message, null); }
}
