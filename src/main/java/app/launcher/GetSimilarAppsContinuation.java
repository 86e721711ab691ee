package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetSimilarAppsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SimilarAppsRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then re-enters getCategoryNames with this continuation so it can
        // continue from label.
        this.result = obj;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCategoryNames(null, this);
    }

    public GetSimilarAppsContinuation(SimilarAppsRepository similarAppsRepository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = similarAppsRepository;
    }
}
