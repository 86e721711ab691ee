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
 * Holder used in two modes, fixed by the constructor: 0 binds an icon cell to its owning holder, 1
 * shows the card for wallpapers that fail to load. The meaning of mainView, secondary and tertiary
 * depends on the mode.
 */
public final class WallpaperCardHolder extends BaseItemViewHolder {

    // 0: icon cell bound to its owner, 1: card shown when wallpapers fail to load
    public final int mode;
    // header text in mode 1, icon image in mode 0
    public final View mainView;
    // description text in mode 1, running icon load in mode 0
    public Object secondary;
    // button text in mode 1, owning holder in mode 0
    public final Object tertiary;

    /**
     * Mode 1: header, description and button text views come from the item layout.
     */
    public WallpaperCardHolder(View itemView) {
        super(itemView);
        this.mode = 1;
        this.mainView = (TextView) itemView.findViewById(R.id.header);
        this.secondary = (TextView) itemView.findViewById(R.id.description);
        this.tertiary = (TextView) itemView.findViewById(R.id.button_text);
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
            default: {
                ErrorItem errorState = (ErrorItem) item;
                TextView linkButton = (TextView) tertiary;
                TextView linkContent = (TextView) secondary;
                Context context = this.itemView.getContext();
                TextView textView = (TextView) mainView;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Throws NullPointerException here if the item is null.
                errorState.getClass();
                Drawable icon = context.getDrawable(R.drawable.ic_ip_act_alert);
                DialogSections.applyTint(icon, ThemeAttrs.resolveColor(context, R.attr.primaryColorThin, null, 6));
                SpanUtils.appendSpan(builder, new CenteredImageSpan(icon, 1.8f, true));
                builder.append(" ");
                builder.append(context.getText(R.string.error_loading_wallpapers));
                textView.setText(builder);
                // The description is always hidden in this mode.
                linkContent.setVisibility(View.GONE);
                CharSequence sourceUrl1 = context.getText(R.string.button_learn_more);
                // The button is shown only when the learn-more text is non-empty.
                boolean isLinkEmpty = sourceUrl1 == null || sourceUrl1.length() == 0;
                linkButton.setVisibility(isLinkEmpty ? View.GONE : View.VISIBLE);
                if (!isLinkEmpty) {
                    linkButton.setText(sourceUrl1);
                }
            }
        }
    }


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
}
