/*
 * Serializable wrapper around one object. Equality uses Objects.equals on the wrapped objects, so
 * two wrappers of null are equal. The hash is Arrays.hashCode over a one-element array, which
 * gives 31 for null. toString renders "Suppliers.ofInstance(...)".
 */
package app.launcher;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable {
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return java.util.Objects.equals(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return CoreUtils.concat3("Suppliers.ofInstance(", this.instance.toString(), ")");
    }
}
