package app.launcher;

/**
 * What happened to the packages of the items a home screen is told about (HomeScreen.onPackagesChanged).
 */
public enum PackageChange {
    CHANGED
}
