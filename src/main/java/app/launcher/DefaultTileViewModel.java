package app.launcher;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;

/**
 * The default home tile row: its headline (header_text_view) in a layout of the given size, whether
 * it spans the full width and whether it can be deleted. The int-and-mask form takes the defaults
 * (full width, no delete); the boolean form has the default size 0.
 */
public class DefaultTileViewModel extends BaseViewHolder {
    public final Context context;
    public final TextView headlineTextView;
    public final int size;
    public final boolean isFullWidth;
    public final boolean supportsDelete;

    public DefaultTileViewModel(PreferenceStore store, View view, int size, boolean isFullWidth, boolean supportsDelete) {
        super(store, view, false);
        this.context = view.getContext();
        this.headlineTextView = this.textView;
        this.size = size;
        this.isFullWidth = isFullWidth;
        this.supportsDelete = supportsDelete;
        // The headline (an app's name in the list) is drawn in the chosen font's list style (FontSet's
        // small: each font type's own face, while the primary style keeps the system face in the
        // default, the bundled and the imported fonts' hybrid mode) at the chosen font size.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        FontSet fonts = koin == null ? null : ((FontManager) koin.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FontManager.class), null, null)).cachedFontSet;
        if (fonts != null && this.textView != null) {
            this.textView.setTypeface(fonts.getSmall().typeface);
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textView.getTextSize() * fonts.getSmall().scale);
        }
        // The list the row belongs to decides what a long press on it does.
        // and a tap reaches a row that takes one (a picker's app row, ClickableItem).
        if (store instanceof TileActionHandler) {
            ((TileActionHandler) store).bindLongClickListener(this, view);
            ((TileActionHandler) store).bindClickListener(this, view);
        }
    }

    public DefaultTileViewModel(PreferenceStore store, View view, int size, int defaultsMask) {
        this(store, view, size, true, false);
        sizeIcon(view, size);
    }

    /**
     * The row's icon at the size of the place the tile factory gives (IconSize counted from 1: 2 the home screen's,
     * 3 a popup's, 4 search's), as the look page's "Icon size" sets it (IconSizeManager).
     */
    static void sizeIcon(View view, int size) {
        ImageView icon = view.findViewById(R.id.icon_image_view);
        if (icon != null) {
            ((IconSizeManager) org.koin.java.KoinJavaComponent.get(IconSizeManager.class)).applyIconSize(icon, IconSize.values()[size - 1]);
        }
    }

    public DefaultTileViewModel(PreferenceStore store, View view, boolean isFullWidth, boolean supportsDelete, int defaultsMask) {
        this(store, view, 0, isFullWidth, supportsDelete);
    }
}
