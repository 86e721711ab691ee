package app.launcher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The row of an item's long-press menu that shows its pinned options (DetailsPopup.pinnedSections)
 * as icons side by side; a tap on an icon goes to the menu's click handler as a tap on its row.
 */
public final class PinnedOptionsRow extends LayoutTypeItem {
    public final DetailsPopup popup;

    public PinnedOptionsRow(DetailsPopup popup) {
        super(OptionType.PINNED_ROW, IdGenerator.counter.getAndIncrement(), 5);
        this.popup = popup;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        ViewGroup row = (ViewGroup) holder.itemView;
        row.removeAllViews();
        for (Object obj : popup.pinnedSections) {
            OptionItem option = (OptionItem) obj;
            ImageView icon = new ImageView(row.getContext());
            icon.setImageResource(option.iconRes);
            icon.setContentDescription(option.title);
            icon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            icon.setOnClickListener(v -> popup.adapter.clickHandler.invoke(option, holder, v));
            row.addView(icon);
        }
    }
}
