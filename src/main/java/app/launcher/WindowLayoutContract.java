package app.launcher;

import androidx.core.util.Consumer;

import dralalio.launcher.ui.HomeActivity;

import java.util.concurrent.Executor;

/**
 * Delivers window layout changes (folds, hinges) of an activity to registered listeners.
 */
public interface WindowLayoutContract {
    /** Starts sending the activity's layout changes to the listener on the executor. */
    void addListener(HomeActivity context, Executor executor, Consumer listener);

    /** Stops sending layout changes to the listener. */
    void removeListener(Consumer listener);
}
