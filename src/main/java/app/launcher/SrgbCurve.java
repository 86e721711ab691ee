/*
 * Converts values between linear light and sRGB encoding using the piecewise sRGB transfer curve.
 */
package app.launcher;

public final class SrgbCurve {
	public static final double toSrgb(SrgbCurve spinner, double d) {
		// This only makes a null spinner throw NullPointerException.
		spinner.getClass();
		if (d >= 0.0031308d) {
			return (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d;
		}
		return d * 12.92d;
	}

	public static double toLinear(double d) {
		if (d >= 0.04045d) {
			return Math.pow((d + 0.055d) / 1.055d, 2.4d);
		}
		return d / 12.92d;
	}
}
