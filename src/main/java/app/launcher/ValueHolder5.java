/*
 * Mutable holder pairing a text string with a float duration.
 */
package app.launcher;

public final class ValueHolder5 {
    public String text;
    public float duration;
}
