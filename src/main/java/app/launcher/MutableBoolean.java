package app.launcher;

import java.io.Serializable;

// Mutable boolean holder that can be shared and updated by reference.
public final class MutableBoolean implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
