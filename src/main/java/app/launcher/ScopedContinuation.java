/*
 * A continuation for PopupManager.showPopup. It stores the resumed result, sets the sign bit of
 * label, and re-enters showPopup with itself. Its scope, savedValue and state fields are not
 * touched here.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScopedContinuation extends ContinuationImpl {
	public final PopupManager this$0;
	public CoroutineScope2 scope;
	public Object savedValue;
	public PopupState state;
	public int label;
	public Object result;

	public ScopedContinuation(PopupManager controller, Continuation completion) {
		super(completion);
		this.this$0 = controller;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// mark the call as resumed
		this.label |= 0x80000000;
		// The first argument is passed as null on re-entry.
		return this.this$0.showPopup(null, this);
	}
}
