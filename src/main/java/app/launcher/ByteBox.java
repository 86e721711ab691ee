/*
 * Serializable, mutable holder for one byte whose text form is its decimal value.
 */
package app.launcher;

import java.io.Serializable;

public final class ByteBox implements Serializable {
    public byte value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
