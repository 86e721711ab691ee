package app.launcher;

/**
 * One contact row read from the contacts provider (SettingsDialogAction case 0): its id, lookup
 * key and display name, and whether it was read from the work profile's contacts.
 */
public final class Contact {
    public final long id;
    public final String displayName;
    public final String lookupKey;
    public final boolean workProfile;

    public Contact(long id, String displayName, String lookupKey, boolean workProfile) {
        this.id = id;
        this.displayName = displayName;
        this.lookupKey = lookupKey;
        this.workProfile = workProfile;
    }
}
