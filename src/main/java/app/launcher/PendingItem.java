package app.launcher;

/**
 * A package the launcher watches for the Kustom variables bridge: index 0 the Kustom widget app,
 * index 1 the Kustom live wallpaper app. {@link #active} is true while the package is installed;
 * the bridge sends its variables only then, and sends them all again when the package arrives or
 * is updated.
 */
public final class PendingItem {
    public final KustomVariableBridge bridge;
    public final String packageName;
    /**
     * A watcher of a package's return after removal; these watchers wait for installs and
     * updates alike.
     */
    public final boolean isRemoval;
    public volatile boolean active;

    public PendingItem(KustomVariableBridge bridge, int index) {
        this.bridge = bridge;
        this.packageName = index == 0 ? "org.kustom.widget" : "org.kustom.wallpaper";
        this.isRemoval = false;
    }

    /**
     * Records whether the package is installed; becoming or staying installed re-sends every
     * variable.
     */
    public void setInstalled(boolean installed) {
        this.active = installed;
        if (installed) {
            KustomVariableBridge.syncInitialState(this.bridge);
        }
    }
}
