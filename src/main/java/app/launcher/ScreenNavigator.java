/*
 * Controls which screen the launcher shows and keeps the item list that screens display in step
 * with it. setScreen is the one place in this class that changes currentScreen. It stops the old
 * node, attaches the new one, publishes its key to the LiveData and refreshes the state held by
 * screenStack. navigate, navigateToRoot, executeDbOperation and resetToRoot each build or pick a
 * node and pass it to setScreen. The list lives in screenStore: setItems replaces it, and
 * requestFocusAt and evictExpired walk it by adapter position. The device-state registry and the
 * event store, both registered in the constructor, call back into onGroupUpdated and enqueueEvent.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ScreenNavigator
        implements ScrollPresenterContract, ListChangeListener, BatchGroupListener {
    public final ComponentHolder adapter;
    public final ServiceHolder recyclerView;
    public final EventDaoProvider screenData;
    public final ActivityHost owner;
    public final HideAppsPrompt host;
    public final ScreenConfig config;
    public final TransitionFactory transitionFactory;
    public final LauncherConfig navigationMode;
    public final BreakerHost screenStack;
    public final EventViewModelStore viewModel;
    public final LinkScreenOwner screenStore;
    public final ListTouchHelper touchHelper;
    public final TransitionTracker transitionTracker;
    /**
     * enqueueEvent posts updateRunnable only when this list is empty before the add, so targets
     * added while it already holds entries do not post again.
     */
    public final ArrayList pendingEvents;
    /**
     * Bound to the main looper, so updateRunnable runs on the UI thread.
     */
    public final Handler mainHandler;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData liveData;
    public final TaskRunnable updateRunnable;
    public final ArrayList listeners;
    /**
     * The constructor leaves this null; onGroupUpdated calls requestUpdate on it, so it must be
     * set before a matching group update arrives.
     */
    public ScopedTask lastFocus;
    /**
     * setScreen calls onStop on this value, so it must hold a screen before the first switch.
     */
    public ScopedNode currentScreen;
    /**
     * The constructor does not set this; navigateToRoot, resetToRoot and onGroupUpdated all read
     * it.
     */
    public HomeScreen rootScreen;
    /**
     * True only while setScreen swaps screens; a nested setScreen call in that window throws.
     */
    public boolean isTransitioning;
    public boolean isActive;
    /** Set by the start (AppInitializer): the screens' session and the home and page controllers. */
    public NavigatorSession session;
    public HomeController homeController;
    public PageController pageController;
    /** What the start builds the page controller with. */
    public final PageBindings pageBindings = new PageBindings();

    /**
     * deviceStateProvider must be a BadgeSetting and eventDaoProvider a BatchStore, or the casts
     * at the end throw ClassCastException.
     */
    public ScreenNavigator(
            ComponentHolder componentHolder,
            ServiceHolder serviceHolder,
            EventDaoProvider eventDaoProvider,
            ActivityHost activityHost,
            HideAppsPrompt screenHost,
            ScreenConfig config,
            TransitionFactory screenTransitionFactory,
            LauncherConfig launcherConfig,
            BreakerHost circuitBreakerHost,
            EventViewModelStore eventViewModelProvider,
            SurveyStepNine stepViewModel,
            ErrorState errorState,
            TouchHelperState state,
            MarkerInterface3 activityVisibility,
            DeviceStateProvider deviceStateProvider) {
        this.adapter = componentHolder;
        this.recyclerView = serviceHolder;
        this.screenData = eventDaoProvider;
        this.owner = activityHost;
        this.host = screenHost;
        this.config = config;
        this.transitionFactory = screenTransitionFactory;
        this.navigationMode = launcherConfig;
        this.screenStack = circuitBreakerHost;
        this.viewModel = eventViewModelProvider;

        // The list owner gets this navigator, so its item list and notifier are reached through
        // screenStore.
        this.screenStore =
                new LinkScreenOwner(
                        this, errorState, activityVisibility, launcherConfig, stepViewModel);
        this.isActive = true;
        this.touchHelper = new ListTouchHelper(screenStore, state);
        this.transitionTracker = new TransitionTracker();
        this.pendingEvents = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One LiveData instance backs both stateLiveData and liveData, so observers of either see
        // the key that setScreen publishes.
        MutableLiveData liveData = new MutableLiveData();
        this.stateLiveData = liveData;
        this.liveData = liveData;
        this.updateRunnable = new TaskRunnable(8, this);
        this.listeners = new ArrayList();

        // Registration comes last, so every final field is already assigned when callbacks start.
        DeviceStateProvider deviceStateProvider2 = deviceStateProvider;
        ((BadgeSetting) deviceStateProvider2).registry.register(this);
        ((BatchStore) eventDaoProvider).register(this);
    }

    /**
     * Binds the i-th qualifying item, counting from 1 and starting at the first visible position.
     * An item qualifies if it is not a header, has an IconSource holder and has a focusable view.
     * Example: first visible position 4, with only items 4 and 6 qualifying; i=2 binds item 6 with
     * navigationMode. If fewer than i items qualify, nothing is bound.
     */
    public final void requestFocusAt(CompositeTouchListener compositeTouchListener, int i) {
        if (i <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        CompositeTouchListener compositeTouchListener2 = compositeTouchListener;
        RecyclerView.LayoutManager layoutManagerCompat =
                compositeTouchListener2.recyclerView.getLayoutManager();
        Integer num = null;
        if (layoutManagerCompat instanceof LinearLayoutManager) {
            int firstPosition =
                    ((LinearLayoutManager) layoutManagerCompat).findFirstVisibleItemPosition();
            if (firstPosition != -1) {
                num = Integer.valueOf(firstPosition);
            }
        }
        // If the layout manager is not linear, or it reports no visible item (-1), the scan starts
        // at 0.
        int intValue = num == null ? 0 : num.intValue();
        LinkScreenOwner linkScreenOwner = this.screenStore;
        int size = linkScreenOwner.items.size();
        int i2 = 1;
        for (int i3 = intValue; i3 < size; i3++) {
            ListItem3 listItem3 = (ListItem3) linkScreenOwner.items.get(i3);
            RecyclerView.ViewHolder viewHolder =
                    compositeTouchListener2.recyclerView.findViewHolderForAdapterPosition(i3);
            IconSource iconSource =
                    viewHolder instanceof IconSource
                            ? (IconSource) viewHolder
                            : null;
            // Positions with no IconSource holder are skipped without counting. This includes
            // positions that are not laid out, where findViewHolderForAdapterPosition gives null.
            if (iconSource != null) {
                View view = iconSource.view;
                // Only focusable, non-header items are counted.
                if (!((Object) listItem3 instanceof HeaderItem) && view.isFocusable()) {
                    if (i2 == i) {
                        listItem3.bind(
                                this.navigationMode, iconSource, view);
                        return;
                    }
                    i2++;
                }
            }
        }
    }

    /**
     * Returns the key of the current screen; setScreen publishes this value to stateLiveData after
     * each switch.
     */
    public final Destination getScreen() {
        ScopedNode scopedNode = this.currentScreen;
        if (scopedNode == null) {
            scopedNode = null;
        }
        return scopedNode.key;
    }

    /**
     * Does nothing; single-item change callbacks are ignored here.
     */
    @Override
    public final void onItemChanged(int i, NotificationItem notificationItem) {}

    /**
     * Replaces screenStore's items and reports the change to its notifier. An empty old list gets
     * the new one inserted as one range. With z true, the whole old range is removed and then the
     * new one is inserted: 5 old and 3 new items give remove(0,5), then insert(0,3). Otherwise
     * DiffUtil compares the two lists.
     */
    public final void setItems(List list, boolean z) {
        LinkScreenOwner linkScreenOwner = this.screenStore;
        List list2 = linkScreenOwner.items;
        ItemRangeNotifier notifier = linkScreenOwner.notifier;
        if (list2.isEmpty()) {
            linkScreenOwner.items = list;
            notifier.notifyRangeInserted(0, list.size());
            return;
        }
        if (z) {
            notifier.notifyRangeRemoved(0, linkScreenOwner.items.size());
            linkScreenOwner.items = list;
            notifier.notifyRangeInserted(0, list.size());
        } else {
            // calculateDiff runs on the calling thread over both whole lists. The old list is read
            // before applyDiff receives the new list with the result.
            linkScreenOwner.applyDiff(
                    list,
                    DiffUtil.calculateDiff(
                            new ListDiffCallback(
                                    22,
                                    linkScreenOwner.items,
                                    list)));
        }
    }

    @Override
    public final void onSetsChanged(Set set, Set set2, Set set3) {}

    /**
     * Returns early when z2 is true or subtype is not 1. Otherwise it reports one ItemKey as
     * CHANGED to rootScreen and then asks lastFocus for an update.
     */
    @Override
    public final void onGroupUpdated(
            FeedList feedList, List list, List list2, List list3, List list4, boolean z, boolean z2) {
        if (z2 || feedList.subtype != 1) {
            return;
        }
        ItemKeyCompanion companion = ItemKey.Companion;
        int i = feedList.type;
        companion.getClass();
        // The packed value holds its id in the low 24 bits and its kind in the high 8 bits.
        List singletonList =
                Collections.singletonList(new ItemKey(i & 16777215, i >>> 24));
        HomeScreen homeScreen = this.rootScreen;
        if (homeScreen == null) {
            homeScreen = null;
        }
        homeScreen.onPackagesChanged(
                PackageChange.CHANGED, singletonList);
        ScopedTask refreshTarget = this.lastFocus;
        if (refreshTarget == null) {
            refreshTarget = null;
        }
        refreshTarget.requestUpdate();
    }

    @Override
    public final void onDetached() {}

    /**
     * Rebinds time labels rather than removing items. Each ViewNodeItem whose formatter's
     * nextUpdateTime has passed gets a change notice at its position. Items with no formatter, and
     * items that are not ViewNodeItems, only advance the index.
     */
    @Override
    public final void evictExpired() {
        // The clock is read once, so every item is compared against the same instant.
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkScreenOwner linkScreenOwner = this.screenStore;
        int i = 0;
        for (Object obj : linkScreenOwner.items) {
            int i2 = i + 1;
            // Throws if the position counter wraps past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Object listItem3 = obj;
            if (!(listItem3 instanceof ViewNodeItem)) {
                i = i2;
            } else {
                RelativeTimeFormatter relativeTimeFormatter =
                        ((ViewNodeItem) listItem3)
                                .listener.getContent().timeFormatter;
                if (relativeTimeFormatter != null
                        && jCurrentTimeMillis > relativeTimeFormatter.nextUpdateTime) {
                    linkScreenOwner.notifier
                            .notifyChanged(i, 3, 1);
                }
                i = i2;
            }
        }
    }

    /**
     * Builds a DetailScreen from the request, the item and config's collaborators, then switches
     * to it; the boolean from setScreen is dropped.
     */
    public final void navigate(AppItem appItem, ScreenRequest request) {
        setScreen(
                new DetailScreen(
                        request,
                        appItem,
                        this.config.repository,
                        this.config.settings,
                        this.config.iconLoader,
                        this.config.scheduler,
                        this.config.analytics,
                        this.config.dispatcher,
                        this.config.shortcuts,
                        this.config.widgets,
                        this.config.clock));
    }

    /**
     * Returns false with no switch when the node equals the current one, and true after a switch.
     */
    public final boolean setScreen(ScopedNode scopedNode) {
        // Each listener must be a BaseActivity with registration enabled, or this throws
        // IllegalStateException after earlier listeners already ran launchHome. The loop runs even
        // when the switch turns out to be a no-op.
        ArrayList listeners = this.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object listener = listeners.get(index);
            index++;
            BaseActivity activity = (BaseActivity) listener;
            if (!activity.isRegistrationEnabled()) {
                throw new IllegalStateException("Check failed.");
            }
            activity.launchHome();
        }
        ScopedNode scopedNode2 = this.currentScreen;
        if (Intrinsics.areEqual(scopedNode2 == null ? null : scopedNode2, scopedNode)) {
            return false;
        }
        // Guards against re-entry from onStop, cancelScope or attachScope during a switch in
        // progress.
        if (this.isTransitioning) {
            throw new IllegalArgumentException("Updated screen during screen transition");
        }
        this.isTransitioning = true;
        ScopedNode scopedNode3 = this.currentScreen;
        if (scopedNode3 == null) {
            scopedNode3 = null;
        }
        // The old screen is stopped, and its scope cancelled if animated, while it is still
        // current. The new node's scope is attached only after the swap.
        scopedNode3.onStop();
        ScopedNode scopedNode4 = this.currentScreen;
        if ((scopedNode4 == null ? null : scopedNode4).isAnimated()) {
            ScopedNode scopedNode5 = this.currentScreen;
            (scopedNode5 == null ? null : scopedNode5).cancelScope();
        }
        this.currentScreen = scopedNode;
        if (scopedNode.isAnimated()) {
            scopedNode.attachScope();
        }
        // The flag is cleared before stackChanged and the LiveData update, so those steps may call
        // setScreen without throwing.
        this.isTransitioning = false;
        ScopedNode scopedNode6 = this.currentScreen;
        (scopedNode6 != null ? scopedNode6 : null).stackChanged();
        this.stateLiveData.setValue(getScreen());
        // When screenStack holds pending state, its next link is cleared and a refresh is
        // requested.
        CoroutineImpl pendingTask =
                ((AppCompatHost) this.screenStack).getState();
        if (pendingTask != null) {
            pendingTask.next = null;
            CoreUtils.refreshIfChanged(this.screenStack, null, true, null, 5);
        }
        return true;
    }

    /**
     * The host's store must be a BatchStore and its onboarding an OnboardingManager. With a
     * non-empty blacklist, it dispatches a PopRequest carrying z and both halves of the current
     * selection, then sets an onboarding flag. Otherwise it hands the host to a callback looked up
     * in the host's scope.
     */
    public final void popScreen(boolean z) {
        HideAppsPrompt screenHost = this.host;
        if (!((BatchStore) screenHost.store)
                .blacklist.isEmpty()) {
            ItemPair itemPair = screenHost.selection;
            screenHost.dispatch(
                    new PopRequest(z, itemPair.first, itemPair.second));
            ((OnboardingManager) screenHost.onboarding)
                    .setFlag(true, 8L);
            return;
        }
        CoreUtils.findEntry(
                screenHost.scope,
                new CallbackDispatcher(11, screenHost));
    }

    /**
     * Leaving the settings screen by Escape brings the home screen back to its root (see
     * navigateToRoot).
     */
    public final void executeDbOperation() {
        navigateToRoot();
    }

    /**
     * Returns setScreen's result, which is false when the root is already showing.
     */
    public final boolean navigateToRoot() {
        HomeScreen homeScreen = this.rootScreen;
        return setScreen(homeScreen == null ? null : homeScreen);
    }

    @Override
    public final void onAttach(AttachInfo attachInfo) {}

    /**
     * Wraps rootScreen in a new SearchToolbarController built from recyclerView's collaborators.
     * Because each call makes a new node, the switch happens unless equals matches it to the
     * current screen.
     */
    public final void resetToRoot() {
        HomeScreen homeScreen = this.rootScreen;
        if (homeScreen == null) {
            homeScreen = null;
        }
        setScreen(
                new SearchToolbarController(
                        homeScreen,
                        this.recyclerView.scheduler,
                        this.recyclerView.converter,
                        this.recyclerView.dispatcher,
                        this.recyclerView.store,
                        this.recyclerView.executor,
                        this.recyclerView.logger));
    }

    /**
     * Reports every query change as unhandled.
     */
    @Override
    public final boolean onQueryChanged(
            QuerySource querySource, CharSequence charSequence) {
        return false;
    }

    /**
     * Events with z false are dropped. The first target added to an empty list posts
     * updateRunnable; later ones only append while the list stays non-empty.
     */
    @Override
    public final void enqueueEvent(AppTarget target, EventInfo eventInfo, boolean z) {
        if (!z) {
            return;
        }
        ArrayList arrayList = this.pendingEvents;
        if (arrayList.isEmpty()) {
            this.mainHandler.post(this.updateRunnable);
        }
        arrayList.add(target);
    }
}
