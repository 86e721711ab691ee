package app.launcher;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

/**
 * A section of the home list (the media section is one): built with the home screen and the
 * scope the home list's screens run in, it follows the home screen's item store and is told of
 * each changed feed; it says which of its items show and where one of them sits.
 */
public abstract class BaseFeatureSection implements BatchGroupListener {
    public final HomeScreen homeScreen;
    /** The scope the section starts its work in. */
    public final CoroutineScope launchScope;

    public BaseFeatureSection(HomeScreen homeScreen, NodeScope scope) {
        this.homeScreen = homeScreen;
        this.launchScope = scope;
        homeScreen.eventProvider.register(this);
    }

    /** A feed of the item store changed. */
    public abstract void onListChanged(FeedList list);

    /** The items the section shows now. */
    public abstract Collection visibleItems();

    /** Where the item sits among the shown items, or null when it is not shown. */
    public abstract ItemPosition getItemAt(SectionItem item);

    @Override
    public void onSetsChanged(Set added, Set removed, Set changed) {
    }

    @Override
    public final void onGroupUpdated(FeedList group, List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged) {
        onListChanged(group);
    }
}
