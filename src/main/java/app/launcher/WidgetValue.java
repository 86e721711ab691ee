package app.launcher;

/**
 * The state of the widget host the add-item screen holds on to.
 */
public interface WidgetValue {
}
