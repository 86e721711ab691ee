/*
 * Computes a value on the first getValue call by running the initializer, then caches it, with
 * UNINITIALIZED_VALUE marking the not-yet-computed state.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class Lazy implements kotlin.Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object result = this.value;
        if(result == UNINITIALIZED_VALUE.INSTANCE) {
            result = this.initializer.invoke();
            this.value = result;
            // Clearing the initializer after its single run releases whatever it captured.
            this.initializer = null;
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Prints a placeholder until the value exists, so toString never runs the initializer.
        return this.value == UNINITIALIZED_VALUE.INSTANCE ? "Lazy value not initialized yet." : String.valueOf(this.getValue());
    }
}
