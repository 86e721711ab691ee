/*
 * Drawing callback that receives a CanvasHolder. It lays out a rect from the shortcut's bitmap and
 * attaches a dialog drawing step. It then draws a resource icon tinted in the shortcut colour and
 * the supplied drawable through an IconCache, both sized by the target and centred. Canvas state
 * is saved before translating and restored in finally, so the offset does not reach later drawing,
 * even when drawing throws.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCanvasRenderer implements Function1 {

    public final Random random;
    public final ShortcutHolder holder;
    public final int targetSize;
    public final ShortcutInfoHolder color;
    public final int iconResId;
    public final Drawable icon;

    public BitmapCanvasRenderer(Random random, ShortcutHolder holder, int targetSize, ShortcutInfoHolder color, int i4, Drawable icon) {
        this.random = random;
        this.holder = holder;
        this.targetSize = targetSize;
        this.color = color;
        this.iconResId = i4;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object canvasHolder) {
        ShortcutHolder holder = this.holder;
        int iconResId = this.iconResId;
        Drawable icon = this.icon;
        CanvasHolder canvasHolder2 = (CanvasHolder) canvasHolder;
        Bitmap bitmap = holder.bitmap;
        Rect rectLayout = CanvasHolder.layoutRect(this.random, bitmap, 4, 4, false);
        CanvasHolder.attach(canvasHolder2, this.random, true,
                new DialogLambda(holder, this.color, rectLayout, 0));

        int size = this.targetSize;
        // The icon takes 62% of the target size and is centred.
        int icon_size = ActionDispatcher6.toPixels(0.62f * size);
        // Example: if toPixels gives 62 for a target of 100, the offset is (100 - 62) / 2 = 19 on
        // both axes.
        float offset = (float) (size - icon_size) / 2.0f;
        Canvas canvas = (Canvas) canvasHolder2.drawContext.canvas;
        int lastCanvasSave = canvas.save();
        canvas.translate(offset, offset);

        try {
            Drawable drawable = holder.resources.getDrawable(iconResId);

            // Tint at half opacity.
            float alpha = 0.5f;
            // 0.5 * 255 truncates to 127 (0x7F) in the alpha byte, and the colour's own alpha is
            // masked off: 0xFF336699 becomes 0x7F336699.
            DialogSections.tint(drawable, (((int) (alpha * 255.0f)) << 24) | (this.color.colorValue & 0xFFFFFF));
            drawable.setBounds(new Rect(0, 0, icon_size, icon_size));
            drawable.draw(canvas);

            // The cache fits one size only; a new target size replaces it, so alternating sizes
            // rebuild it on each call.
            if (holder.cachedSize != size) {
                holder.cache = new IconCache(size, 4);
                holder.cachedSize = size;
            }
            IconCache cache = holder.cache;
            // This covers cachedSize already matching the target while no cache was ever built.
            if (cache == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            cache.draw(DialogSections.scaled(icon, icon_size, 2), canvas, 255, 0, this.color.colorValue);
        } finally {
            // Restoring to the saved count undoes the translate.
            canvas.restoreToCount(lastCanvasSave);
        }

        return Unit.INSTANCE;
    }
}
