/*
 * Holds the views of a notification preview tile, looked up once in the constructor from the given
 * root view, and exposes its container, swipe container and expand state through ExpandableItem.
 * The short constructor turns a flags word into the ending-animator choice and delegates to the
 * full one. When the expand path is taken, the expand button gets its click listener through the
 * passed store. Without the ending animator, the arrow also gets a shadowed on-wallpaper icon and
 * is mirrored for right-to-left layouts.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public class NotificationPreviewTileViewModel extends ContentViewHolder
        implements ExpandableItem {
    public final View expandButton;
    public final ImageView expandButtonImage;
    public final TextView appNameText;
    public final TextView timeText;
    public final View separator;
    public final View container;
    public final View swipeContainer;
    public final boolean expandable;
    public final boolean expandEnabled;

    @Override
    public String toString() {
        // The result of the super call is discarded and a fixed string with masked fields is
        // returned.
        super.toString();
        return "Npvh{Stvh(ht=***, ct=***)}";
    }

    public NotificationPreviewTileViewModel(PreferenceStore highlightsList, View view, boolean expandable, int maxWidth, int flags) {
        // endingAnimator is on unless flag 0x20 is set
        this(highlightsList, view, expandable, maxWidth, true, (flags & 0x20) == 0);
    }

    public NotificationPreviewTileViewModel(PreferenceStore highlightsList, View view, boolean expandable, int maxWidth, boolean expandEnabled, boolean endingAnimator) {
        super(highlightsList, view, maxWidth, true, endingAnimator);

        this.expandable = expandable;

        // The app name, separator and time views are found inside the header view, not the root,
        // so the layout must nest them there.
        View findViewById = view.findViewById(R.id.header_view);
        this.appNameText = (TextView) findViewById.findViewById(R.id.app_name_text);
        this.separator = findViewById.findViewById(R.id.separator);
        this.timeText = (TextView) findViewById.findViewById(R.id.time);

        this.container = view.findViewById(R.id.container);
        this.swipeContainer = view.findViewById(R.id.swipe_container);
        this.expandEnabled = true;
        if (expandEnabled) {
            // The click listener is bound through highlightsList, which must also be a
            // TileActionHandler or the cast throws ClassCastException.
            this.expandButton = view.findViewById(R.id.expand_button);
            ImageView imageView = view.findViewById(R.id.expand_button_image);
            this.expandButtonImage = imageView;
            ((TileActionHandler) highlightsList).bindClickListener(this, this.expandButton);
            // Only without the ending animator is the arrow replaced by the shadowed drawable
            // tinted with the wallpaper shadow color.
            if (!endingAnimator) {
                InsetIcon.Companion.getClass();
                Context context = this.context;
                imageView.setImageDrawable(ShadowDrawables.buildShadow(context.getDrawable(R.drawable.ic_arrow_right_on_wallpaper),
                        context, 1.0f, ThemeAttrs.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6)));
                // Rotation depends on the resolved layout direction, so an unlaid or pending view
                // defers to a layout-change listener.
                if (!imageView.isLaidOut() || imageView.isLayoutRequested()) {
                    imageView.addOnLayoutChangeListener(new LayoutChangeListener3(0));
                } else {
                    // Layout direction 1 is right-to-left, where the arrow is turned 180 degrees
                    // to point the other way.
                    imageView.setRotation(imageView.getLayoutDirection() == 1 ? 180.0f : 0.0f);
                }
            }
        } else {
            // Without the expand path both button fields stay null, so callers must check them
            // before use.
            this.expandButton = null;
            this.expandButtonImage = null;
        }
    }

    @Override
    public boolean isExpandable() {
        return this.expandable;
    }

    @Override
    public final View getSwipeContainer() {
        return this.swipeContainer;
    }

    @Override
    public final View getContainer() {
        return this.container;
    }

    @Override
    public final boolean isExpandEnabled() {
        return this.expandEnabled;
    }
}
