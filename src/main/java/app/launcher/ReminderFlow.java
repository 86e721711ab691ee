package app.launcher;

/**
 * A component that shows reminders and prompts at the right moment.
 */
public interface ReminderFlow {
}
