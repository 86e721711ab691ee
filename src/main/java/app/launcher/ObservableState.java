package app.launcher;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The screen state a host publishes; activities observe it while they are started. Also holds
 * the flow collection step the shrinker merged beside it.
 */
public final class ObservableState extends MutableLiveData {

    /** Collects the flow into the collector; returns the suspension marker or Unit. */
    public static Object collect(Object flow, Object collector, Continuation continuation) {
        return ((Flow) flow).collect((FlowCollector) collector, continuation);
    }
}
