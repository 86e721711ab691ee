/*
 * Holds the suspended state of WidgetRestorer.bindWidget and calls bindWidget again when resumed.
 */
package app.launcher;

import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WidgetRestoreContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object input;
    public final WidgetRestorer restorer;

    public WidgetRestoreContinuation(WidgetRestorer restorer, Continuation completion) {
        super(completion);
        this.restorer = restorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws WidgetRestoreException.SystemComponentUnavailable, WidgetRestoreException.WidgetCreationPermissionMissing {
        // Keeps the resumed value and sets the sign bit of stateFlags, then calls bindWidget with
        // 0, null, false and null and this object as its continuation; the two widget restore
        // exceptions may pass up from that call.
        this.input = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.restorer.bindWidget(0, null, false, null, this);
    }
}
