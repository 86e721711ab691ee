/*
 * Manages one slot index through two jobs, a required active job and an optional pending one, and
 * steps each job through states 0 (inactive), 1 and 2. resolveStep starts, waits on or releases
 * the job a frame needs, and setActive and ensureActive reset jobs that have gone inactive. The
 * phase value decides which job blocks a step or may be promoted by advanceNext. createDrawable
 * reads the same two Object fields differently, as a drawable cache and a theme context, and reads
 * layered, tinted and phase as layering and tint options.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;

import java.util.Random;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DrawableSlot implements Provider {

    public int index;
    /**
     * Cast to Job by every method except createDrawable, which casts it to DrawableCache; most Job
     * paths dereference it without a null check.
     */
    public Object activeJob;
    public Object pendingJob;

    /**
     * setActive also uses layered and tinted as "needs reset" flags for the pending and active
     * job, clearing each one after its reset.
     */
    public boolean layered;
    public boolean tinted;
    public int phase;

    /**
     * Only a job in state 2 is moved back to 1 and notified; any other state returns untouched, so
     * calling this twice is harmless.
     */
    public static void completeTransition(Job job) {
        int currentState = job.state;
        if (currentState != 2) {
            return;
        }
        ObjectUtils.check(currentState == 2);
        job.state = 1;
        job.onComplete();
    }

    public static boolean isActive(Job job) {
        return job.state != 0;
    }

    /**
     * Only a SequencedJob also records the sequence; other jobs just get the pending flag.
     */
    public static void markPending(Job job, long sequence) {
        job.pending = true;
        if (job instanceof SequencedJob) {
            SequencedJob sequencedJob = (SequencedJob) job;
            ObjectUtils.check(sequencedJob.pending);
            sequencedJob.sequence = sequence;
        }
    }

    // Returns 0 while the job is not ready yet, 3 after it was started on new pieces, 1 otherwise.
    public int resolveStep(Job nextJob, Frame frame, Mask mask, RenderClockSync clockSync) {
        Job activeJob = (Job) this.activeJob;
        int i = this.index;
        // A missing or inactive job needs no work, and the phase checks below skip a job that its
        // own phase is already blocking.
        if (nextJob == null || nextJob.state == 0) {
            return 1;
        }
        if (nextJob == activeJob) {
            int phase = this.phase;
            if (phase == 2 || phase == 4) {
                return 1;
            }
        }
        if (nextJob == ((Job) this.pendingJob) && this.phase == 3) {
            return 1;
        }
        Track nextTrack = nextJob.track;
        Track frameTrack = frame.tracks[i];
        boolean trackChanged = nextTrack != frameTrack;
        boolean recycleRequested = mask.has(i);
        // Work is needed when the mask doesn't ask to recycle this slot or the job's track differs
        // from the frame's track at this index.
        if (!recycleRequested || trackChanged) {
            if (!nextJob.pending) {
                Branch nextBranch = ((Branch[]) mask.branches)[i];
                // The array is sized by the branch's pieces but filled from its cells, so a branch
                // with 3 pieces copies cells 0 to 2; with no branch it is empty.
                Cell[] nextPieces = new Cell[nextBranch != null ? nextBranch.pieces.length : 0];
                for (int j = 0; j < nextPieces.length; j++) {
                    nextBranch.getClass();
                    nextPieces[j] = nextBranch.cells[j];
                }
                Track track = frame.tracks[i];
                track.getClass();
                nextJob.start(
                        nextPieces,
                        track,
                        frame.getTime(),
                        frame.flags,
                        frame.options.listener
                );
                return 3;
            }
            // A job already pending is released only once isReady holds; until then the caller
            // gets 0 and must retry.
            if (!nextJob.isReady()) {
                return 0;
            }
            release(nextJob, clockSync);
            // After release, setActive resets the active job if this was it, otherwise the pending
            // one; each reset happens only while its layered or tinted flag is set.
            if (!recycleRequested || isBlocking()) {
                setActive(nextJob == activeJob);
                return 1;
            }
        }
        return 1;
    }

    @Override
    public Object createDrawable(int id, Function1 listener, int validCount, Random random, Continuation continuation) {
        Object cache = this.activeJob;
        int index = this.index;
        DrawableCache drawableCache = (DrawableCache) cache;
        Drawable drawable = drawableCache.load(id, new Integer(index));

        // The themed drawable is tinted with phase and placed first, so LayerDrawable draws it
        // beneath the loaded drawable.
        if (this.layered) {
            ContextThemeWrapper context = (ContextThemeWrapper) this.pendingJob;
            Drawable res = context.getDrawable(id);
            DialogSections.tint(res, this.phase);
            Drawable[] layers = {res, drawable};
            drawable = new LayerDrawable(layers);
        }

        return new DrawableHolder(drawable, this.tinted);
    }

    public int countActive() {
        Object activeJob = this.activeJob;
        // The result ranges from 0 to 2; the pending job counts only when present.
        int active = isActive((Job) activeJob) ? 1 : 0;
        Object pendingJob = this.pendingJob;
        return active + (pendingJob != null && isActive((Job) pendingJob) ? 1 : 0);
    }

    // true resets the active job, false the pending one.
    public void setActive(boolean isRequested) {
        if (isRequested) {
            // The active job must already be inactive (state 0) before it is reset.
            if (this.tinted) {
                Job job = (Job) this.activeJob;
                ObjectUtils.check(job.state == 0);
                job.slot.setActive();
                job.reset();
                this.tinted = false;
            }
        } else if (this.layered) {
            Job job = (Job) this.pendingJob;
            job.getClass();
            ObjectUtils.check(job.state == 0);
            job.slot.setActive();
            job.reset();
            this.layered = false;
        }
    }

    public boolean isBusy() {
        int phase = this.phase;
        // Phases 0, 2 and 4 look at the active job; any other phase needs a non-null pending job,
        // since getClass throws on null.
        if (phase == 0 || phase == 2 || phase == 4) {
            return isActive((Job) this.activeJob);
        }
        Job job = (Job) this.pendingJob;
        job.getClass();
        return job.state != 0;
    }

    /**
     * The pending job is reset only when it exists and is inactive.
     */
    public void ensureActive() {
        if (!isActive((Job) this.activeJob)) {
            setActive(true);
        }
        Job job = (Job) this.pendingJob;
        if (job == null) {
            return;
        }
        if (job.state != 0) {
            return;
        }
        setActive(false);
    }

    public boolean isBlocking() {
        int phase = this.phase;
        return phase == 2 || phase == 4 || phase == 3;
    }

    public boolean canAdvance(Frame frame, Job job) {
        int slotIndex = this.index;
        // A null job or a job without a track can always advance.
        if (job != null) {
            Track activeTrack = frame.tracks[slotIndex];
            Track targetTrack = job.track;
            if (targetTrack != null) {
                if (targetTrack == activeTrack) {
                    // With the tracks equal, activeTrack is non-null here, so this reduces to the
                    // job's own ensureActive result.
                    if (activeTrack == null || job.ensureActive()) {
                        return true;
                    }
                    Frame parentFrame = frame.parent;
                    if (frame.options.enabled && parentFrame != null && parentFrame.ready) {
                        if (job instanceof SequencedJob || job instanceof PinnedJob) {
                            return true;
                        }
                        // Example: a job of age 5 under a ready parent frame whose time is 4 may
                        // advance; at age 3 it falls through to the parent track check.
                        if (job.age >= parentFrame.getTime()) {
                            return true;
                        }
                    }
                }
                // Otherwise the job advances only if the parent frame holds the same track at this
                // slot index.
                Frame parentFrame = frame.parent;
                if (parentFrame == null || parentFrame.tracks[slotIndex] != job.track) {
                    return false;
                }
            }
        }
        return true;
    }

    public void release(Job job, RenderClockSync clockSync) {
        Job activeJob = (Job) this.activeJob;
        // Precondition: the job belongs to this slot, as its active or pending job.
        ObjectUtils.check(activeJob == job || ((Job) this.pendingJob) == job);
        if (!isActive(job)) {
            return;
        }
        // A job that is the clock sync's edge view detaches it and marks the sync as laid out
        // before the job is cleared.
        if (job == ((Job) clockSync.edgeView)) {
            clockSync.clockDelegate = null;
            clockSync.edgeView = null;
            clockSync.laidOut = true;
        }

        completeTransition(job);

        // The job must come in as state 1 or 2, since completeTransition only turns 2 into 1.
        ObjectUtils.check(job.state == 1);
        job.slot.setActive();
        job.state = 0;
        job.track = null;
        job.owner = null;
        job.pending = false;
        job.advanceNext();
        job.callback = null;
    }

    public void advanceNext() {
        Job activeJob = (Job) this.activeJob;
        // At most one job is promoted from state 1 to 2 per call: the active one unless phase is
        // 4, else the pending one unless phase is 3.
        if (activeJob.state == 1 && this.phase != 4) {
            ObjectUtils.check(activeJob.state == 1);
            activeJob.state = 2;
            activeJob.onActivated();
            return;
        }
        Job pendingJob = (Job) this.pendingJob;
        if (pendingJob == null) {
            return;
        }
        if (pendingJob.state == 1 && this.phase != 3) {
            ObjectUtils.check(pendingJob.state == 1);
            pendingJob.state = 2;
            pendingJob.onActivated();
        }
    }

    public Job findActive(Frame frame) {
        if (frame == null || frame.tracks[this.index] == null) {
            return null;
        }
        Job activeJob = (Job) this.activeJob;
        // When both jobs share the frame's track, the active job wins.
        if (activeJob.track == frame.tracks[this.index]) {
            return activeJob;
        }
        Job pendingJob = (Job) this.pendingJob;
        if (pendingJob != null && pendingJob.track == frame.tracks[this.index]) {
            return pendingJob;
        }
        return null;
    }
}
