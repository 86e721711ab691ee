/*
 * Turns each tile's layout id, used as its view type, into a matching view holder. The constructor
 * stores the providers and sets the default span count. It then gathers the layout ids of custom
 * tiles from the inherited tileSource into layoutIds. createViewHolder checks the fixed sheet
 * layouts first, then that set, and throws for any other view type.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SheetTileAdapter extends BaseTileAdapter {
    public final ActionDispatcher4 subheaderProvider;
    public final DividerProvider dividerProvider;
    public final Scope2 buttonProvider;
    public final TileScope tileProvider;
    public final ColorSettings radioProvider;
    public final SwitchProvider switchProvider;
    public final Set layoutIds;
    /**
     * Starts at 3 for every new adapter.
     */
    public int spanCount;

    public SheetTileAdapter(List list, ActionDispatcher4 subheaderProvider, DividerProvider dividerProvider, Scope2 buttonProvider, TileScopeImpl tileProvider, ColorSettings radioProvider, SwitchProvider switchProvider) {
        super(TileType.class, list);
        this.subheaderProvider = subheaderProvider;
        this.dividerProvider = dividerProvider;
        this.buttonProvider = buttonProvider;
        this.tileProvider = tileProvider;
        this.radioProvider = radioProvider;
        this.switchProvider = switchProvider;
        this.spanCount = 3;
        TileSource tileSource = this.tileSource;
        // Layout ids of the custom tiles, used to pick their view holder
        Iterator iterator = SequenceUtils.transform(SequenceUtils.wrap(new FeedIterator(4,
                tileSource)), LayoutEntryMappers.MAPPER).iterator();
        // An empty sequence gives the shared empty set, and one id gives a singleton. More ids go
        // into a LinkedHashSet, which keeps first-seen order and drops duplicates: ids A, B, A
        // become {A, B}.
        Set ids;
        if (!iterator.hasNext()) {
            ids = EmptyCollections.EMPTY_SET;
        } else {
            Integer layoutId = ((LayoutEntry) iterator.next()).layoutId;
            if (!iterator.hasNext()) {
                ids = Collections.singleton(layoutId);
            } else {
                LinkedHashSet set = new LinkedHashSet<>();
                set.add(layoutId);
                while (iterator.hasNext()) {
                    set.add(((LayoutEntry) iterator.next()).layoutId);
                }
                ids = set;
            }
        }
        layoutIds = ids;
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int viewType) {
        // All six tile layouts share one holder type.
        if (viewType == R.layout.dialog_sheet_tile_checkbox || viewType == R.layout.dialog_sheet_tile_radio_button || viewType == R.layout.dialog_sheet_tile_no_selection_indicator || viewType == R.layout.dialog_sheet_tile_switch || viewType == R.layout.dialog_sheet_tile_caret_indicator || viewType == R.layout.dialog_sheet_tile_button_centered) {
            return new TileViewHolder(this, view);
        } else if (viewType == R.layout.dialog_sheet_message || viewType == R.layout.dialog_sheet_message_centered) {
            return new MessageViewHolder(this, view);
        } else if (viewType == R.layout.dialog_sheet_button_primary) {
            // Primary and secondary buttons share a class and differ only by this flag.
            return new TouchGestureTracker(this, view, true);
        } else if (viewType == R.layout.dialog_sheet_button_secondary) {
            return new TouchGestureTracker(this, view, false);
        } else if (viewType == R.layout.dialog_sheet_tile_subheader) {
            return new SubheaderViewHolder(this, view);
        } else if (viewType == R.layout.dialog_sheet_tile_divider) {
            return new SimpleViewHolder(view, 10);
        } else if (this.layoutIds.contains(viewType)) {
            return new CustomTileViewHolder(this, view);
        } else {
            // A view type that is neither fixed nor a custom tile id fails fast.
            throw new SwitchCaseException(viewType);
        }
    }
}
