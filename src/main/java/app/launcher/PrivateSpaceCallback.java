package app.launcher;

/**
 * Told once the private space's visibility has been stored and applied.
 */
public interface PrivateSpaceCallback {
    void onPrivateSpaceUpdated();
}
