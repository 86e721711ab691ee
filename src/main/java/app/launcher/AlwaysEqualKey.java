/*
 * Every instance equals every other, and all share one hash built only from the class object, so
 * equals and hashCode agree.
 */
package app.launcher;

import java.util.Arrays;

public final class AlwaysEqualKey implements ScreenDefaults {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AlwaysEqualKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{AlwaysEqualKey.class});
    }
}
