/*
 * Keeps a high-usage count from shared preferences and maps an app's sort index to a usage level
 * from 0 to 4. The count is read in the constructor and read again whenever its preference key
 * changes. The tracker registers itself with the activity state dispatcher, the batch store and
 * the preferences. It calls scheduleNextCheck on start once the due time has passed, and whenever
 * a filtered batch has removed or modified items.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HighUsageTracker extends ColumnFilter implements
        ScrollPresenterContract,
        StateCallback,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public static final HighUsageTrackerCompanion Companion = new HighUsageTrackerCompanion();
    public final SharedPreferences preferences;
    public final MostUsedAppsParams params;
    public final DefaultRoleState roleState;
    public double highUsageCount;
    public final LayoutConfig layoutConfig;
    /**
     * This is an elapsed-realtime timestamp that starts at 0, so the first onStart schedules a
     * check.
     */
    public long nextCheckTime;

    public HighUsageTracker(ActivityHost activityHost,
            EventDaoProvider eventDaoProvider,
            SharedPreferences prefs, MostUsedAppsParams mostUsedAppsParams,
            DefaultRoleState roleState, LayoutConfig layoutConfig) {
        super(new int[] {9, BatchStore.FAVORITES}, false);
        this.preferences = prefs;
        this.params = mostUsedAppsParams;
        this.roleState = roleState;
        this.layoutConfig = layoutConfig;
        SharedPreferences preferences = prefs;
        this.highUsageCount = (double) preferences.getInt(
                "dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        ((RateActivityHost) activityHost).stateDispatcher.callbacks.register(this);
        ((BatchStore) eventDaoProvider).register(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onStart() {
        if (SystemClock.elapsedRealtime() > this.nextCheckTime) {
            scheduleNextCheck();
        }
    }

    public final void scheduleNextCheck() {
        // The delay is 7,200,000 ms (2 hours) when ErrorLogger.isRecent reports the role start
        // time as recent against 172,800,000 ms (2 days), and 86,400,000 ms (1 day) otherwise.
        long checkDelay = ErrorLogger.isRecent(roleState.getStartTime(), 172800000L)
                ? 7_200_000L : 86400000L;
        this.nextCheckTime = SystemClock.elapsedRealtime() + checkDelay;
        new MostUsedAppsLoader(params.usageSource, params.appList, params.analytics, params.itemRegistry,
                params.prefs);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "dralalio.launcher.key.HIGH_USAGE_COUNT_v2")) {
            this.highUsageCount = this.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        }
    }

    @Override
    public final void applyFilter(FeedList changeDetector,
            List nextItems, List oldItems,
            List removedItems, List modifiedItems, boolean showEvictedEntries) {
        List<Object> changedItems = removedItems;
        List<Object> removalCandidates = modifiedItems;
        // Only a batch with no removed and no modified items skips rescheduling.
        if (!(changedItems.isEmpty() && removalCandidates.isEmpty())) {
            scheduleNextCheck();
        }
    }

    public final Integer usageLevelFor(AppItem uiNode) {
        // Levels apply only once the count exceeds 3,200 (3,200 / 128 = 25) and the item has a
        // sort index; otherwise the result is null. For example, a count of 4,000 and a sort index
        // of 30 give 0.0075, which is level 1.
        if (highUsageCount / 128.0 > 25.0 && uiNode.sortIndex != null) {
            double value = uiNode.sortIndex / this.highUsageCount;
            if (value < .005) {
                return 0;
            }
            if (value < .01) {
                return 1;
            }
            if (value < .04) {
                return 2;
            }
            if (value < .07) {
                return 3;
            }
            return 4;
        }
        return null;
    }
}
