package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * The ArmSpanValueMap maps the value retruned from the ArmSpan device into an
 * actual value.
 */
public class ArmSpanValueMap extends ValueMap {

    public static final float LOWEST_MEASUREMENT = 32;
    public static final float DIST_BETWEEN_LEDS = (float)0.25;

    /**
     * This method overrides getMetricUnits in ValueMap to return 'in'.
     *
     * @return Units used for measurement storage
     */
    public String getMetricUnits( ) { return "in"; }

    /**
     * Each LED step adds a quarter inch above the 32-inch base, offset by one: device value 0
     * gives 32 + 1 * 0.25 = 32.25 in, and 255 gives 32 + 256 * 0.25 = 96 in.
     */
    public Object getActualValue(Short deviceValue) {
        return new Float(LOWEST_MEASUREMENT +
                ((deviceValue.shortValue() + 1) * DIST_BETWEEN_LEDS));
    }

    public Short getInternalValue(Object actualValue) {
        // Inverse of getActualValue for Float input: 32.25 gives round(0.25 / 0.25) - 1 = 0.
        if (actualValue instanceof Float)
            return new Short((short)(Math.round((((Float)actualValue).floatValue() - LOWEST_MEASUREMENT) / DIST_BETWEEN_LEDS) - 1));
        // Any input that is not a Float is cast to Short, so another type throws
        // ClassCastException.
        return new Short((short)(((Short)actualValue).shortValue() - 1));
    }
    
}
