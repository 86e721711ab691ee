package app.launcher;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper3 extends ContinuationImpl {
	public final Continuation2 delegate;
	public Descriptor savedDescriptor;
	public Map savedKey;
	public CreationLock savedKey$1;
	public Iterator savedKey$2;
	public Object savedKey$3;
	public Map savedProps;
	public Object result;
	public int label;

	public ContinuationWrapper3(Continuation2 delegate, Continuation continuation2) {
		super(continuation2);
		this.delegate = delegate;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		return this.delegate.execute(this);
	}
}
