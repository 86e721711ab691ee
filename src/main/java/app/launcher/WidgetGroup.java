package app.launcher;

/**
 * An item that stands for a group of widgets; its menu only pins it.
 */
public interface WidgetGroup {
}
