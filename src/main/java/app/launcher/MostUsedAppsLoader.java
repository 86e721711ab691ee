/*
 * Ranks apps and shortcuts by their launches over the last thirty days, as a background database
 * task. buildRequest snapshots the model's slots under the scheduler lock and wraps each slot item
 * and deferred shortcut in a RankedApp. It then adds one decay-curve sample per counted launch row
 * and turns each score into a level, which is passed back when it changed. Items that pass
 * isRankable are sorted, resolved to labels and filtered against the store's lists. onResult then
 * saves the high-usage count and replaces the cache's items with those labels.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MostUsedAppsLoader extends DatabaseTask {
    public static final MostUsedAppsCompanion Companion = new MostUsedAppsCompanion();

    /** Writes a ranked item's usage level into its row of table (App or Shortcut), which an item built again from the row reads. */
    static void storeUsage(Database database, String table, long id, long usage) {
        // Arguments false and true ask Room for a writable connection inside a transaction; the
        // block returns step()'s boolean.
        DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            // The table name is concatenated because SQL parameters can bind only values; the only
            // caller here passes "Shortcut".
            SQLiteStatement statement = connection.prepare("UPDATE " + table + " SET usage = ? WHERE id = ?");
            try {
                statement.bindLong(1, usage);
                statement.bindLong(2, id);
                return statement.step();
            } finally {
                // Closing in finally releases the statement even when binding or step throws.
                statement.close();
            }
        });
    }

    public final EventBus callback;
    public final CurveSampler decayModel;
    public final boolean showMostUsed;
    public final SharedPreferences prefs;
    /**
     * Start of the thirty-day window, set by buildRequest before any sample is read.
     */
    public long windowStart;
    /**
     * Sum of every sample added in buildRequest across all items.
     */
    public float totalScore;
    /**
     * 3.5% of totalScore, the least score isRankable accepts.
     */
    public float minRankScore;

    public MostUsedAppsLoader(CoroutineScope scope, MarkerInterface2 listener, Database database, SharedPreferences prefs, EventBus callback) {
        // The listener must be a LauncherModel, or this cast throws ClassCastException.
        super(true, scope, (LauncherModel) listener, database, 20);
        this.prefs = prefs;
        this.callback = callback;
        // Most-used ranking is on unless the preference is explicitly false.
        this.showMostUsed = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true);
        DecayFunction decayFunction = new DecayFunction(23);
        // decayModel supplies the samples array and count that buildRequest indexes when scoring a
        // launch.
        this.decayModel = new CurveSampler(32, decayFunction);
    }

    @Override
    public void onResult(Object result) {
        // Only a DecayResult from buildRequest is expected here; anything else fails the cast.
        DecayResult decayResult = (DecayResult) result;
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", decayResult.highUsageCount);
        // apply() writes the count asynchronously, so this method does not block on disk.
        editor.apply();
        List list = decayResult.items;
        ((BatchStore) this.callback).cache.replaceItems(list, false);
    }

    @Override
    public Object buildRequest(ResultCollector caller) {
        Tracer.INSTANCE.trace("doInBackground");
        AppItem2[] slots;
        // The copy is taken under the scheduler lock so the loop sees a stable array;
        // Arrays.copyOf throws NullPointerException if the model has no slots yet.
        synchronized (this.scheduler) {
            AppItem2[] slotsRef = ((LauncherModel) this.scheduler).slots;
            if (slotsRef == null) slotsRef = null;
            slots = Arrays.copyOf(slotsRef, slotsRef.length);
        }
        // rankedSlots keeps the same indices as slots, with null for empty slots, so a row's id
        // can index it directly.
        RankedApp[] rankedSlots = new RankedApp[slots.length];
        for (int i = 0; i < slots.length; i++) {
            AppItem2 item = slots[i];
            if (item != null) {
                rankedSlots[i] = new RankedApp(this, item);
            }
        }
        List deferredItems = ((LauncherModel) this.scheduler).getDeferredItems();
        List rankedDeferred = new ArrayList(deferredItems.size());
        for (Object element : deferredItems) {
            rankedDeferred.add(new RankedApp(this, (CheckItem) element));
        }
        long now = System.currentTimeMillis();
        // 2592000000 ms is 30 × 24 × 3600 × 1000, that is thirty days.
        long thirtyDaysAgo = now - 2592000000L;
        this.windowStart = thirtyDaysAgo;
        List rows = Arrays.asList(this.database.usageDao().createSegments(thirtyDaysAgo, now));
        for (Object rowObj : rows) {
            LaunchRow row = (LaunchRow) rowObj;
            RankedApp rankedApp = null;
            int slot = row.key.id;
            int i = row.key.type;
            // Type 0 rows index the slot array; ids at or past its length match nothing.
            if (i == 0) {
                rankedApp = slot < rankedSlots.length ? rankedSlots[slot] : null;
            } else if (i == 2) {
                Iterator deferredIter = rankedDeferred.iterator();
                boolean matched = false;
                while (!matched && deferredIter.hasNext()) {
                    RankedApp candidate = (RankedApp) deferredIter.next();
                    matched = ((CheckItem) candidate.app).itemKey.id == slot;
                    rankedApp = matched ? candidate : null;
                }
            }
            if (rankedApp != null) {
                long timestamp = row.timestamp;
                // A launch counts only at or after nextUpdate, and each counted launch moves
                // nextUpdate 600000 ms (ten minutes) past itself.
                if (timestamp >= rankedApp.nextUpdate) {
                    CurveSampler yk = rankedApp.owner.decayModel;
                    long windowStart = rankedApp.owner.windowStart;
                    long windowEnd = 2592000000L; // total time range
                    // t is the launch's fraction of the window; for example, a launch 15 days
                    // after windowStart gives t = 0.5, so idx is half of samples.length.
                    double t = (double)(timestamp - windowStart) / (double)windowEnd;
                    double[] samples = yk.samples;
                    // The cast truncates toward zero, so idx is negative only once t × length
                    // reaches −1 or below.
                    int idx = (int)(t * samples.length);
                    double value;
                    // Timestamps before the window clamp to the first sample, and indices at or
                    // past count clamp to the last sample.
                    if (idx < 0) {
                        value = samples[0];
                    } else {
                        int count = yk.count;
                        value = idx >= count ? samples[count - 1] : samples[idx];
                    }
                    rankedApp.score += (float)value;
                    rankedApp.owner.totalScore += (float)value;
                    rankedApp.hits++;
                    rankedApp.nextUpdate = timestamp + 600000L;
                }
            }
        }

        List ranked = new ArrayList();
        // For example, a total of 200 gives a minimum of 7.
        this.minRankScore = this.totalScore * 0.035f;

        for (int i = 0; i < rankedSlots.length; i++) {
            RankedApp rankedApp = rankedSlots[i];
            if (rankedApp != null) {
                // The action is invoked with the item only when its stored level differs from the
                // new one.
                kotlin.jvm.functions.Function1 updateScore = new EventBusAction(29, rankedApp, caller);
                AppItem item = rankedApp.app;
                float score = rankedApp.score;
                int calculatedLevel;
                // Scores under 1 give level 0; otherwise the level is score × 128, truncated and
                // capped at 65534, so 2.5 gives 320 and 600 gives 65534.
                if (score < 1.0f) {
                    calculatedLevel = 0;
                } else {
                    int level = (int) (score * 128.0);
                    calculatedLevel = level > 65534 ? 65534 : level;
                }
                rankedApp.level = calculatedLevel;
                Integer broadcastLevel = item.sortIndex;
                // A null sortIndex means no level has been recorded yet, so it always triggers an
                // update.
                if (broadcastLevel == null || broadcastLevel.intValue() != calculatedLevel) {
                    updateScore.invoke(item);
                }
                if (isRankable(rankedApp)) {
                    ranked.add(rankedApp);
                }
            }
        }

        for (Object element : rankedDeferred) {
            RankedApp rankedApp = (RankedApp) element;
            AppItem item = rankedApp.app;
            float score = rankedApp.score;
            int calculatedLevel;
            if (score < 1.0f) {
                calculatedLevel = 0;
            } else {
                int level = (int) (score * 128.0);
                calculatedLevel = level > 65534 ? 65534 : level;
            }
            rankedApp.level = calculatedLevel;
            Integer broadcastLevel = item.sortIndex;
            if (broadcastLevel == null || broadcastLevel.intValue() != calculatedLevel) {
                // The new level travels to the caller in a copy built by toData, not in the item
                // itself.
                ShortcutRecord descriptor = ((CheckItem) item).toData();
                descriptor.level = rankedApp.level;
                caller.queueUpdate(descriptor);
                // Into its Shortcut row's usage too, which a rename builds the item again from.
                storeUsage(this.database, "Shortcut", descriptor.getId(), descriptor.level);
            }
            if (isRankable(rankedApp)) {
                ranked.add(rankedApp);
            }
        }

        ActionDispatcher5 comparator = new ActionDispatcher5(1);
        // sortWith sorts ranked in place, and the resulting order is the order of the returned
        // labels.
        CollectionsKt.sortWith(ranked, new SortComparator(6, comparator));

        List labels = new ArrayList();
        for (Object element : ranked) {
            RankedApp rankedApp = (RankedApp) element;
            // Labels are added in sorted order; removeAll below relies on the labels' equals.
            labels.add(caller.model.resolveItem(rankedApp.app));
        }

        // Exclude labels contained in either of the store's item lists
        Collection existingLabels = CollectionsKt.convertToListIfNotCollection(((BatchStore) this.callback).favorites.getSnapshot());
        labels.removeAll(existingLabels);

        Collection allItems = CollectionsKt.convertToListIfNotCollection(((BatchStore) this.callback).mostUsedBlacklist.getSnapshot());
        labels.removeAll(allItems);
        // Nor are the hidden apps suggested (HighUsageTracker ranks again as they change).
        labels.removeAll(CollectionsKt.convertToListIfNotCollection(((BatchStore) this.callback).blacklist.getSnapshot()));

        MostUsedAppsCompanion companion = Companion;
        float total = this.totalScore;
        companion.getClass();
        // Uses the same ×128 scale as item levels but without the 65534 cap; for example, a total
        // of 3.2 gives 409.
        int highUsage = (int) (total * 128.0);
        DecayResult result = new DecayResult(labels, highUsage);
        return result;
    }

    /**
     * True only when most-used is enabled and the score reaches minRankScore, with at least three
     * counted launches, a loadable app and no private-space flag; minRankScore must be set first,
     * as buildRequest does.
     */
    public final boolean isRankable(RankedApp rankedApp) {
        boolean showMostUsed = this.showMostUsed;
        if (showMostUsed) {
            float score = rankedApp.score;
            AppItem app = rankedApp.app;
            return score >= this.minRankScore && rankedApp.hits >= 3.0f && app.isLoadable() && !app.isPrivateSpace;
        } else {
            return false;
        }
    }
}
