package app.launcher;

import android.view.View;

/**
 * Long-clicks on a row of a batched-notifications section (WidgetStackAdapter, kind 0). What a long
 * press on such a row does is not in these sources, so it throws naming itself.
 */
public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final IconSource source;
    public final WidgetStackAdapter adapter;

    public ViewLongClickListener(int kind, IconSource source, WidgetStackAdapter adapter) {
        this.kind = kind;
        this.source = source;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        throw new UnsupportedOperationException("ViewLongClickListener " + kind
                + ": a long press on a batched notification row is not in these sources");
    }
}
