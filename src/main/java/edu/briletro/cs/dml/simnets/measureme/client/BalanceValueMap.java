package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * The BalanceValueMap maps the value returned from the Balance device into an
 * actual value.
 */
public class BalanceValueMap extends ValueMap {

    /**
     * Durations of 60 s (60000 ms) or more clamp to 255.
     */
    protected int uppertime = 60; // Assumes a maximum balance time of 60 secs

    /**
     * Overrides getInternalValue method in super to convert a value in millisecs
     * (Long) into the 0-255 internal scale.
     *
     * @param actualValue milliseconds that the balance has been balanced
     * @return internal value that represents duration that balance has been balanced
     */
    public Short getInternalValue(Object actualValue) {
        Long delta = (Long)actualValue;
        // This is long division, so 59999 ms gives 0 and takes the scaled branch, while 60000 ms
        // gives 1.
        if ( (delta / (uppertime * 1000)) >= 1 ) {  // lasted for entire test
            return new Short((short)255);
        } else {
            // The cast truncates. For example, 30000 ms gives 30/60*255 = 127.5, which is stored
            // as 127.
            return new Short((short)
                        ( (double)delta / 1000 / (uppertime) * 255 ));
        }
    }


    /**
     * Overrides getActualValue method in super to convert the internal value
     * into a float representing seconds.
     *
     * @param internalValue internal value of the balance duration
     * @return actual value in seconds
     */
    public Object getActualValue(Short internalValue) {
        // The round trip loses precision, because 127 maps back to about 29.88 s rather than 30.
        return new Float( ( (float)internalValue.shortValue() / 255 ) * uppertime );
    }

    /**
     * This method returns 's' for seconds in order to identify the units used
     * for Balance measurement storage.
     *
     * @return Units used for measurement storage
     */
    public String getMetricUnits( ) { return "s"; }

}
