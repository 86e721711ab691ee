/*
 * Responds to a change in one of two ways chosen by kind. For kind 0 the target is a
 * TaskDispatcher whose own target is a ContextMenuSource: DialogKind.DIALOG is added to its active
 * dialogs while the new value is non-null and removed when it is null, then the host refreshes.
 * Other kinds invalidate the target view and ignore the list passed in.
 */
package app.launcher;

import android.view.View;

import java.util.List;
import java.util.Set;

/**
 * Observer that either tracks the dialog state of a host or invalidates a view,
 * depending on {@code kind}.
 */
public final class ValueObserver implements ChangeListener {

    public final int kind;     // 0 = dialog state, otherwise invalidate the target view
    public final Object target;

    public ValueObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                TaskDispatcher dispatcher = (TaskDispatcher) target;
                CoroutineImpl item = (CoroutineImpl) obj;

                boolean hasState = (item != null);
                ContextMenuSource host = (ContextMenuSource) dispatcher.target;
                Set<DialogKind> stateSet = host.activeDialogs;
                DialogKind state = DialogKind.DIALOG;
                if (hasState) {
                    stateSet.add(state);
                } else {
                    stateSet.remove(state);
                }
                // Refresh runs on every change, even when the set already held or lacked the
                // entry.
                host.refresh();
                return;
            }
            default: {
                View view = (View) target;
                List change = (List) obj;

                view.invalidate();
                return;
            }
        }
    }
}
