package app.launcher;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value that can be reset: unlike kotlin's own synchronized lazy it keeps its initializer,
 * so after storedValue is set back to UNINITIALIZED_VALUE.INSTANCE (under lock) the next read
 * initializes it again.
 */
public final class SynchronizedLazy implements Lazy, Serializable {
    public final Function0 initializer;
    public volatile Object storedValue;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.storedValue = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object value = this.storedValue;
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return value;
        }
        synchronized (this.lock) {
            value = this.storedValue;
            if (value == UNINITIALIZED_VALUE.INSTANCE) {
                value = this.initializer.invoke();
                this.storedValue = value;
            }
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this.storedValue != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
