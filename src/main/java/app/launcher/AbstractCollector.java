/*
 * Base for collectors bound to one ControllerContext: a subclass supplies accept and getPriority,
 * and matches succeeds only when the request is eligible and accept approves the source's current
 * value.
 */
package app.launcher;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AbstractCollector implements Collector {
    public final ControllerContext source;

    public AbstractCollector(ControllerContext controllerContext) {
        this.source = controllerContext;
    }

    public abstract boolean accept(Object obj);

    public abstract int getPriority();

    @Override // app.launcher.Collector
    public final SuspendingOwner collect(CollectTarget collectTarget) {
        return new SuspendingOwner(new LauncherSuspendLambdaOrphans(this, null, 10), EmptyCoroutineContext.INSTANCE, -2, 1);
    }

    @Override // app.launcher.Collector
    public final boolean matches(Request request) {
        // isEligible is checked first, so getValue and accept are skipped for ineligible requests.
        if (isEligible(request) && accept(this.source.getValue())) {
            return true;
        }
        return false;
    }
}
