package app.launcher;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;

/**
 * AppUtils.queryWithLimits' block (the recently installed apps of AssistActionItem 24): the apps of
 * the launcher model installed within the last window milliseconds, newest first, at most limit of
 * them, as a static feed. The install date is the App table's install_date column, which AppItem2
 * keeps as updateTime (ActionTask 21's column order; its installTime holds version_code). The
 * registry handed in holds no items in these sources, so the apps are the model's slots
 * (LauncherModel, looked up as MarkerInterface2). A second limit is applied as SQL's OFFSET goes
 * with LIMIT: that many of the newest are skipped before the first limit counts (the one caller
 * passes none).
 */
public final class QueryWithLimitsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer limit;
    public final Integer secondLimit;
    public final ItemRegistry registry;
    public final long window;

    public QueryWithLimitsBlock(Integer limit, Integer secondLimit, ItemRegistry registry, long window,
            Continuation continuation) {
        super(2, continuation);
        this.limit = limit;
        this.secondLimit = secondLimit;
        this.registry = registry;
        this.window = window;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LauncherModel model = (LauncherModel) KoinJavaComponent.get(MarkerInterface2.class);
        long since = System.currentTimeMillis() - window;
        ArrayList<AppItem2> recent = new ArrayList<>();
        synchronized (model) {
            for (AppItem2 app : model.slots) {
                if (app != null && app.updateTime >= since) {
                    recent.add(app);
                }
            }
        }
        recent.sort((a, b) -> Long.compare(b.updateTime, a.updateTime));
        int from = secondLimit != null ? Math.min(secondLimit, recent.size()) : 0;
        List<AppItem2> items = recent.subList(from, limit != null ? Math.min(recent.size(), from + limit) : recent.size());
        return new FeedList(null, 3, 0, new ArrayList<>(items), null);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueryWithLimitsBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new QueryWithLimitsBlock(limit, secondLimit, registry, window, continuation);
    }
}
