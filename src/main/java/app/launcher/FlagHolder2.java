/*
 * Immutable holder for a single boolean, fixed at construction.
 */
package app.launcher;

public final class FlagHolder2 {
    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;
    }
    public final boolean enabled;
}
