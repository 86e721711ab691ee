/*
 * Wraps another sample source and shifts its timeline by a fixed offset. Times returned by the
 * delegate gain the offset, and lookup times lose it before they are passed on. The constructor
 * used decides how release returns the wrapper. The no-argument form resets it and adds it back to
 * a task queue. The recycler form hands it to its recycler.
 */
package app.launcher;

import java.util.List;

public final class DelegatingSampleStream extends AbstractSampleSource implements SampleSource {
    public SampleSource delegate;
    public final int kind;
    public long offset;
    public Object source;

    public DelegatingSampleStream() {
        super(1);
        this.kind = 0;
    }

    @Override
    public final long getTimeUs(int i) {
        SampleSource sampleSource = this.delegate;
        // This fails with a NullPointerException when no delegate is set, for example after reset.
        sampleSource.getClass();
        return sampleSource.getTimeUs(i) + this.offset;
    }

    @Override
    public final void reset() {
        this.size = 0;
        this.lastTimeUs = 0L;
        this.endOfStream = false;
        this.delegate = null;
    }

    @Override
    public final int getIndex(long j) {
        SampleSource sampleSource = this.delegate;
        sampleSource.getClass();
        // With an offset of 1000, a lookup at 5000 asks the delegate for index 4000.
        return sampleSource.getIndex(j - this.offset);
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                TaskQueue2 queue = (TaskQueue2) ((MediaSourceFactoryCache) this.source).pool;
                queue.getClass();
                // Resetting before re-queuing keeps a reused wrapper from carrying a stale
                // delegate or end-of-stream flag.
                reset();
                queue.tasks.add(this);
                return;
            default:
                ((SampleRecycler) this.source).recycle(this);
                return;
        }
    }

    @Override
    public final int getSampleCount() {
        SampleSource sampleSource = this.delegate;
        sampleSource.getClass();
        return sampleSource.getSampleCount();
    }

    @Override
    public final List getCues(long j) {
        SampleSource sampleSource = this.delegate;
        sampleSource.getClass();
        return sampleSource.getCues(j - this.offset);
    }

    public DelegatingSampleStream(SampleRecycler sampleRecycler) {
        super(1);
        kind = 1;
        this.source = sampleRecycler;
    }
}
