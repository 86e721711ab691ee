package app.launcher;

/**
 * The "uninstall" entry of an app's options; its component is the app to remove.
 */
public interface UninstallAppItem {
    ComponentInfo getComponentInfo();
}
