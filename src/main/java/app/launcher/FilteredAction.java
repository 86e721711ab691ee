package app.launcher;

/** An action together with the filter that picked it (LauncherTask case 1 wraps one in a list). */
public final class FilteredAction {
    public final ActionHolder action;
    public final ActionFilter filter;

    public FilteredAction(ActionHolder action, ActionFilter filter) {
        this.action = action;
        this.filter = filter;
    }
}
