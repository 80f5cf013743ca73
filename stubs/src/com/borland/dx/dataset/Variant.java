// Stand-in for Borland DataExpress's Variant (not served anywhere): a value of one of the
// DataExpress types, numbered as the type constants below.
package com.borland.dx.dataset;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class Variant {
	public static final int UNASSIGNED_NULL = 0;
	public static final int ASSIGNED_NULL = 1;
	public static final int BYTE = 2;
	public static final int SHORT = 3;
	public static final int INT = 4;
	public static final int LONG = 5;
	public static final int FLOAT = 6;
	public static final int DOUBLE = 7;
	public static final int BIGDECIMAL = 10;
	public static final int BOOLEAN = 11;
	public static final int INPUTSTREAM = 12;
	public static final int DATE = 13;
	public static final int TIME = 14;
	public static final int TIMESTAMP = 15;
	public static final int STRING = 16;
	public static final int OBJECT = 17;

	private static final String[] NAMES = { "UNASSIGNED_NULL", "ASSIGNED_NULL", "BYTE", "SHORT", "INT", "LONG",
			"FLOAT", "DOUBLE", "", "", "BIGDECIMAL", "BOOLEAN", "INPUTSTREAM", "DATE", "TIME", "TIMESTAMP", "STRING", "OBJECT" };

	private int type = UNASSIGNED_NULL;
	private Object value;

	public Variant() {
	}

	/** A value of the given type: a Number for the numeric ones, else the matching class. */
	public Variant(int type, Object value) {
		setValue(type, value);
	}

	public static String typeName(int type) {
		return type >= 0 && type < NAMES.length && NAMES[type].length() > 0 ? NAMES[type] : "UNKNOWN(" + type + ")";
	}

	public void setValue(int type, Object value) {
		this.type = value == null ? ASSIGNED_NULL : type;
		this.value = value;
	}

	public void setVariant(Variant v) {
		type = v.type;
		value = v.value;
	}

	public boolean isNull() { return type <= ASSIGNED_NULL; }

	public int getType() { return type; }

	public byte getByte() { return ((Number) value).byteValue(); }

	public short getShort() { return ((Number) value).shortValue(); }

	public int getInt() { return ((Number) value).intValue(); }

	public long getLong() { return ((Number) value).longValue(); }

	public float getFloat() { return ((Number) value).floatValue(); }

	public double getDouble() { return ((Number) value).doubleValue(); }

	public BigDecimal getBigDecimal() { return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString()); }

	public boolean getBoolean() { return (Boolean) value; }

	public InputStream getInputStream() { return (InputStream) value; }

	public Date getDate() { return (Date) value; }

	public Time getTime() { return (Time) value; }

	public Timestamp getTimestamp() { return (Timestamp) value; }

	public String getString() { return value.toString(); }

	public Object getObject() { return value; }

	public String toString() { return isNull() ? "" : value.toString(); }
}
