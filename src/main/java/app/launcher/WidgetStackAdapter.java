/*
 * List adapter that runs in one of two fixed modes chosen by its constructor: home tiles kept in a
 * SortedList, or widget stack elements kept in a plain list. Each override switches on the
 * viewType field to pick item storage, holder creation and binding for that mode. In tile mode,
 * holders come from TileFactory and each item binds itself; in widget mode, each holder inflates
 * widget_stack_element and is bound to a ClassSourceRecord. Removal and drops between items are
 * always refused. Clicks and long clicks are routed back to this adapter through listener objects.
 */
package app.launcher;

import kotlin.collections.EmptyList;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SortedList;

import dralalio.launcher.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class WidgetStackAdapter extends GlanceAdapterBase implements TileActionHandler, PreferenceStore {
    /**
     * Holds a List in widget mode and a SortedList of ListItem3 in tile mode; the widget list
     * starts empty and its entries are read as ClassSourceRecord.
     */
    public Object items;
    public final SurveyStepNine listener;
    public final Object host;
    public final Object parent;
    // 0: home tiles held in a sorted list, 1: widget stack elements held in a plain list
    public final int viewType;

    /**
     * Widget-mode constructor; parent must be a GlanceAdapterBase, or the cast throws
     * ClassCastException.
     */
    public WidgetStackAdapter(WidgetHostTileViewModel host, PreferenceStore parent, SurveyStepNine listener) {
        this.host = host;
        this.parent = (GlanceAdapterBase) parent;
        this.listener = listener;
        this.items = CollectionsKt.emptyList();
        viewType = 1;
    }


    @Override
    public void onAttached() {

    }


    @Override
    public void onDetached() {

    }


    @Override
    public int getItemViewType(int position) {
        switch(viewType) {
            case 0 -> {
                return ((ListItem3) ((SortedList)items).get(position)).viewType;
            }
            default -> {
                return super.getItemViewType(position);
            }
        }

    }


    @Override
    public boolean canRemoveItem(ListItem3 item) {
        return false;
    }


    @Override
    public ListItem3 getItemFor(ItemViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Returns null for a holder with no adapter position (-1) or a stale position past the
        // end, for example position 4 when the list holds 4 items.
        if (position == -1) {
            return null;
        } else if (position >= ((SortedList)items).size()) {
            return null;
        } else {
            return (ListItem3) ((SortedList)items).get(position);
        }
    }


    @Override
    public boolean selectItem(IconSource source, int flags) {
        int position = source.getAdapterPosition();

        if (position == -1) {
            return false;
        } else {
            ListItem3 item = (ListItem3) ((SortedList)items).get(position);
            if (item != null) {
                boolean accepted = item.isSelectable(flags);
                // A refused selection triggers a rebind of that position, so its view is redrawn
                // from the item's current state.
                if (!accepted) {
                    notifyItemChanged(position);
                }
                return accepted;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean canDropBetween(int nextViewType, int previousViewType) {
        return false;
    }


    @Override
    public void bindClickListener(IconSource source, View view) {
        view.setOnClickListener(new ActionClickListener(5, this, source));
    }


    @Override
    public void bindLongClickListener(IconSource source, View view) {
        view.setOnLongClickListener(new ViewLongClickListener(0, source, this));
    }

    @Override
    public void onViewAttached(IconSource source) {
    }

    @Override
    public void onViewDetached(IconSource source) {
    }

    @Override
    public final int getItemCount() {
        var size = 0;

        switch(viewType) {
            case 0 -> {
                size = ((SortedList)items).size();
            }
            default -> {
                size = ((List)items).size();
            }
        }
        return size;
    }


    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch(viewType) {
            case 0 -> {
                ((ListItem3) ((SortedList)items).get(position)).applyVisibility((IconSource) holder);
            }
            default -> {
                WidgetViewHolder widgetHolder = (WidgetViewHolder) holder;
                // The record is stored on the holder before updating, so onViewRecycled can reach
                // it later.
                ClassSourceRecord recorder = (ClassSourceRecord) ((List) items).get(position);
                View view = widgetHolder.itemView;
                widgetHolder.item = recorder;
                WidgetView tile = widgetHolder.updateWidgetView(recorder);
                if (tile != null) {
                    // Resizing is skipped while the item view still has zero width, which is the
                    // case before its first layout.
                    if (view.getWidth() != 0) {
                        tile.updateWidgetSize(view);
                    }

                }
            }
        }
    }



    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        switch(viewType) {
            case (1) -> {

                WidgetViewHolder widgetHolder = (WidgetViewHolder) holder;
                // Reapplies the stored record's widget view when a widget holder is recycled; tile
                // holders need no work here.
                ClassSourceRecord record = widgetHolder.item;
                if (record != null) {
                    widgetHolder.updateWidgetView(record);
                }
            }
            default -> {

            }
        }
    }


    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field, not the viewType parameter; the parameter is only
        // passed on to TileFactory in tile mode.
        switch (this.viewType) {

            case 0 -> {
                return TileFactory.createTile(viewType, parent, this, listener);
            }

            default -> {
                return new WidgetViewHolder(LazyFactory.inflate(parent, R.layout.widget_stack_element), ((WidgetHostTileViewModel)host), (PreferenceStore) (GlanceAdapterBase) this.parent, listener);
            }
        }
    }

    /**
     * Tile-mode constructor; ItemOrderCallback, given this adapter, decides the SortedList's
     * order.
     */
    public WidgetStackAdapter(ResourceLoader host, SurveyStepNine listener, ResourceLoader parent) {
        this.host = host;
        this.listener = listener;
        this.parent = parent;
        viewType = 0;
        this.items = new SortedList(ListItem3.class, new ItemOrderCallback(this, 0));
    }


}
