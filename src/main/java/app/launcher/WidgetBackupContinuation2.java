/*
 * Keeps the state of a suspended WidgetRestorer.restoreWidget call. The fields hold the working
 * values of a widget restore, such as the record, widget id, provider info, session and an index,
 * between suspension points. invokeSuspend stores the resumed value, sets the resume bit in label,
 * and calls restoreWidget again with this continuation.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WidgetBackupContinuation2 extends ContinuationImpl {
    
    public ClassSourceRecord record;
    public int appWidgetId;
    public WidgetRecord widget;
    public WidgetRestorer widgetRestorer;
    public WidgetSession session;
    public AppWidgetProviderInfo providerInfo;
    public int index;
    public final WidgetRestorer restorer;
    public int label;
    public Object result;
    public int flags;

    public WidgetBackupContinuation2(WidgetRestorer restorer, Continuation continuation) {
        super(continuation);
        this.restorer = restorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the working values are read from this continuation's
        // fields.
        Object restored = WidgetRestorer.restoreWidget(this.restorer, null, this);
        // Only a non-suspended result is wrapped by FailureState.box; the suspension marker is
        // returned unchanged.
        return restored == CoroutineSingletons.COROUTINE_SUSPENDED ? restored : FailureState.box(restored);
    }
}
