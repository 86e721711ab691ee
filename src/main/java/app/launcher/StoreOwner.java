package app.launcher;

/**
 * Owns the store that keeps state across configuration changes.
 */
public interface StoreOwner {
    OwnerStore getOwner();
}
