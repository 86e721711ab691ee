package app.launcher;

import kotlin.jvm.functions.Function1;

/** Holds the factory that builds the install service's icon for a context (LauncherTask case 2). */
public final class NativeAppInstallService {
    /** Context -> Drawable. */
    public final Function1 iconFactory;

    public NativeAppInstallService(Function1 iconFactory) {
        this.iconFactory = iconFactory;
    }
}
