package app.launcher;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The drawable of a RectBoundsDrawable state: draws the state's shape as ShapeStateDrawable does,
 * leaving the owner's rectangle cut out of it (an empty rectangle cuts nothing).
 */
public final class DrawableBridge extends ShapeStateDrawable {
    public RectBoundsDrawable owner;

    public DrawableBridge(RectBoundsDrawable state) {
        super(state);
        this.owner = state;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF cutout = owner.bounds;
        if (cutout == null || cutout.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipOutRect(cutout);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
