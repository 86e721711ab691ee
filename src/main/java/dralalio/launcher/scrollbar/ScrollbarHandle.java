/*
 * Draws a filled circle sized to the view's smaller side and, when the section set on it is a
 * TextSection, that section's text centred inside it. Both colors are resolved from theme
 * attributes once, at construction. setCurrentSection stores the section and requests a redraw,
 * and onDraw draws nothing while no section is set.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.SizeSpec;
import app.launcher.TextSection;
import app.launcher.ThemeAttrs;
import dralalio.launcher.R;

/**
 * The round bubble beside the finger while it drags along the side scrollbar, showing the letter of
 * the section the finger is on.
 */
public class ScrollbarHandle extends View {
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SizeSpec currentSection;

    public ScrollbarHandle(Context context) {
        this(context, null);
    }

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6));
        textPaint.setColor(ThemeAttrs.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentSection(SizeSpec section) {
        this.currentSection = section;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SizeSpec section = currentSection;
        if (section == null) {
            return;
        }
        // Half the smaller side keeps the circle inside the view: a 40 by 60 view gives radius 20.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (section instanceof TextSection) {
            // Setting the text size to the radius makes the letter scale with the bubble.
            textPaint.setTextSize(radius);
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyphs' vertical middle sits at cy.
            canvas.drawText(((TextSection) section).text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
        }
    }
}
