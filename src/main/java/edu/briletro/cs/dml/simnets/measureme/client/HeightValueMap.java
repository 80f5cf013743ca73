/*
 * Converts between raw device shorts and inches using inches = raw * 0.234375 + 36, so 0 to 255
 * spans 36 to about 95.8. getInternalValue expects a Float and clamps inputs below 36 to 0 and
 * above 96 to 255.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class HeightValueMap extends ValueMap{

	public HeightValueMap() {
		super();
		metricUnits = "in";
	}

	public String getMetricUnits(){
		return metricUnits;
	}


	public Object getActualValue(Short deviceValue){
		System.out.println("Actual value for: " + deviceValue +
			" is " + new Float(deviceValue.shortValue() * 0.234375 + 36.0).toString());
		return new Float(deviceValue.shortValue() * 0.234375 + 36.0);
	}


	public Short getInternalValue(Object actualValue){
		System.out.println("Actual inches value passed to heightvaluemap: " +
				actualValue);
		Float act = (Float)(actualValue);
		Short returnShort = null;
		if(act < 36.0) {
			returnShort = new Short((short)(0));
		}
		else if(act > 96.0) {
			returnShort = new Short((short)(255));
		}
		else{
			// Inverse scale: 60 inches gives 24 * 4.266666 = 102.4, which rounds to 102.
			returnShort = new Short((short)Math.min(255, Math.round( ( (act.floatValue() - 36.0F) *4.266666))));
		}
		System.out.println("Height internal value is:"+
								returnShort);
		return returnShort;
	}



}
