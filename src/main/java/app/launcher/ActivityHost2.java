/*
 * Adapts a HostActivity to several host-facing interfaces by passing each call straight to that
 * activity. Listeners, the loader registry, the owner store, the back dispatcher, view lookup and
 * window checks all resolve against the one host. It also holds a Handler and a new HostDispatcher
 * for its own use.
 */
package app.launcher;

import androidx.activity.OnBackPressedDispatcher;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityHost2 extends HostBase implements ListenerRegistry, StoreOwner, ViewOwner, BackDispatcherOwner, RegistryOwner {
    public final HostActivity host;
    public final HostActivity hostContext;
    public final HostActivity hostOwner;
    public final Handler handler;
    public final HostDispatcher dispatcher;

    public ActivityHost2(HostActivity host) {
        this.host = host;
        // The no-argument Handler binds to the Looper of the constructing thread, so this object
        // must be built on a thread that has one, usually the main thread.
        Handler handler = new Handler();
        this.hostContext = host;
        this.hostOwner = host;
        this.handler = handler;
        this.dispatcher = new HostDispatcher();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void addListener(final HostListener listener) {
        this.host.addListener(listener);
    }

    @Override
    public final HostDelegate getDelegate() {
        // The delegate is taken from the second slot of the host's lock pair and cast, so that
        // slot must hold a HostDelegate or the cast throws ClassCastException.
        return (HostDelegate) this.host.lock.second;
    }

    @Override
    public final LoaderRegistry getLoaderManager() {
        return this.host.loaders;
    }

    @Override
    public final void removeListener(final HostListener listener) {
        this.host.removeListener(listener);
    }

    @Override
    public final boolean hasWindow() {
        final Window window = this.host.getWindow();
        // True only once the host has a window and its decor view already exists; peekDecorView
        // does not create the decor view.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final OwnerStore getOwner() {
        return this.host.getOwner();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.host.getOnBackPressedDispatcher();
    }

    @Override
    public final View findViewById(final int id) {
        return this.host.findViewById(id);
    }
}
