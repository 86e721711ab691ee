package app.launcher;

import android.view.View;

/**
 * What the tiles of a list ask their adapter: which item a row shows, whether it may be selected,
 * removed or dropped between two others, and the click listeners to give its view.
 */
public interface TileActionHandler {
    void onAttached();

    void onDetached();

    boolean canRemoveItem(ListItem3 item);

    ListItem3 getItemFor(ItemViewHolder holder);

    boolean selectItem(IconSource source, int flags);

    boolean canDropBetween(int nextViewType, int previousViewType);

    void bindClickListener(IconSource source, View view);

    void bindLongClickListener(IconSource source, View view);

    void onViewAttached(IconSource source);

    void onViewDetached(IconSource source);
}
