/*
 * Models a launcher list item that groups a non-empty list of app items under one owner app item.
 * A click runs the supplied listener. A long click opens a menu for the first grouped item, paired
 * with the owner. Binding pushes the settings' maxPriority onto the holder's view, and ordering is
 * delegated to ItemHelpers.compare.
 */
package app.launcher;

import android.view.View;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ActionListItem extends ListItem3 implements ClickableItem {
    public final AppItem owner;
    public final List items;
    public final FirstValue listener;
    public final ItemSettings callback;
    public final VersionCode version;

    public ActionListItem(final AppItem owner, final List items,
                          final FirstValue listener,
                          final ItemSettings callback) {
        super(57, 412316860427L);
        TileKindException.Companion.getClass();
        this.owner = owner;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.version = new VersionCode(1, 0, 6, 0);

        // Rejects an empty list here, so onLongClick can take the first element without checking
        // for emptiness.
        if (items.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final ItemVersion getVersion() {
        return this.version;
    }

    @Override
    public final void onClick(final ClickContext clickContext, final ItemViewHolder holder, final View view) {
        this.listener.run();
    }

    @Override
    public final boolean onLongClick(final LongClickContext menuContext, final ItemViewHolder holder, final View view) {
        // Only the first grouped item feeds the menu action; any others are ignored for the
        // long-click path.
        final Object x = CollectionsKt.first(this.items);
        final AppItemAction action = new AppItemAction(this.owner, (AppItem)x);
        ItemHelpers.showMenu(menuContext, action);
        // Returning true marks the long click as handled.
        return true;
    }

    @Override
    public final void bind(final ItemViewHolder holder) {
        LazyFactory.bindValue(holder.itemView, this.callback.maxPriority);
    }

    @Override
    public final int compareTo(final Object o) {
        return ItemHelpers.compare(this, (ListItem3)o);
    }

    @Override
    public final String toString() {
        return ItemHelpers.concat("Pwphsi(i=", LaunchDefaults.joinToString$default(this.items, null, null, null, 0, null, null, 63, null), ")");
    }
}
