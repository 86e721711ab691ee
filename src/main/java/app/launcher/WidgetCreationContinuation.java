/*
 * A continuation for WidgetController.createWidget. On resumption it records the result, sets the
 * sign bit of label, and re-enters createWidget.
 */
package app.launcher;

import dralalio.launcher.widget.WidgetCreationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WidgetCreationContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final WidgetController this$0;

	public WidgetCreationContinuation(WidgetController widgetCreator, Continuation continuationBase) {
		super(continuationBase);
		this.this$0 = widgetCreator;
	}

	@Override
	public final Object invokeSuspend(Object obj) throws WidgetCreationException {
		this.result = obj;
		// mark the call as resumed
		this.label |= 0x80000000;
		// Placeholder nulls and false are passed on re-entry. A WidgetCreationException thrown by
		// createWidget propagates out of invokeSuspend.
		return this.this$0.createWidget(null, null, null, false, null, this);
	}

}
