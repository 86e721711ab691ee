package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

/**
 * Draws the launcher's app icons (Koin singleton, ServiceFactory3 case 3): at the icon density it
 * was given, into bitmaps of the system's app icon size (an icon already drawn into a bitmap, its own
 * size), badged for a work profile.
 */
public final class AccountHandler implements AccountUpdater {
    public final Context context;
    public final int density;

    public AccountHandler(Context context, Marker6 marker6, EventDispatcher eventDispatcher, int density) {
        this.context = context;
        this.density = density;
    }

    /**
     * The icon drawn into a bitmap of the app icon size, with the badge of the user it belongs to
     * (none for the device's own user, or a null user). A legacy icon is shrunk to the safe zone of
     * an adaptive one when shrinkNonAdaptiveIcons is set.
     */
    public final BitmapIcon createItem(Drawable icon, UserHandle user, boolean shrinkNonAdaptiveIcons) {
        // An icon the launcher already drew (an app's row icon, an Anycons style's at the launcher's icon size) keeps its size.
        int size = icon instanceof BitmapIcon ? ((BitmapIcon) icon).bitmap.getWidth() : this.context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int inset = 0;
        if (shrinkNonAdaptiveIcons && !(icon instanceof AdaptiveIconDrawable)) {
            float scale = 1f / (1f + 2f * AdaptiveIconDrawable.getExtraInsetFraction());
            inset = Math.round(size * (1f - scale) / 2f);
        }
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(canvas);
        if (user != null && !user.equals(Process.myUserHandle())) {
            Drawable badged = this.context.getPackageManager().getUserBadgedIcon(new BitmapDrawable(this.context.getResources(), bitmap), user);
            bitmap = DialogSections.toBitmap(badged, size, 0);
        }
        return new BitmapIcon(bitmap);
    }
}
