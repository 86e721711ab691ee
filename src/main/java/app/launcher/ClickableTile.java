/*
 * A sheet tile for an app item whose click hands the tile to its switching handler.
 */
package app.launcher;

import android.view.View;

public final class ClickableTile extends SheetTile {
    public final SwitchingHandler listener;

    public ClickableTile(AppItem item, SizeSpec size, SwitchingHandler listener) {
        // Each new tile takes the next value of the shared IdGenerator counter as its id.
        super(0, item, IdGenerator.counter.getAndIncrement(), size);
        this.listener = listener;
    }

    @Override
    public final void onClick(Object host, IconSource icon, View view) {
        SwitchingHandler switchingHandler = this.listener;
        // A tile built with a null handler ignores clicks.
        if (switchingHandler != null) {
            switchingHandler.invoke(this);
        }
    }
}
