package app.launcher;

/**
 * State of a host kept across configuration changes.
 */
public final class OwnerStore {
    public final java.util.Map values = new java.util.HashMap();
}
