package app.launcher;

/**
 * Registered on the calendar widget (its callbacks): told when its event info changes.
 */
public interface ConfigChangeListener {
    void onCalendarChanged();
}
