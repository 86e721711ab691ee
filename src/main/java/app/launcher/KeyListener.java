package app.launcher;

import android.view.KeyEvent;

/**
 * Gets key events; returns true when it consumed the event.
 */
public interface KeyListener {
    boolean onKey(KeyEvent event);
}
