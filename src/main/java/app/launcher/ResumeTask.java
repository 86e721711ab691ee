/*
 * Holds the arguments of a single load error so the report can run later as a Runnable.
 */
package app.launcher;

import android.util.Pair;

import java.io.IOException;

public final class ResumeTask implements Runnable {
    public final LoadEventForwarder owner;
    /**
     * The first element must be an Integer and the second a PeriodId, because run casts them to
     * those types.
     */
    public final Pair arguments;
    public final LoadInfo handle;
    public final LoadData callback;
    public final IOException failure;
    public final boolean isCancelling;

    public ResumeTask(LoadEventForwarder owner, Pair pair, LoadInfo handle, LoadData callback, IOException failure, boolean isCancelling) {
        this.owner = owner;
        this.arguments = pair;
        this.handle = handle;
        this.callback = callback;
        this.failure = failure;
        this.isCancelling = isCancelling;
    }

    /**
     * Casts the owner's source listener to LoadEventCollector and passes it the saved pair
     * elements, load info, data, IOException and cancelling flag unchanged.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((LoadEventCollector) this.owner.source.listener).onLoadError((Integer) this.arguments.first, (PeriodId) this.arguments.second, this.handle, this.callback, this.failure, this.isCancelling);
    }
}
