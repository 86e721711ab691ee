/*
 * Abstract holder exposing one shared DefaultsCompanion instance through its static Companion
 * field.
 */
package app.launcher;

public abstract class Defaults4 {
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
