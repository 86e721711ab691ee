/*
 * Base for screen nodes that a screen navigator switches between, each identified by its
 * Destination key and optionally linked to the parent screen it was opened over. The constructor
 * pulls shared services out of a NodeDependencies store, while the navigator and scroll presenter
 * stay lazy and are resolved on each access. attachScope registers the node for events, creates
 * its coroutine scope and adds it to the scope tree, and cancelScope undoes those steps. When the
 * stack changes, syncState pushes this screen's list into the shared presenter before the listener
 * and navigator are told.
 */
package app.launcher;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;

public abstract class ScopedNode extends ColumnFilter implements NodeCallbacks {
    public List children;
    public final Context context;
    public final SharedPreferences preferences;
    public final NodeScope scope;
    public final EventDaoProvider eventProvider;
    public boolean finished;
    public final ViewHandler viewHandler;
    public final Destination key;
    public final LazyValue2 navigator;
    public final ScopedNode parent;
    public List pendingEvents;
    public final TintMode priority;
    public CoroutineScopeImpl scopeJob;
    public final ScopeTree scopeTree;
    public final NodeStateListener stateListener;
    public final LogAction stopLog;
    public final LazyValue2 storage;
    public final boolean animated;
    /** The layout measures of the home screen (window, insets, toolbar) this screen is laid out by. */
    public final ScaleSpec currentFolder;

    public ScopedNode(NodeDependencies store, Destination key, int[] ids, boolean flag, ScopedNode node) {
        super(ids, flag);
        this.key = key;
        this.parent = node;
        this.navigator = store.navigator;
        this.storage = store.presenter;
        this.context = store.context;
        this.preferences = store.preferences;
        this.stateListener = store.stateListener;
        this.eventProvider = store.eventProvider;
        this.scopeTree = store.scopeTree;
        // Resolved immediately, unlike navigator and storage, which keep their lazy wrappers.
        this.stopLog = (LogAction) store.stopLog.getValue();
        this.viewHandler = store.viewHandler;
        this.scope = store.scope;
        this.currentFolder = store.scaleSpec;
        this.children = CollectionsKt.emptyList();
        this.animated = true;
        // Both children and pendingEvents start empty, so a new node publishes empty lists until a
        // subclass fills them.
        this.pendingEvents = CollectionsKt.emptyList();
        this.priority = TintMode.EMPHASIZED;
    }

    // Bit 0x10 of the mask makes the navigator's current screen the parent.
    public ScopedNode(NodeDependencies store, Destination key, int[] ids, int i) {
        // For example, a mask of 0x13 includes 0x10 and so takes the current screen as parent,
        // while 0x03 leaves the parent null; the flag passed up is always false.
        this(store, key, ids, false, (i & 16) != 0 ? ((ScreenNavigator) store.navigator.getValue()).currentScreen : null);
    }

    public List getChildren() {
        return this.children;
    }

    public final HomeScrollPresenter getStore() {
        return (HomeScrollPresenter) this.storage.getValue();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onScaleSpecChanged(ScaleSpec spec) {
    }

    public final boolean isCurrentScopeActive() {
        ScopedNode currentScreen = getNavigator().currentScreen;
        if (currentScreen == null) {
            currentScreen = null;
        }
        // areEqual calls equals, which compares keys, so any node with the same key as the current
        // screen counts as active.
        return Intrinsics.areEqual(currentScreen, this);
    }

    @Override
    public final void onDetached() {
    }

    public void attachView(View hostingView) {
        ((ViewHandlerImpl) this.viewHandler).bind(hostingView);
    }

    /**
     * Undoes attachScope: the scope job is cancelled, then the node leaves the scope tree and the
     * event registry.
     */
    public void cancelScope() {
        CoroutineScopeImpl coroutineScopeImpl = this.scopeJob;
        if (coroutineScopeImpl == null) {
            coroutineScopeImpl = null;
        }
        // toString supplies the node text, so the message reads "Scope of Ls(st=<key>) cancelled".
        CancellationException cancellation = new CancellationException("Scope of " + this + " cancelled");
        // initCause can succeed only once per exception, so this fixes the cause at null.
        cancellation.initCause(null);
        CoroutineScopeKt.cancel(coroutineScopeImpl, cancellation);
        this.scopeTree.nodes.removeNode(this);
        ((NodeRegistry) this.eventProvider).unregister(this);
    }

    /**
     * Only the active screen pushes items. HomeScreen restores the defaults once until another node
     * clears the flag; any other node publishes its pending events.
     */
    public final void syncState() {
        // Runs on every call, even when this screen is not current.
        getStore().updateScrollbarVisibility();
        if (isCurrentScopeActive()) {
            HomeScrollPresenter store = getStore();
            MutableLiveData items = store.items;
            if (this instanceof HomeScreen) {
                // Home applies the defaults once; later calls do nothing until another node resets
                // defaultsApplied below.
                if (!store.defaultsApplied) {
                    // The check skips setValue when the list already matches, so observers are not
                    // notified for an unchanged list.
                    if (!Intrinsics.areEqual(items.getValue(), store.defaultItems)) {
                        items.setValue(store.defaultItems);
                    }
                    store.defaultsApplied = true;
                    return;
                }
            } else {
                // Recording this node as active and clearing the flag lets the next sync of the
                // home screen reapply the defaults.
                store.activeNode = this;
                store.defaultsApplied = false;
                if (!Intrinsics.areEqual(items.getValue(), this.pendingEvents)) {
                    items.setValue(this.pendingEvents);
                }
            }
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopedNode)) {
            return false;
        }
        // Keys are compared by reference; hashCode hashes the same key, so equal nodes hash alike.
        return this.key == ((ScopedNode) obj).key;
    }

    /**
     * cancelScope reads the job created here and undoes each of these three steps.
     */
    public void attachScope() {
        ((NodeRegistry) this.eventProvider).register(this);
        this.scopeJob = PreferenceFactory.newScopeJob(this.scope);
        this.scopeTree.nodes.addNode(this);
    }

    public void finish() {
        this.finished = false;
    }

    @Override
    public void onResume() {
    }

    public int hashCode() {
        return Objects.hash(this.key);
    }

    public TintMode getPriority() {
        return this.priority;
    }

    /**
     * The presenter gets this screen's list first, the state listener then commits the node, and
     * the navigator finally receives getChildren with true as its second argument.
     */
    public void stackChanged() {
        syncState();
        this.stateListener.commit(this);
        getNavigator().setItems(getChildren(), true);
    }

    public ButtonItem getHostView() {
        return null;
    }

    public boolean navigateBack() {
        ScopedNode node = this.parent;
        // A home made again (its activity recreated) is the root in place of the destroyed home this screen was opened over.
        if (node instanceof HomeScreen && node != getNavigator().rootScreen) {
            node = getNavigator().rootScreen;
        }
        // With no parent, as for a node built without bit 0x10, back goes to the navigator's root;
        // either way the navigator's result is returned.
        return node != null ? getNavigator().setScreen(node) : getNavigator().navigateToRoot();
    }

    @Override
    public void onPause() {
    }

    public boolean onAction(int i, int i2) {
        return false;
    }

    public void save() {
    }

    public final ScreenNavigator getNavigator() {
        return (ScreenNavigator) this.navigator.getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        // A key printing as X gives "Ls(st=X)".
        return "Ls(st=" + this.key + ')';
    }

    public ActionConfig getActionConfig() {
        return null;
    }

    /**
     * What the search toolbar shows while this screen is current (the search screen's text and
     * button); screens without a toolbar of their own have none.
     */
    public Object createAnimation() {
        return null;
    }

    public boolean onFabOffset(FloatingActionButton button, float f) {
        return false;
    }

    @Override
    public void applyFilter(FeedList feedList, List list, List list2, List list3, List list4, boolean z) {
    }

    public boolean isAnimated() {
        return this.animated;
    }
}
