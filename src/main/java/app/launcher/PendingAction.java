package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites edit screen the details popup goes to once an item was added to the favorites or
 * their editing was asked for (AppDetailsActionHandler 7, 10 and 11), built from the six states of
 * the home screen's event view-model store. As DetailScreen is built from the node dependencies
 * ScreenConfig hands on, this screen is built from the store's root state; the other states are
 * taken as the call passes them. Its rows are the favorites feed's items, in their order, each a picked app row: a tap unpicks it.
 */
public final class PendingAction extends ScopedNode {
    public PendingAction(Object rootState, Object contentState, Object headerState, Object footerState,
            Object panelState, Object overlayState) {
        super((NodeDependencies) rootState, Destination.EDIT_FEED, new int[] { BatchStore.FAVORITES }, false, null);
    }

    /** The favorites changed while the screen shows: its rows are the feed's items again, on the main thread. */
    @Override
    public void applyFilter(FeedList feedList, List list, List list2, List list3, List list4, boolean z) {
        if (feedList == ((BatchStore) eventProvider).favorites) {
            getNavigator().mainHandler.post(() -> {
                if (isCurrentScopeActive()) {
                    stackChanged();
                }
            });
        }
    }

    /** The rows last built, and the favourites' items (a new list at each change) they were built for. */
    private List rows;
    private List rowsFor;

    /** The same rows while the favourites stay, so the side alphabet hides and shows the rows the list shows (setVisible). */
    @Override
    public List getChildren() {
        List favorites = ((BatchStore) eventProvider).favorites.items;
        if (favorites == rowsFor) {
            return this.rows;
        }
        ArrayList rows = new ArrayList(favorites.size());
        for (Object item : favorites) {
            rows.add(new AppPickRow((AppItem) item, true, ((BatchStore) eventProvider).favorites));
        }
        this.rows = rows;
        this.rowsFor = favorites;
        return rows;
    }
}
