package edu.briletro.cs.dml.simnets.measureme.client;

import java.io.Serializable;

/**
 * Maps input to internal values and vice versa.
 */
public abstract class ValueMap implements Serializable {
	/**
	 * Kept serializable with the map. It is empty rather than null, so a map without units still
	 * has a non-null default that getMetricUnits can return.
	 */
	protected String metricUnits="";
	/**
	 * From an arbitrary object from an entry value, return a Short for the internal database value
	 * @param externalValue an Object representing a value on that entry field
	 * @see #getActualValue
	 * @return a Short value as represented internally in the database.
	 */
	abstract public Short getInternalValue(Object externalValue);
	/**
	 * From an internal value, get the actual value (i.e. for a select box, this could return the label of the box)
	 * @param internalValue Short value used by the database
	 * @see #getInternalValue
	 * @return an Object representing the actual value
	 */
	abstract public Object getActualValue(Short internalValue);
	/**
	 * @return String metric units, if any
	 */
	abstract public String getMetricUnits();
}
