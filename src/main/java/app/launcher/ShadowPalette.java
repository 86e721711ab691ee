/*
 * Holds the paints, a path and shadow colors for drawing a filled shape with a shadow.
 * setShadowColor derives three colors from one base color, and the stroke paint takes the first of
 * them.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPalette {
	public int alpha;
	public int green;
	public int red;
	public final Paint fillPaint;
	public final Paint keyShadowPaint;
	public final Paint shadowPaint;
	public final Paint strokePaint;
	public final Path path;

	public static final float[] shadowStops = {
		0.0f, 0.5f, 1.0f
	};
	public static final int[] shadowColors = new int[3];

	public static final float[] keyShadowStops = {
		0.0f, 0.0f, 0.5f, 1.0f
	};
	public static final int[] keyShadowColors = new int[4];

	public ShadowPalette() {
		this.path = new Path();
		this.fillPaint = new Paint();
		this.strokePaint = new Paint();

		// strokePaint must already exist here, because setShadowColor sets its color.
		this.setShadowColor(-16777216);

		this.fillPaint.setColor(0);

		Paint paint = new Paint(4);
		this.shadowPaint = paint;

		paint.setStyle(Paint.Style.FILL);

		// The copy is made after the FILL style is set, so keyShadowPaint starts with the same
		// flags and style as shadowPaint.
		this.keyShadowPaint = new Paint(this.shadowPaint);
	}

	// Derives the shadow colors from the base color with alphas 0x44, 0x14 and 0.
	public final void setShadowColor(int n) {
		// alpha, green and red each hold the value withAlpha returns for the base color, not a
		// single channel.
		this.alpha = ColorMath.withAlpha(n, 68);
		this.green = ColorMath.withAlpha(n, 20);
		this.red = ColorMath.withAlpha(n, 0);
		this.strokePaint.setColor(this.alpha);
	}
}
