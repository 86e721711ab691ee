/*
 * Relays feed state changes to registered HomeScreen listeners. The constructor treats the
 * provider as a BatchStore, remembers its favorites and cache lists, and registers itself there. A
 * later dispatch for either of those lists makes each listener refresh its widgets from that list,
 * while changes to other lists are ignored.
 */
package app.launcher;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListenerBroadcaster implements FeedChangeListener {

    public final FeedList fromState;
    public final FeedList toState;
    public final ArrayList listeners;

    public ListenerBroadcaster(EventDaoProvider provider) {
        this.listeners = new ArrayList();
        BatchStore packageStoreFass = ((BatchStore) provider);
        this.fromState = packageStoreFass.favorites;
        this.toState = packageStoreFass.cache;
        // Registration comes last so both watched lists are set before any callback can reach this
        // object.
        packageStoreFass.register(this);
    }

    @Override
    public final void dispatchStateChange(FeedList state, List added, List removed, List removedSectionBuckets, List removedSections, boolean singleInsert, boolean updateImmediately) {
        if (state.equals(fromState) || state.equals(toState)) {
            if (state.equals(fromState) || state.equals(toState)) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    HomeScreen listener = (HomeScreen) listeners.get(i);
                    // Listeners refresh only when updateImmediately is false; otherwise none of
                    // them is told of the change.
                    if (!updateImmediately) {
                        listener.updateHomeWidgets(state);
                    }
                }
            } else {
                throw new SwitchCaseException(state);
            }
        }
    }

    @Override
    public final void onFilterChanged(Set newFilter, Set addedItems, Set removedItems) {

    }
}
