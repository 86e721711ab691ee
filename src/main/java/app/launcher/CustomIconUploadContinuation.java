package app.launcher;

import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;

public final class CustomIconUploadContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CustomIconUploadWorker worker;

    public CustomIconUploadContinuation(CustomIconUploadWorker worker, ContinuationBase frame) {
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
