/*
 * Holds one menu row's option, icon resource, title and summary, and binds them into the row's
 * view. Each of the three views is filled only when the layout has it, and it is hidden when its
 * value is absent, so one bind serves layouts with fewer parts.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A row of an item's long-press menu: its option, icon and title, with a line of explanation under
 * the title where it has one.
 */
public class OptionItem extends LayoutTypeItem {
    public final OptionType option;
    public final int iconRes;
    public final CharSequence title;
    public final CharSequence summary;

    /**
     * The option, id and tileType also go to the superclass, which keeps its own copy of the
     * option.
     */
    public OptionItem(OptionType option, long id, int iconRes, CharSequence title, CharSequence summary, int tileType) {
        super(option, id, tileType);
        this.option = option;
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        View view = holder.itemView;
        ImageView icon = view.findViewById(R.id.icon_image_view);
        if (icon != null) {
            // An iconRes of zero means no icon, so the image is cleared and its view hidden.
            Drawable drawable = iconRes != 0 ? view.getContext().getDrawable(iconRes) : null;
            icon.setImageDrawable(drawable);
            icon.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
        TextView titleView = view.findViewById(R.id.header_text_view);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        }
        TextView summaryView = view.findViewById(R.id.content_text_view);
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isExpandable() {
        // Only rows with a title count as expandable.
        return title != null;
    }
}
