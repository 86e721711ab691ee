package app.launcher;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public abstract class ServiceLocator {
    public static final LazyValue2 cache = new LazyValue2(new LazyValueFactory(24));
    public static final TrackMeta defaultHandler = new TrackMeta();

    /** The Koin scope of an Android component: its own scope if it has one, else the root scope. */
    public static Scope scopeOf(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
