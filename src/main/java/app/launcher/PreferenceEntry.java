package app.launcher;

/**
 * Abstract with no members; it only adds a type to PreferenceItem.
 */
public abstract class PreferenceEntry extends PreferenceItem {
}
