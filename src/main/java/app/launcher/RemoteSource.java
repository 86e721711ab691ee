package app.launcher;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Where remote config values are read from: the active fetched set, the defaults, and the
 * listeners told of each read (on the executor).
 */
public final class RemoteSource {
    public final AtomicReference<ConfigSnapshot> snapshot = new AtomicReference<>();
    public final AtomicReference<ConfigSnapshot> defaults = new AtomicReference<>();
    public final HashSet<ConfigListener> listeners = new HashSet<>();
    public final Executor executor;

    public RemoteSource(Executor executor) {
        this.executor = executor;
    }
}
