package app.launcher;

import android.view.KeyEvent;

/**
 * Handles a key event; returns true when it consumed the event.
 */
public interface KeyEventTarget {
    boolean handleKey(KeyEvent event);
}
