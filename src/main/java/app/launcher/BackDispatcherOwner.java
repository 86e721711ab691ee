package app.launcher;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Hands out the dispatcher of back presses.
 */
public interface BackDispatcherOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
