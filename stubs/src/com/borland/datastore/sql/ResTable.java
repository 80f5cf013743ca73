// Stand-in for JDataStore's SQL error messages (not served anywhere): a string for each constant
// of ResIndex, at its index, written from the constant's name.
package com.borland.datastore.sql;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {
	private static final String[] theseStrings = {
		"Unknown column in orderby: {0}", // UNKNOWN_COLUMN_IN_ORDERBY
		"Invalid escape char", // INVALID_ESCAPE_CHAR
		"Cannot assign types: {0}, {1}", // CANNOT_ASSIGN_TYPES
		"Illegal schema catalog", // ILLEGAL_SCHEMA_CATALOG
		"Invalid else type", // INVALID_ELSE_TYPE
		"Invalid indexname: {0}, {1}", // INVALID_INDEXNAME
		"Malformed decimal", // MALFORMED_DECIMAL
		"Invalid escape char in like", // INVALID_ESCAPE_CHAR_IN_LIKE
		"Invalid table ref", // INVALID_TABLE_REF
		"Unclosed comment", // UNCLOSED_COMMENT
		"Invalid pattern", // INVALID_PATTERN
		"Eof expected", // EOF_EXPECTED
		"Parameter value not set", // PARAMETER_VALUE_NOT_SET
		"Column specified twice", // COLUMN_SPECIFIED_TWICE
		"Extract error: {0}, {1}", // EXTRACT_ERROR
		"Numeric underflow", // NUMERIC_UNDERFLOW
		"Connection error", // CONNECTION_ERROR
		"Illegal character", // ILLEGAL_CHARACTER
		"Different symbol: {0}, {1}", // DIFFERENT_SYMBOL
		"Invalid columnname: {0}", // INVALID_COLUMNNAME
		"Divide by zero", // DIVIDE_BY_ZERO
		"Nested aggregators: {0}", // NESTED_AGGREGATORS
		"Unclosed identifier", // UNCLOSED_IDENTIFIER
		"Cant open table: {0}, {1}", // CANT_OPEN_TABLE
		"Invalid extract field", // INVALID_EXTRACT_FIELD
		"Bad ordinal in orderby: {0}", // BAD_ORDINAL_IN_ORDERBY
		"Internal error", // INTERNAL_ERROR
		"Where not condition", // WHERE_NOT_CONDITION
		"Invalid tablename: {0}", // INVALID_TABLENAME
		"Negative substring length", // NEGATIVE_SUBSTRING_LENGTH
		"Cannot use internalrow", // CANNOT_USE_INTERNALROW
		"Toomanyspecs", // TOOMANYSPECS
		"Malformed floating", // MALFORMED_FLOATING
		"Agg not valid here", // AGG_NOT_VALID_HERE
		"No grouping column: {0}", // NO_GROUPING_COLUMN
		"Invalidjoin", // INVALIDJOIN
		"Table already exists: {0}", // TABLE_ALREADY_EXISTS
		"Cannot cast: {0}, {1}", // CANNOT_CAST
		"Mismatch column count", // MISMATCH_COLUMN_COUNT
		"Typename expected: {0}", // TYPENAME_EXPECTED
		"Numeric overflow", // NUMERIC_OVERFLOW
		"Invalid binary string", // INVALID_BINARY_STRING
		"Parameter type error: {0}, {1}", // PARAMETER_TYPE_ERROR
		"Invalid then type", // INVALID_THEN_TYPE
		"Not an index column: {0}", // NOT_AN_INDEX_COLUMN
		"Invalid trim char", // INVALID_TRIM_CHAR
		"Illegal expr start: {0}", // ILLEGAL_EXPR_START
		"Nodefault for binary", // NODEFAULT_FOR_BINARY
		"Case without type", // CASE_WITHOUT_TYPE
		"Invalid column ref", // INVALID_COLUMN_REF
		"No such parameter", // NO_SUCH_PARAMETER
		"Identifier cannot be quoted: {0}", // IDENTIFIER_CANNOT_BE_QUOTED
		"Index already exists: {0}, {1}", // INDEX_ALREADY_EXISTS
		"Unclosed string literal", // UNCLOSED_STRING_LITERAL
		"Invalid when type: {0}, {1}, {2}", // INVALID_WHEN_TYPE
	};

	public ResTable() {
		strings = theseStrings;
	}
}
