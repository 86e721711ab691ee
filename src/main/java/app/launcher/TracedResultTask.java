/*
 * Runnable that loads a ResultSource and reports the outcome both to live data, through postValue,
 * and to a callback. When tracing is on, the work runs inside a system trace section named from
 * traceName. Success posts BooleanOptions.ENABLED as the progress state, while any Throwable is
 * wrapped in an ErrorResult and passed to onError.
 */
package app.launcher;

import android.os.Trace;

public final class TracedResultTask implements Runnable {
    public final TaskOwner owner;
    public final String traceName;
    public final ResultSource source;
    public final ResultLiveData liveData;
    public final ResultCallback callback;

    public TracedResultTask(TaskOwner owner, String traceName, ResultSource source,
            ResultLiveData liveData, ResultCallback callback) {
        this.owner = owner;
        this.traceName = traceName;
        this.source = source;
        this.liveData = liveData;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String traceName = this.traceName;
        ResultSource source = this.source;
        ResultLiveData liveData = this.liveData;
        ResultCallback callback = this.callback;

        // getClass() only makes a null owner fail fast with NullPointerException.
        owner.getClass();
        boolean tracing = ObjectUtils.isTracingEnabled();
        try {
            if (tracing) {
                Trace.beginSection(ObjectUtils.traceLabel(traceName));
            }

            try {
                source.load();
                ProgressState progress = BooleanOptions.ENABLED;
                liveData.postValue(progress);
                // If onSuccess throws, the catch also posts an error and calls onError.
                callback.onSuccess(progress);
            } catch (Throwable th) {
                liveData.postValue(new ErrorResult(th));
                callback.onError(th);
            }
        } finally {
            // The flag read once at the start keeps endSection paired with beginSection.
            if (tracing) Trace.endSection();
        }
    }
}
