package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResolveIconContinuation extends ContinuationImpl {
    public Function1 pendingResult;
    public boolean started;
    public int label;
    public Object resultValue;
    public ScopeHolder coroutineScope;
    public String tag;
    public final ShortcutIconResolver body;
    public int suspendFlags;

    public ResolveIconContinuation(ShortcutIconResolver shortcutIconResolver, Continuation continuationBase) {
        super(continuationBase);
        this.body = shortcutIconResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit marks this as a resume. loadIconForKey is re-entered with this
        // continuation, and its other arguments are passed as null, 0 and false.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.body.loadIconForKey(null, null, 0, null, false, this);
    }
}
