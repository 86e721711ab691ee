/*
 * Counts down a group of listeners that all report to one PendingGroup. Each update detaches this
 * listener from its handle, ORs the select flag into the group's shared result and removes itself
 * from the group's remaining list. When the last listener has reported, the list is empty and the
 * callback receives the combined flag.
 */
package app.launcher;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The default mode of SwitchCallback (a group waiting for all its springs to end), which nothing
 * constructs, moved word for word.
 */
public final class SwitchCallbackOrphans implements BoundsCallback {
    public final int mode;
    public final Object first, second;

    public SwitchCallbackOrphans(final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void update(final EdgeBounds handle, final boolean isSelect, final float t) {
        switch (mode) {
            default: {
                final var resolver = (PendingGroup) first;
                final var callback = (Function1) second;
                handle.removeListener(this);
                // A sticky OR: one selecting update is enough, so updates of false, true and false
                // give true.
                resolver.selected |= isSelect;
                final ArrayList selectedLists = resolver.remaining;
                selectedLists.remove(this);
                if (selectedLists.isEmpty()) {
                    callback.invoke(resolver.selected);
                }
            }
        }
    }
}
