package app.launcher;

import kotlinx.coroutines.Job;

/** Holds the job of a running transition, so that whoever starts the next one can cancel it first. */
public final class TransitionHolder {
    public Job cancelScope;

    public TransitionHolder(Job cancelScope) {
        this.cancelScope = cancelScope;
    }
}
