/*
 * Holds one shared empty ScreenDefaultsHolder as a constant for implementers.
 */
package app.launcher;

public interface ScreenDefaults {
    public static final ScreenDefaultsHolder EMPTY = new ScreenDefaultsHolder();
}
