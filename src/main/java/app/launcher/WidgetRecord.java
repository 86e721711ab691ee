package app.launcher;

/**
 * A stored widget, as a restore works on it.
 */
public interface WidgetRecord {
}
