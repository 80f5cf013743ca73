package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * This class extends ValueMap to map reaction time values.
 *
 */
public class ReactionTimeValueMap extends ValueMap {
	
	/**
	 * Get the string specifying the units of the metrics represented.
	 */
	public String getMetricUnits() {
		return "ms";
	}
	
	/**
	 * Get the actual reaction time metric value represented by the internal representation.
	 * Multiply the internal representation by five.
	 * <br><code>actualValue = deviceValue * 5</code>
	 * \param deviceValue The Device-provided, internal representation of the metric.
	 * \return The actual, learner-facing value as a Short.
	 */
	public Object getActualValue(Short deviceValue) {
		// Device units are 5 ms steps, so 40 gives 200 ms. The product is cast to short, so values
		// above 6553 wrap: 6554 * 5 = 32770 becomes -32766.
		return new Short((short)(deviceValue.shortValue() * 5));
	}
	
	/**
	 * Get the Device's (internal) representation of the metric given the actual metric.
	 * Divide the actual metric value by five.
	 * <br><code>deviceValue = actualValue / 5</code>
	 * \param actualValue The actual metric value as a Short.  The division
	 * truncates, so precision is lost.
	 * \return A Short to store the metric.
	 */
	public Short getInternalValue(Object actualValue) {
		// Integer division truncates toward zero: 203 ms gives 40, which maps back to 200.
		// Anything other than a Short throws ClassCastException.
		return new Short((short)(((Short)actualValue).shortValue()/5));
	}
}
