package app.launcher;

import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CustomIconUploadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CustomIconUploadWorker worker;

    public CustomIconUploadContinuation(CustomIconUploadWorker worker, Continuation frame) {
        super(frame);
        this.worker = worker;
    }

    // Stores the resumed value, marks the call as resumed and re-enters the worker's suspending upload.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so the upload call reads its
        // stored result rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.worker.uploadIcon(this);
    }
}
