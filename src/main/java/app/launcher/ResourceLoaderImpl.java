package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The launcher's event channel: every dispatched event goes to each listener, in the order they
 * were added.
 */
public final class ResourceLoaderImpl implements ResourceLoader {
    public final CopyOnWriteArrayList<Function1> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Function1 listener) {
        listeners.add(listener);
    }

    public void removeListener(Function1 listener) {
        listeners.remove(listener);
    }

    @Override
    public void dispatch(Object event) {
        for (Function1 listener : listeners) {
            listener.invoke(event);
        }
    }
}
