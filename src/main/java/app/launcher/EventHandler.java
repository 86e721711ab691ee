/*
 * Abstract Message handler: subclasses implement handle, and onChanged does nothing by default.
 */
package app.launcher;

import android.os.Message;

public abstract class EventHandler {
    public static final NoOpListener DEFAULT = new NoOpListener();

    public abstract void handle(Message message);

    public void onChanged(PrefsChangeEvent event) {}
}
