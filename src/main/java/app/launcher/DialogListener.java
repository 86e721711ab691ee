package app.launcher;

/**
 * An open dialog as the ones that feed it hear it: the clock's day change (its broadcaster's
 * Action.perform) and the presenter whose state it shows (CalendarPresenter.listeners) tell it
 * to read what it shows again.
 */
public interface DialogListener extends Action {
}
