package app.launcher;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's tip and card registry: the provider of each event, the events dismissed by the
 * user and those whose card was shown. Each change bumps {@link #changes}, so the card list
 * collects it and asks the providers again.
 */
public final class CacheStore implements BreakerNotifier {
    /** Tells when the app comes to the foreground and leaves it. */
    public final StateDispatcher dispatcher;
    public final LinkedHashMap<LauncherEvent, Object> providers = new LinkedHashMap<>();
    public final LinkedHashSet<LauncherEvent> dismissed = new LinkedHashSet<>();
    public final LinkedHashSet<LauncherEvent> shown = new LinkedHashSet<>();
    /** Counts the changes; a new value means the cards must be evaluated again. */
    public final MutableStateFlow<Long> changes = StateFlowKt.MutableStateFlow(0L);

    public CacheStore(StateDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Back in the foreground (e.g. from the usage-access settings) the providers are asked again.
        dispatcher.callbacks.register(new StateCallback() {
            @Override
            public void onStart() {
                changed();
            }

            @Override
            public void onStop() {
            }
        });
    }

    @Override
    public synchronized void register(LauncherEvent event, Object provider) {
        this.providers.put(event, provider);
        changed();
    }

    /** A dispatched event may show again even after its card was dismissed. */
    @Override
    public synchronized void dispatch(LauncherEvent event, Object provider) {
        this.providers.put(event, provider);
        this.dismissed.remove(event);
        changed();
    }

    @Override
    public synchronized void report(LauncherEvent event, Object provider) {
        this.shown.add(event);
    }

    /** Drops {@code provider} as the one answering for {@code event}, if it still is. */
    public synchronized void unregister(LauncherEvent event, Object provider) {
        if (this.providers.get(event) == provider) {
            this.providers.remove(event);
            changed();
        }
    }

    public void broadcast(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    public void show(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    public void refresh(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    /** Posts {@code provider} for {@code event}: its card shows again, even after a dismissal. */
    public void post(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    /** Hides the card of {@code event} until the event is dispatched again. */
    public synchronized void dismiss(LauncherEvent event) {
        if (this.dismissed.add(event)) {
            changed();
        }
    }

    /** The providers whose cards may show now, in registration order. */
    public synchronized Map<LauncherEvent, Object> getActive() {
        LinkedHashMap<LauncherEvent, Object> active = new LinkedHashMap<>(this.providers);
        active.keySet().removeAll(this.dismissed);
        return active;
    }

    private void changed() {
        this.changes.setValue(this.changes.getValue() + 1);
    }
}
