package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlinx.coroutines.BuildersKt;

/**
 * Mode 0 of the shrinker-merged WallpaperCardHolder, which no caller constructs (WallpaperCardHolder
 * keeps mode 1, the wallpaper collection's error card): binds an icon cell to its owning holder.
 * Moved word for word; the meaning of mainView, secondary and tertiary depends on the mode.
 */
public final class WallpaperCardHolderOrphans extends BaseItemViewHolder {

    // 0: icon cell bound to its owner, 1: card shown when wallpapers fail to load
    public final int mode;
    // header text in mode 1, icon image in mode 0
    public final View mainView;
    // description text in mode 1, running icon load in mode 0
    public Object secondary;
    // button text in mode 1, owning holder in mode 0
    public final Object tertiary;


    /**
     * Mode 0: sizes the icon through the owner and wires click and long click to it.
     */
    public WallpaperCardHolder(ScopedHolder parentFragment, View itemView) {
        super(itemView);
        this.mode = 0;
        this.tertiary = parentFragment;
        View iconView = (ImageView) itemView.findViewById(R.id.icon_image_view);
        mainView = iconView;
        ((IconSizeManager) parentFragment.iconSizes).applyIconSize((ImageView) iconView, 2);
        parentFragment.setupClick(this, itemView, new ComponentFactory(16));
        ComponentFactory action = new ComponentFactory(17);
        itemView.setOnLongClickListener(new LongClickHandler2(this, action, parentFragment, 1));
    }

    @Override
    public final void bind(DisplayItem item) {
        switch (this.mode) {
            case 0: {
                IconItem data = (IconItem) item;
                ImageView icon = (ImageView) this.mainView;
                // A recycled holder may still have a load from an earlier bind, so it is dismissed
                // before the new drawable is set.
                CancellableTask pendingIcon = (ErrorSnackbar) this.secondary;
                if (pendingIcon != null) {
                    pendingIcon.dismiss(null);
                }
                icon.setImageDrawable(data.drawable);
                // A drawable that is not animated gets a load launched in the owner's scope, kept
                // in secondary for the next bind to dismiss. Otherwise the icon fades in from 0 to
                // 1 over 200 ms.
                if (!data.animated) {
                    this.secondary = LaunchDefaults.launch$default(((ScopedHolder) this.tertiary).scope, null, null, new IconLoadContinuation(data, this, null, 23), 3, null);
                } else {
                    icon.setAlpha(0.0F);
                    icon.animate().alpha(1.0F).setInterpolator(AnimationInterpolators.standard).setDuration(200L);
                }
                return;
            }
        }
    }
}
