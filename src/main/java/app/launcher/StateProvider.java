package app.launcher;

import android.os.Bundle;

/**
 * Gives the state to save under its registry key.
 */
public interface StateProvider {
    Bundle saveState();
}
