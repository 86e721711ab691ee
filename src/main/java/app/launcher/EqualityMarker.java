/*
 * Gives a stateless marker type value equality: any two instances are equal, and all of them share
 * one hash built from the class object.
 */
package app.launcher;

import java.util.Arrays;

public final class EqualityMarker implements ScreenDefaults {
    @Override
    public final boolean equals(Object other) {
        return other instanceof EqualityMarker;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {EqualityMarker.class});
    }
}
