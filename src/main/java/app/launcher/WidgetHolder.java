package app.launcher;

/**
 * The widget entry an action click or a widget load is about; it is handed on to the callback as is.
 */
public class WidgetHolder {
}
