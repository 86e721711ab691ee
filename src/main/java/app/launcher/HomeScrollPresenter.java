/*
 * Drives the home list's alphabet scrollbar by sending scroll requests to the host as ScrollEvents
 * and keeping LiveData for scrollbar and hint visibility up to date. The constructor registers it
 * with the host's presenters and reads the hide-scrollbar preference. commit records the screen
 * that last committed its rows. When the scrollbar hides, updateScrollbarState repeats any stored
 * scrollToItem request and makes hidden rows on that screen visible again. The hint held in
 * ScrollState is published only while the scrollbar is hidden.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// アルファベットスクロールで使用されるscroller
public final class HomeScrollPresenter implements ScrollPresenterContract, NodeStateListener {
    public final ActivityHost host;
    public final ScreenNavigator layout;
    public final ScrollState settings;
    public final ShortcutSource shortcutSource;
    /**
     * Stored by scrollToItem so that updateScrollbarState can repeat the request after the
     * scrollbar hides.
     */
    public ScopedNode pendingTarget;
    public AppItem pendingItem;

    public boolean hideScrollbar;
    /**
     * Starts as FALSE rather than empty, because scrollToItem unboxes its value and would throw on
     * null.
     */
    public final MutableLiveData scrollbarVisible;
    /**
     * Null until the first commit; while null, hiding the scrollbar restores no rows and repeats
     * no stored scroll.
     */
    public ScopedNode currentFolder;
    public boolean scrollToTopPending;
    public Object navigationState;
    public final MutableLiveData scrollbarLiveData;
    public final MutableLiveData hintVisible;
    /**
     * The rows the home list shows for the current screen; defaultItems are the home screen's.
     */
    public final MutableLiveData items = new MutableLiveData();
    public List defaultItems = java.util.Collections.emptyList();
    public boolean defaultsApplied;
    public ScopedNode activeNode;

    /**
     * host must be a RateActivityHost, or the cast throws ClassCastException.
     */
    public HomeScrollPresenter(SharedPreferences prefs, ActivityHost host, ScreenNavigator layout, ScrollState settings, ShortcutSource shortcutSource) {
        this.host = host;
        this.layout = layout;
        this.settings = settings;
        this.shortcutSource = shortcutSource;
        // False when the key has never been written.
        this.hideScrollbar = prefs.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false);
        this.scrollbarVisible = new MutableLiveData(Boolean.FALSE);
        this.navigationState = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.scrollbarLiveData = new MutableLiveData();
        this.hintVisible = new MutableLiveData();
        ((RateActivityHost)host).presenters.register(this);
        this.updateScrollbarVisibility();
    }

    /**
     * A screen of the home list committed its rows (ScopedNode.stackChanged, run for the screen the
     * navigator shows): the list shows them next, so that screen is the one the alphabet scroller
     * filters (SectionFastScroller) and whose hidden rows are shown again when the scrollbar hides.
     */
    @Override
    public final void commit(ScopedNode node) {
        this.currentFolder = node;
    }

    /**
     * The request is always stored, but SCROLL_TO_ITEM_INFO is dispatched only while the scrollbar
     * is hidden; otherwise it waits for updateScrollbarState(..., false).
     */
    public final void scrollToItem(AppItem item, ScopedNode node) {
        this.pendingItem = item;
        this.pendingTarget = node;
        if (!(Boolean)scrollbarVisible.getValue()) {
            ((RateActivityHost)host).scrollEvents.dispatch(ScrollEvent.SCROLL_TO_ITEM_INFO);
        }
    }

    /**
     * The chosen section has no row on the screen the list is on and the root screen is already
     * shown: the list goes back to its top.
     */
    public final void onSectionCleared() {
        scrollToTop();
    }

    public final void scrollToTop() {
        ((RateActivityHost)host).scrollEvents.dispatch(ScrollEvent.SCROLL_TO_TOP);
    }

    @Override
    public final void onAlphabetScrollStart() {
    }

    @Override
    public final void onAlphabetScrollCancel() {
        ((RateActivityHost)host).scrollEvents.dispatch(ScrollEvent.ALPHABET_SCROLL_CANCEL);
    }

    public final void updateScrollbarState(SectionFastScroller scroller, boolean visible) {
        scrollbarVisible.setValue(visible);

        if (visible) {
            // Halts any scroll in progress in the scroller's RecyclerView.
            scroller.recyclerHost.recyclerView.stopScroll();
        } else {
            List children = currentFolder != null ? currentFolder.getChildren() : null;
            if (children != null) {
                if (pendingItem != null && pendingTarget != null) {
                    scrollToItem(pendingItem, pendingTarget);
                }

                // Rows are restored only if the navigator still shows the screen that last
                // committed.
                if (Intrinsics.areEqual(this.layout.currentScreen, currentFolder)) {
                    // Make hidden items visible, notifying each contiguous run of changed items
                    int ind = 0;
                    var itemCount = 0;
                    // itemCount marks where the current run of hidden rows began. For visibility
                    // [shown, hidden, hidden, shown, hidden], rows 1 and 2 are notified as (1,2)
                    // when the shown row 3 is reached, and row 4 as (4,1) when the index reaches
                    // the end.
                    while (true) {
                        ListItem3 item;
                        if (ind < children.size() && !(item = (ListItem3)children.get(ind)).isVisible()) {
                            item.setVisible(true);
                        } else {
                            // temp is the length of the run of hidden rows that ends at ind; it is
                            // zero when there was none.
                            int temp = ind - itemCount;
                            if (temp > 0) {
                                this.layout.screenStore.notifyItemRangeChanged(itemCount, temp);
                            }
                            // Row ind is visible or past the end, so the next run can begin no
                            // earlier than ind + 1.
                            itemCount = ind + 1;
                            if (ind >= children.size()) {
                                break;
                            }
                        }
                        ind++;
                    }
                }
            }
        }
        this.settings.visible = visible;
        MutableLiveData hintLive = this.settings.hintLive;
        ButtonItem buttonItem = null;
        // The pending hint is shown only while the scrollbar is hidden; while it is shown, null
        // clears the hint.
        if (this.settings.pendingHint != null && !visible) {
            buttonItem = this.settings.pendingHint;
        }
        // LiveData notifies observers on every setValue, so the value is written only when it
        // changes.
        if (!Intrinsics.areEqual(hintLive.getValue(), buttonItem)) {
            hintLive.setValue(buttonItem);
        }
    }

    /**
     * isOk is false only when hideScrollbar is set and the HOME screen is showing. For example,
     * with hideScrollbar true it is false on HOME and true on every other screen.
     */
    public final void updateScrollbarVisibility() {
        boolean isShow = this.layout.getScreen() == Destination.HOME;
        boolean isOk = !this.hideScrollbar || !isShow;
        // Writes only when the value differs, which includes the first call while it is still
        // null.
        if (hintVisible.getValue() == null || !Intrinsics.areEqual(hintVisible.getValue(), isOk)) {
            hintVisible.setValue(isOk);
        }
    }
}
