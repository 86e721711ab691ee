package app.launcher;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 4): keeps the dependencies they
 * resolve for it.
 */
public final class LauncherViewModelStore {
    public final Application2 application2;

    public LauncherViewModelStore(Application2 application2) {
        this.application2 = application2;
    }
}
