/*
 * Serializable mutable float box whose string form is just the value.
 */
package app.launcher;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
