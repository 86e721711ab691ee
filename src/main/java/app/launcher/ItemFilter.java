/*
 * Single-method predicate deciding whether a ButtonState passes, given a needsShow flag.
 */
package app.launcher;

public interface ItemFilter {
    boolean accept(ButtonState buttonState, boolean needsShow);
}
