/*
 * Continuation frame for SetAsDefaultPrompt.runTrialFlow: on resumption it records the resumed
 * value, marks the label and calls runTrialFlow again with itself, so the flow continues using the
 * state kept in this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation for `runTrialFlow`: stores the resumed result and re-enters it. */
public final class SuspendResumeState extends ContinuationImpl {
    public final SetAsDefaultPrompt prompt;
    public Object result;
    public int label;

    public SuspendResumeState(SetAsDefaultPrompt caller, Continuation caller2) {
        super(caller2);
        this.prompt = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the value is on this frame when runTrialFlow runs.
        this.result = obj;
        final int shiftBit = Integer.MIN_VALUE;
        SuspendResumeState self = this;
        // Sets the sign bit of label while keeping its lower bits, before re-entering runTrialFlow
        // with this frame.
        self.label |= shiftBit;
        return self.prompt.runTrialFlow(self);
    }
}
