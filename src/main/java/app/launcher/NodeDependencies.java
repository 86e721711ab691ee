package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What every screen of the home list is built with: the navigator and the home scroll presenter
 * (both resolved on first use), the context and preferences, the listener told when a screen
 * committed its rows, the item store whose changes screens follow, the tree of live screens, the
 * log written when a screen stops, the handler of the hosting view, the parent coroutine scope and
 * the layout measures (ScaleSpec) the screens place their rows by.
 */
public class NodeDependencies {
    public final LazyValue2 navigator;
    public final LazyValue2 presenter;
    public final Context context;
    public final SharedPreferences preferences;
    public final NodeStateListener stateListener;
    public final EventDaoProvider eventProvider;
    public final ScopeTree scopeTree;
    /** The alphabet scroller's log action, resolved on first use: it is built with the navigator. */
    public final LazyValue2 stopLog;
    public final ViewHandler viewHandler;
    public final NodeScope scope;
    public final ScaleSpec scaleSpec;

    public NodeDependencies(LazyValue2 navigator, LazyValue2 presenter, Context context, SharedPreferences preferences,
            NodeStateListener stateListener, EventDaoProvider eventProvider, ScopeTree scopeTree, LazyValue2 stopLog,
            ViewHandler viewHandler, NodeScope scope, ScaleSpec scaleSpec) {
        this.navigator = navigator;
        this.presenter = presenter;
        this.context = context;
        this.preferences = preferences;
        this.stateListener = stateListener;
        this.eventProvider = eventProvider;
        this.scopeTree = scopeTree;
        this.stopLog = stopLog;
        this.viewHandler = viewHandler;
        this.scope = scope;
        this.scaleSpec = scaleSpec;
    }
}
