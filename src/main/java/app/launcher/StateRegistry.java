package app.launcher;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A component's saved-state registry: the state providers by key (guarded by lock), the state
 * restored for the component once restored is set, and whether saving state is still allowed.
 */
public final class StateRegistry {
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public Bundle restoredState;
    public boolean restored;
    public boolean allowingSavingState = true;
}
