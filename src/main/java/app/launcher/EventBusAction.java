package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A model load's per-item action, by kind; kind 29 writes the usage level a ranked app reached
 * into its slot item (an AppItem2), through the load's collector, and into its App row's usage,
 * which a slot built again from the row (a sync after the app's update, a rename) reads.
 */
public final class EventBusAction implements Function1 {
    public final int kind;
    public final RankedApp rankedApp;
    public final ResultCollector collector;

    public EventBusAction(int kind, RankedApp rankedApp, ResultCollector collector) {
        this.kind = kind;
        this.rankedApp = rankedApp;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object item) {
        Track info = ((AppItem2) item).toInfo();
        info.playCount = this.rankedApp.level;
        this.collector.addItem(info);
        MostUsedAppsLoader.storeUsage(this.rankedApp.owner.database, "App", info.id, info.playCount);
        return Unit.INSTANCE;
    }
}
