package app.launcher;

import android.view.View;

/**
 * A row of a tile list (BaseTileAdapter) that shows the row bound to it; kind tells the rows of
 * one holder class apart. The plain holder's rows (the weather strip, the weather error) show
 * what their layout holds.
 */
public class TileViewHolder extends BaseViewHolder {
    public final int kind;

    public TileViewHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    public void bind(ListItem2 item) {
    }
}
