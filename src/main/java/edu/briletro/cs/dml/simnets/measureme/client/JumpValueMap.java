/*
 * Converts device readings counted in half-inch steps to inches and back; for example, device
 * value 37 becomes 18.5 in, and 18.5 rounds back to 37.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class JumpValueMap extends ValueMap
{
	public String getMetricUnits() { return "in"; }

	public Object getActualValue( Short deviceValue )
	{
		return new Float( (double)deviceValue.shortValue() * .5);
	}

	public Short getInternalValue( Object actualValue )
	{
		if (actualValue instanceof Float)
			return new Short((short)Math.round(((Float) actualValue).floatValue() / .5));
		return new Short(((Short) actualValue).shortValue());
	}
}
