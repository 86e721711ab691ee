package app.launcher;

public final class ActionFunction implements Function {

    public final int kind;
    public final PendingReportController owner;

    public ActionFunction(PendingReportController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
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
                CoroutineBuilders.launch(launchTarget.eventLogger, null, 0, new ResumableLambda(launchTarget, null, 3), 3);
                break;
        }
        // Both branches return kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
