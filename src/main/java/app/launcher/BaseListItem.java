package app.launcher;

import android.view.View;

/**
 * Base of the home list's items: the row's view type, its content (label, key and click job) and
 * its id. A click on its view runs the content's job with the view's context.
 */
public abstract class BaseListItem implements Comparable<Object> {
    public final int baseViewType;
    public final ItemContent content;
    public final long id;
    public final Object tag;

    public BaseListItem(int viewType) {
        this(viewType, null, IdCounter.nextId.getAndIncrement(), null, 14);
    }

    /** mask marks the arguments left to default: bit 2 the id, bit 3 the tag. */
    public BaseListItem(int viewType, ItemContent content, long id, Object tag, int mask) {
        this.baseViewType = viewType;
        this.content = content;
        this.id = (mask & 4) != 0 ? IdCounter.nextId.getAndIncrement() : id;
        this.tag = (mask & 8) != 0 ? null : tag;
    }

    public int getViewType() {
        return this.baseViewType;
    }

    public int getFlags() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    /** Performs the item's own action; an item without one does nothing. */
    public boolean perform(int modifier) {
        return false;
    }

    public int getStateOrdinal() {
        return -1;
    }

    /** Items sort by view type, then by id. */
    @Override
    public int compareTo(Object other) {
        BaseListItem item = (BaseListItem) other;
        int byType = Integer.compare(getViewType(), item.getViewType());
        return byType != 0 ? byType : Long.compare(this.id, item.id);
    }

    /** Clicking the item's view runs its content's job. */
    public void bindView(ItemHost host, ItemViewHolder holder, View view) {
        ItemContent content = this.content;
        if (content != null && content.job != null) {
            content.job.invoke(view.getContext(), null);
        }
    }

    /** Binds the holder's row to this item: its label becomes the row's description and shows in its label view. */
    public void bindHolder(ItemViewHolder holder) {
        ItemContent content = this.content;
        if (content != null && content.label != null) {
            holder.view.setContentDescription(String.valueOf(content.label));
        }
        android.widget.TextView labelView = holder.view.findViewById(dralalio.launcher.R.id.label_text_view);
        if (labelView != null) {
            boolean shown = content != null && content.label != null;
            labelView.setVisibility(shown ? View.VISIBLE : View.GONE);
            labelView.setText(shown ? (content.label instanceof CharSequence ? (CharSequence) content.label : String.valueOf(content.label)) : null);
        }
    }
}
