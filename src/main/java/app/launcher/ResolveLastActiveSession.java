/*
 * ThemeAttrs variant whose instances all equal one another, with a constant hash and a fixed name
 * as its text form.
 */
package app.launcher;

public final class ResolveLastActiveSession extends ThemeAttrs {
    public static final ResolveLastActiveSession Instance = new ResolveLastActiveSession();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveLastActiveSession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1555599717;
    }

    @Override
    public final String toString() {
        return "ResolveLastActiveSession";
    }
}
