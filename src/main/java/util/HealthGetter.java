/*
 * Turns health into hearts: 15.0 rounds to 15 and halves to 7.5.
 */
package util;

public class HealthGetter {
	public static String getHealthCount(double health) {
		return "(" + Math.round(health) / 2.0 + " hearts left)";
	}
}
