/*
 * Continuation object for the suspending WidgetRestorer.restoreWidget call. Its public fields are
 * state that restoreWidget receives through this object and can read and write across suspensions.
 * Each resumption records the incoming value and flags the state, then calls restoreWidget again
 * with this continuation. A further suspension is passed upward, and any other outcome is boxed.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WidgetBackupContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The low bits can hold a resume position; the top bit is a resume marker.
     */
    public int state;
    public final WidgetRestorer backupHost;
    public ClassSourceRecord callback;
    public DialogBuilder dialogHost;
    public WidgetSession owner;
    public AppWidgetProviderInfo providerInfo;
    public int widgetId;
    public int resultCode;
    public int index;
    public WidgetRestorer backupWidget;

    public WidgetBackupContinuation(WidgetRestorer backupLaunchableActivity, Continuation ah) {
        super(ah);
        this.backupHost = backupLaunchableActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved so that restoreWidget can pick up the value delivered on resumption.
        this.result = obj;
        // High bit marks that the suspended call is being resumed
        this.state = (this.state | 0x80000000);
        Object result = WidgetRestorer.restoreWidget(this.backupHost, null, this);
        // A second suspension is returned unchanged so the caller keeps waiting.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // A completed result is wrapped by FailureState.box before it is returned.
        return FailureState.box(result);
    }
}
