/*
 * Click listener that stores its arguments at construction and, on each click, passes them to
 * ThemeColorPicker.pickColor along with the holder's scope and a fixed 0.
 */
package app.launcher;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ShortcutClickListener implements View.OnClickListener {
    public final ShortcutScreen holder;
    public final ArrayList items;
    public final CountdownState config;
    public final LinkedHashMap entries;
    public final int index;
    public final DialogBuilder detail;
    public final ThemeColorPicker extra;

    public ShortcutClickListener(ShortcutScreen holder, ArrayList items, CountdownState config, LinkedHashMap entries, int index, DialogBuilder detail, ThemeColorPicker extra) {
        this.holder = holder;
        this.items = items;
        this.config = config;
        this.entries = entries;
        this.index = index;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        // The scope is read when the click happens, not at construction, so a scope the holder
        // changes later is the one that is used.
        ShortcutScope scope = this.holder.scope;
        ThemeColorPicker.pickColor(this.index, 0, scope, this.config, this.detail, this.extra, this.items, this.entries);
    }
}
