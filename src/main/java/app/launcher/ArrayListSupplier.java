/*
 * Gives a new, empty ArrayList with an initial capacity of two on every get call.
 */
package app.launcher;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements HostReference, Serializable {
    public final int initialCapacity;

    public ArrayListSupplier() {
        // The fixed capacity passes a non-negative check before it is stored.
        StringFormatter.checkNonNegative("expectedValuesPerKey", 2);
        this.initialCapacity = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.initialCapacity);
    }
}
