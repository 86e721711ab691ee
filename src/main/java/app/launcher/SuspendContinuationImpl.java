/*
 * Continuation frame for HearingAidMediaSection.checkPermission. invokeSuspend records the value
 * it is resumed with and sets the sign bit of label. It then calls checkPermission again, passing
 * false and this frame, which carries the saved result and the section.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean completed;
    public final HearingAidMediaSection section;

    public SuspendContinuationImpl(HearingAidMediaSection hearingAidMediaSection, Continuation suspendCallback) {
        super(suspendCallback);
        this.section = hearingAidMediaSection;
    }

    @Override
    public final Object invokeSuspend(Object returnValue) {
        this.result = returnValue;
        this.label |= Integer.MIN_VALUE;
        return HearingAidMediaSection.checkPermission(this.section, false, this);
    }
}
