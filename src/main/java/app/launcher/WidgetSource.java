package app.launcher;

/**
 * The widget source of the base module, handed to the preference store (PrefsStore) and the widget
 * settings.
 */
public final class WidgetSource {
}
