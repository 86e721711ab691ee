package app.launcher;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Base of the animatable float properties (ViewFloatProperty, PropertyAccessor), holding as well
 * the small static helpers the app calls under this name: drawable tinting and sizing, the sections
 * of a dialog sheet, a coroutine channel and a few formatting helpers.
 */
public abstract class DialogSections extends FloatPropertyCompat<Object> {
    // The completion state a job reports while it still waits for its children.
    public static final Object PENDING = new Object();

    public DialogSections() {
        super("DialogSections");
    }

    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void applyTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    public static Drawable createPair(Drawable drawable, int color) {
        return tintDrawable(drawable, color);
    }

    /** The drawable drawn size by size pixels (its own size when size is 0 or bit 2 of mask is set). */
    public static Drawable scaled(Drawable drawable, int size, int mask) {
        int width = (mask & 2) != 0 || size <= 0 ? drawable.getIntrinsicWidth() : size;
        int height = (mask & 2) != 0 || size <= 0 ? drawable.getIntrinsicHeight() : size;
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static Drawable scaleDrawable(Drawable drawable, int size, int mask) {
        return scaled(drawable, size, mask);
    }

    /** The bitmap scaled to size by size, or as it is when bit 1 of mask is set. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size, int mask) {
        if ((mask & 1) != 0 || size <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** Draws the drawable into a bitmap width pixels wide; bit 2 of mask keeps its own height. */
    public static Bitmap toBitmap(Drawable drawable, int width, int mask) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null && width <= 0) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = (mask & 2) != 0 ? Math.max(1, drawable.getIntrinsicHeight()) : w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap section(Drawable drawable, int width, int mask) {
        return toBitmap(drawable, width, mask);
    }

    public static long versionOf(PackageInfo packageInfo) {
        return PackageInfoCompat.getLongVersionCode(packageInfo);
    }

    public static String safeString(byte[] bytes) {
        return bytes == null ? "null" : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** A channel of the given capacity; onBufferOverflow is BufferOverflow's ordinal + 1. */
    public static Channel create(int capacity, int onBufferOverflow, int mask) {
        return ChannelKt.Channel(capacity, BufferOverflow.values()[UnboxedEnum.ordinal(onBufferOverflow)], null);
    }

    /** Puts a block of custom content, bound by binder, into the dialog sheet. */
    public static void addBlock(DialogBuilder dialog, Object binder, int layoutRes) {
        dialog.setContent(layoutRes, binder);
    }

    public static void addSection(DialogBuilder dialog, Object binder, int layoutRes) {
        dialog.setContent(layoutRes, binder);
    }
}
