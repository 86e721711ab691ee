package app.launcher;

import androidx.lifecycle.Observer;

/**
 * Told that a watched value changed (a LiveData observer).
 */
public interface ChangeListener extends Observer {
}
