package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

public final class ActionFunction implements Function1 {

    public final int kind;
    public final PendingReportController owner;

    public ActionFunction(PendingReportController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 reports the pending info; any other kind launches the lambda on eventLogger.
        switch (this.kind) {
            case 0:
                PendingReportController target = this.owner;
                // The info is read before pending is cleared and before the report call.
                ReportInfo info = target.pendingInfo;
                target.pending = null;
                target.errorReporter.report(target.key, info);
                break;
            default:
                PendingReportController launchTarget = this.owner;
                BuildersKt.launch$default(launchTarget.eventLogger, null, null, new ResumableLambda(launchTarget, null, 3), 3, null);
                break;
        }
        // Both branches return kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
