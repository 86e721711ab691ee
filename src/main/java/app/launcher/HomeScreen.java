package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The root screen of the home list: the home rows (favourites, widgets and the app list) that the
 * home scroll presenter keeps as its default items. It shows them again when packages change while
 * it is the current screen, and holds the home widgets and whether the list is being edited.
 */
public final class HomeScreen extends ScopedNode {
    public final GlanceAdapterBase adapter;
    public boolean showMostUsedTutorial;
    public List widgets = Collections.emptyList();
    public int gridSpec;
    public int maxSlot;
    public boolean editMode;
    /** The home list's media section (set by the section it is built with); it knows whether a hearing aid was seen. */
    public HearingAidMediaSection tutorialManager;
    /** Told through sendMediaPlayerState when a media player attaches to or detaches from the home list. */
    public KustomVariableBridge mediaView;
    /** The media player item attached to the home list; null when none. */
    public HomeItem mediaPlayer;

    public HomeScreen(NodeDependencies dependencies, GlanceAdapterBase adapter) {
        super(dependencies, Destination.HOME, new int[0], false, null);
        this.adapter = adapter;
        this.showMostUsedTutorial = preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }

    @Override
    public List getChildren() {
        return getStore().defaultItems;
    }

    /**
     * Packages of the items with these keys changed: the rows are shown again while the home
     * screen is the current one.
     */
    public void onPackagesChanged(Object kind, List keys) {
        if (!keys.isEmpty() && isCurrentScopeActive()) {
            stackChanged();
        }
    }

    /**
     * The feed holding the home widgets changed: its items become the home widgets.
     */
    public void updateHomeWidgets(FeedList feed) {
        this.widgets = feed.items;
        this.maxSlot = feed.items.size();
        if (isCurrentScopeActive()) {
            stackChanged();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** The tint behind all apps and search (TINT_ALL_APPS_AND_SEARCH_BACKGROUND), set when that switch changes. */
    public TintMode scrollbar;
}
