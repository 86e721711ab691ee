package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The chosen swatch of the theme colour picker: a smaller disc with a ring of its colour around it. */
public final class SelectedSwatchDrawable extends SwatchDrawable {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectedSwatchDrawable(int fillColor) {
        super(fillColor, 0.7f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The ring sits in the outer band the smaller disc leaves free, with a gap between them.
        float outer = radius / radiusFraction;
        float width = (outer - radius) / 2f;
        ringPaint.setStrokeWidth(width);
        canvas.drawCircle(centerX, centerY, outer - width / 2f, ringPaint);
    }
}
