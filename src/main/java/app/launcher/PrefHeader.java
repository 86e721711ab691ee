package app.launcher;

/**
 * A category title between groups of settings rows; it has no action of its own.
 */
public class PrefHeader extends PreferenceItem {
    public PrefHeader(String key) {
        super(key);
        this.enabled = false;
    }
}
