package app.launcher;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * A state that is updated on a background thread and published to the foreground only once no
 * update is pending: {@link #count} is the number of updates still on their way, {@link #state}
 * the latest background state, and {@link #complete} hands a state to the foreground listener.
 */
public final class CountdownLatch {
    /** The state as the background thread last computed it. */
    public Object state;
    /** The state the foreground has last been told about. */
    public Object foregroundState;
    /** Updates posted but not yet published. */
    public int count;
    /** The dispatcher of the foreground thread the published states are posted to. */
    public final Object dispatcher;
    /** Told (old state, new state) when the foreground state changes. */
    public final Function2<Object, Object, ?> listener;

    public CountdownLatch(Object initialState, Object dispatcher, Function2<Object, Object, ?> listener) {
        this.state = initialState;
        this.foregroundState = initialState;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    /** Publishes newState to the foreground; the listener hears of it only when it differs. */
    public final void complete(Object newState) {
        Object oldState = this.foregroundState;
        this.foregroundState = newState;
        if (!Objects.equals(oldState, newState)) {
            this.listener.invoke(oldState, newState);
        }
    }
}
