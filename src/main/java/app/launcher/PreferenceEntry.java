package app.launcher;

/**
 * Abstract with no members of its own; it only adds a type to PreferenceItem.
 */
public abstract class PreferenceEntry extends PreferenceItem {
    public PreferenceEntry(String key) {
        super(key);
    }
}
