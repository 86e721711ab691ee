package app.launcher;

/** The filter an action was picked by; carried beside the action in a FilteredAction. */
public interface ActionFilter {
}
