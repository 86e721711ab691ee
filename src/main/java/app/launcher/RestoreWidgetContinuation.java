/*
 * Continuation that keeps WidgetRestorer.handleRestoreFailure's suspended state: the label, the
 * resumed result, and the widget record and exception held across suspension points.
 */
package app.launcher;

import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RestoreWidgetContinuation extends ContinuationImpl {
	public final WidgetRestorer restorer;
	public int label;
	public Object result;

	public ClassSourceRecord widgetItem;
	public WidgetRestoreException restoreException;

	public RestoreWidgetContinuation(WidgetRestorer widgetRestorer,
		Continuation continuationBase) {
		super(continuationBase);

		this.restorer = widgetRestorer;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this continuation as resuming, so handleRestoreFailure
		// continues from the stored label instead of starting over.
		this.label |= Integer.MIN_VALUE;
		return WidgetRestorer.handleRestoreFailure(this.restorer, null, null, this);
	}
}
