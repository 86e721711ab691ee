package app.launcher;

import java.io.Serializable;

/**
 * Computes its value on first getValue and keeps it; the initializer is dropped after use so it
 * can be garbage collected. Not synchronized.
 */
public final class Lazy implements Lazy2, Serializable {
    public ValueInitializer initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object result = this.value;
        if(result == ProtocolListUtils.UNINITIALIZED) {
            result = this.initializer.create();
            this.value = result;
            this.initializer = null;
        }
        return result;
    }

    @Override
    public final String toString() {
        // toString does not force initialization.
        return this.value == ProtocolListUtils.UNINITIALIZED ? "Lazy value not initialized yet." : String.valueOf(this.getValue());
    }
}
