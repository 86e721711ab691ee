/*
 * Builds the card shown after a wallpaper load fails. The constructor looks up the header,
 * description and button text views and fixes mode to 1. bind then fills the header with a tinted
 * alert icon and the loading-error message, hides the description, and shows the learn-more button
 * only when that text resource is non-empty.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlinx.coroutines.BuildersKt;

public final class WallpaperCardHolder extends BaseItemViewHolder {

    // 0: icon cell bound to its owner, 1: card shown when wallpapers fail to load
    public final int mode;
    // header text in mode 1, icon image in mode 0
    public final View mainView;
    // description text in mode 1, running icon load in mode 0
    public Object secondary;
    // button text in mode 1, owning holder in mode 0
    public final Object tertiary;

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
            // The switch has only a default branch, so every mode runs this error-card code, and
            // item must be an ErrorItem.
            default: {
                ErrorItem errorState = (ErrorItem) item;
                TextView linkButton = (TextView) tertiary;
                TextView linkContent = (TextView) secondary;
                Context context = this.itemView.getContext();
                TextView textView = (TextView) mainView;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // A null item throws here, before any view changes.
                errorState.getClass();
                Drawable icon = context.getDrawable(R.drawable.ic_ip_act_alert);
                DialogSections.applyTint(icon, ThemeAttrs.resolveColor(context, R.attr.primaryColorThin, null, 6));
                SpanUtils.appendSpan(builder, new CenteredImageSpan(icon, 1.8f, true));
                // The space keeps the message text apart from the icon span in front of it.
                builder.append(" ");
                builder.append(context.getText(R.string.error_loading_wallpapers));
                textView.setText(builder);
                linkContent.setVisibility(View.GONE);
                CharSequence sourceUrl1 = context.getText(R.string.button_learn_more);
                // With a null or empty string the button is hidden, and its old text is kept.
                boolean isLinkEmpty = sourceUrl1 == null || sourceUrl1.length() == 0;
                linkButton.setVisibility(isLinkEmpty ? View.GONE : View.VISIBLE);
                if (!isLinkEmpty) {
                    linkButton.setText(sourceUrl1);
                }
            }
        }
    }

}
