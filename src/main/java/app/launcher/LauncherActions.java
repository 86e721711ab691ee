/*
 * Immutable pair of an ActionRunner and a BreakerHost, plus a shared companion and a default task
 * built once when the class loads.
 */
package app.launcher;

public final class LauncherActions {
    public static final ActionsCompanion Companion = new ActionsCompanion();
    public static final TaskLazy DEFAULT_TASK = ParcelWriter.create(new WidgetTaskRunner(1));
    public final ActionRunner first;
    public final BreakerHost second;

    public LauncherActions(ActionRunner onLaunchChanged, BreakerHost onBackClicked) {
        this.first = onLaunchChanged;
        this.second = onBackClicked;
    }
}
