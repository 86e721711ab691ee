/*
 * Adapts a KeyEventTarget to KeyListener, returning the target's handleKey result unchanged from
 * onKey.
 */
package app.launcher;

import android.view.KeyEvent;

// Forwards key events to the wrapped target.
public final class KeyEventForwarder implements KeyListener {
	public final KeyEventTarget keyHandler;

	public KeyEventForwarder(KeyEventTarget keyHandler) {
		this.keyHandler = keyHandler;
	}

	@Override
	public final boolean onKey(KeyEvent event) {
		return keyHandler.handleKey(event);
	}
}
