/*
 * A coroutine body that reads app usage from a UsageSource for one time range and package set and
 * returns it wrapped as a Result. The label field picks the shape: 0 gives a map of per-package
 * summaries, and any other value gives a list sorted by a fixed comparator. invoke makes a copy
 * through create, keeping source, range, set and label, and runs that copy once. There is no
 * suspension point, so invokeSuspend finishes in one pass.
 */
package app.launcher;

import dralalio.launcher.usage.stats.UnknownAppUseException;
import dralalio.launcher.usage.stats.UsageSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;

public final class UsageStatsCollector extends ActionContext implements Function2<Object, Object, Object> {
    /**
     * Mode selector: 0 for the map, anything else for the list; create copies 0 as 0 and any other
     * value as 1.
     */
    public final int label;
    public final UsageSource source;
    public final TimeRange user;
    public final Set packages;

    public UsageStatsCollector(UsageSource usageSource, TimeRange timeRange, Set set, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.source = usageSource;
        this.user = timeRange;
        this.packages = set;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Set set = this.packages;
        TimeRange timeRange = this.user;
        UsageSource usageSource = this.source;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Raw records collected by UsageCallback are keyed here first; the converted
                // entries go to a second map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                try {
                    UsageSource hiddenSettings = usageSource;

                    UsageCallback observableDisposer = new UsageCallback(linkedHashMap, 0);
                    UsageSource.collect(hiddenSettings, timeRange, set, observableDisposer);
                    // Sizing the second map from the first map's count avoids rehashing while it
                    // fills, and iterating a LinkedHashMap keeps the source's key order.
                    int mapCapacity = MapUtils.mapCapacity(linkedHashMap.size());

                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(mapCapacity);
                    Set<Map.Entry> entrySet = linkedHashMap.entrySet();

                    Iterator iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object packageName = entry.getKey();

                        UsageRecord item = (UsageRecord) entry.getValue();
                        String str = item.packageName;

                        long start = item.firstTime;
                        long last = item.lastTime;
                        kotlin.time.DurationUnit timeUnit = kotlin.time.DurationUnit.MILLISECONDS;

                        long totalTime = item.totalTime;
                        // totalTime is in milliseconds and becomes a Kotlin Duration, so 90000
                        // gives 1m30s; the first and last times are copied unchanged.
                        long timeinMillis = DurationKt.toDuration(totalTime, timeUnit);
                        UsageSummary userStats = new UsageSummary(str, start, last, timeinMillis);
                        linkedHashMap2.put(packageName, userStats);
                    }

                    companion.getClass();

                    return FailureState.box(linkedHashMap2);
                } catch (UnknownAppUseException e) {
                    companion.getClass();
                    UnknownAppUseException exception = e;
                    return FailureState.box(kotlin.ResultKt.createFailure(exception));
                }
            default:
                ResultKt.throwOnFailure(obj);
                ArrayList list = new ArrayList();
                kotlin.Result.Companion companion2 = kotlin.Result.Companion;
                try {
                    UsageSource.collect(usageSource, timeRange, set, new MultiModeQuery(list, 0));
                    // A list of zero or one element is already ordered, so sorting is skipped; an
                    // empty list is still returned as a success.
                    if (list.size() > 1) {
                        List list2 = list;

                        SortKeyFunction mapper = new SortKeyFunction(6);
                        CollectionsKt.sortWith(list2, mapper);
                    }

                    Object recordInfo = list;
                    companion2.getClass();
                    return FailureState.box(recordInfo);
                } catch (UnknownAppUseException e2) {
                    companion2.getClass();
                    UnknownAppUseException exception2 = e2;
                    return FailureState.box(kotlin.ResultKt.createFailure(exception2));
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;

                UsageStatsCollector function = (UsageStatsCollector) create(coroutineScope, continuation);
                return function.invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;

                UsageStatsCollector function2 = (UsageStatsCollector) create(coroutineScope2, continuation2);
                return function2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                Set set = this.packages;
                return new UsageStatsCollector(this.source, this.user, set, continuation, 0);
            default:
                Set set2 = this.packages;
                return new UsageStatsCollector(this.source, this.user, set2, continuation, 1);
        }
    }
}
