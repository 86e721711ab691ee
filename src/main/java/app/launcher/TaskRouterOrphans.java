/*
 * Routes callbacks from several listener interfaces to one of many small actions, chosen by kind
 * and applied to target. Each callback method reads kind and handles only its own subset of kinds.
 * A kind a method does not list falls to that method's default branch, which casts target to the
 * default's type. The database cases run their SQL inside a transaction on an event store. The UI
 * cases update views or screen state from insets, content commits and task results.
 */
package app.launcher;

import kotlinx.coroutines.Job;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import dralalio.launcher.themes.ThemesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import kotlinx.coroutines.BuildersKt;

/**
 * The cases of the shrinker-merged TaskRouter that no caller in the code constructs (its callers
 * build kinds 7, 11, 15 and 18, and HearingAidMediaSection builds kind 10 as SectionCallback).
 * Kind picks the behaviour and target holds the single object that behaviour acts on.
 */
public final class TaskRouterOrphans implements PreferenceAction, DeferredHandler, TaskContinuation, EventConsumer, TaskCompleteListener, InsetsListener, StoreWork, MatchScorer, ResultForwarder {
    /**
     * Selector for every callback method. The same instance can be passed as any implemented
     * interface, but only the cases matching the kind it was built with do anything useful.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here. A target of the wrong type shows up as a ClassCastException only
     * when the matching callback runs.
     */
    public TaskRouterOrphans(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object compute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 22:
                // Reads the dropped-event counts inside a transaction. The per-row handling is in
                // BoundCallback kind 11, which receives the store, an empty map and the pre-filled
                // holder, and its result is returned.
                EventStore metricsStore = (EventStore) ((ClientMetricsStore) obj);
                ValueHolder metricsBuilder = new ValueHolder(3, false);
                metricsBuilder.first = null;
                metricsBuilder.second = new ArrayList<>();
                metricsBuilder.third = null;
                metricsBuilder.fourth = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase metricsDb = metricsStore.getDatabase();
                metricsDb.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) EventStore.tryWithCursor(metricsDb.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new BoundCallback(metricsStore, hashMap, metricsBuilder, 11));
                    // Marked successful only when the query returns normally. If it throws, the
                    // finally block ends the transaction without the mark, so it rolls back.
                    metricsDb.setTransactionSuccessful();
                    return metrics;
                } finally {
                    metricsDb.endTransaction();
                }
            case 23:
                EventStore eventStore = (EventStore) ((EventRepository) obj);
                // Cutoff is now minus the cleanup age. For example, a clock of 1,000,000 and an
                // age of 600,000 give 400,000, so events stamped before 400,000 are counted and
                // then deleted.
                long cutoff = eventStore.clock.getTime() - eventStore.config.eventCleanUpAgeMs;
                SQLiteDatabase eventsDb = eventStore.getDatabase();
                eventsDb.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Counts the expired rows per transport and records them as MESSAGE_TOO_OLD
                    // drops before deleting them. Both steps share one transaction, so the
                    // recorded drops match the deleted rows.
                    Cursor rawQuery = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            eventStore.recordLogEventDropped(rawQuery.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // Reuses strArr, so the delete binds the same cutoff as the count. The number
                    // of deleted rows is returned boxed.
                    int delete = eventsDb.delete("events", "timestamp_ms < ?", strArr);
                    eventsDb.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    eventsDb.endTransaction();
                }
            case 24:
                EventStore uploadStore = (EventStore) ((ClientMetricsStore) ((CacheSettings) obj).store);
                SQLiteDatabase uploadDb = uploadStore.getDatabase();
                uploadDb.beginTransaction();
                try {
                    // Clears the dropped-event table and stamps the current clock time as the last
                    // metrics upload in one transaction. The time is appended into the SQL as a
                    // plain long.
                    uploadDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    StringBuilder sb = new StringBuilder("UPDATE global_log_event_state SET last_metrics_upload_ms=");
                    sb.append(uploadStore.clock.getTime());
                    uploadDb.compileStatement(sb.toString()).execute();
                    uploadDb.setTransactionSuccessful();
                    return null;
                } finally {
                    uploadDb.endTransaction();
                }
            default:
                // Runs QueryFunction kind 7 in a transaction on the repository held in
                // holder.second. It then schedules each returned transport context on
                // holder.third, with 1 and false passed through unchanged.
                for (TransportContext transportContext : (Iterable<TransportContext>) ((EventStore) ((EventRepository) ((ValueHolder) obj).second)).runInTransaction(new QueryFunction(7))) {
                    ((ProRepository) ((ValueHolder) obj).third).schedule(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 16:
                SampleBuffer sampleBuffer = (SampleBuffer) this.target;
                Sample sample = (Sample) obj;
                // Every sample is stored in the buffer as a timed entry covering its begin-to-end
                // span, whether or not it is emitted.
                TimedEntry timedEntry = new TimedEntry(sample.payload, ListenerRegistration.span(sample.begin, sample.end));
                sampleBuffer.entries.add(timedEntry);
                long j = sampleBuffer.startTime;
                // Emits when startTime holds the sentinel -9223372036854775807 or the sample is at
                // or after the start. For example, with a start of 5,000 a sample at 4,000 is
                // stored but not emitted.
                if (j == -9223372036854775807L || sample.timeUs >= j) {
                    sampleBuffer.emit(timedEntry);
                    return;
                }
                return;
            default:
                ((SampleConsumer) this.target).consume((Sample) obj);
                return;
        }
    }

    @Override
    public void dispatchAction(Object obj) {
        // Only kind 4 acts here; any other kind returns without doing anything.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 4:
                ((IconSizeManager) obj2).onIconSizeChanged();
                return;
        }
    }

    public boolean commitContent(InputContentInfoCompat contentInfo, int i, Bundle bundle) {
        Object obj = this.target;
        View loadState = (View) obj;
        // On API 25 and later, when bit 1 of the flags is set, read permission is requested first,
        // and a failed request returns false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not modified. The unwrapped content info is added
                // to the copy under the androidx extra key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat info = contentInfo;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        IntentBuilder installContentParams;
        // API 31 and later use ShaderBackdropRenderer, and older versions fill
        // LegacyPayloadBuilder. Both get the same clip and source 2, then receive the link URI and
        // extras.
        if (Build.VERSION.SDK_INT >= 31) {
            installContentParams = new ShaderBackdropRenderer(clipData, 2);
        } else {
            LegacyPayloadBuilder legacyBuilder = new LegacyPayloadBuilder();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
            installContentParams = legacyBuilder;
        }
        installContentParams.setData(info.getLinkUri());
        installContentParams.setExtras(bundle);
        // performReceiveContent returns whatever content the view did not consume. True therefore
        // means the view took all of it.
        return ViewCompat.performReceiveContent(loadState, installContentParams.build()) == null;
    }

    @Override
    public void forwardToHandler(Object obj) {
        Object obj2;
        int i = this.kind;
        Object obj3 = this.target;
        // Every kind, including the default, hands obj to the target ResultCallback unchanged.
        switch (i) {
            case 0:
                ((ResultCallback) obj3).onResult(obj);
                return;
            case 1:
                obj2 = obj3;
                ((ResultCallback) obj2).onResult(obj);
                return;
            case 2:
                ((ResultCallback) obj3).onResult(obj);
                return;
            default:
                ((ResultCallback) obj3).onResult(obj);
                return;
        }
    }

    @Override
    public void onDeferredAvailable(DeferredProvider provider) {
        CrashlyticsSubscriber subscriber = (CrashlyticsSubscriber) this.target;
        // The subscriber is added to the set in subscriptions.fourth. A completion listener is
        // then attached to the task from subscriptions.first, and it runs on the executor in
        // subscriptions.third.
        ValueHolder subscriptions = ((CrashlyticsComponentImpl) (CrashlyticsComponent) provider.get()).getController().subscriptions;
        ((Set) subscriptions.fourth).add(subscriber);
        VoidFuture task = ((TaskSource) subscriptions.first).getTask();
        task.addOnCompleteListener((Executor) subscriptions.third, new BoundCallback(subscriptions, task, subscriber, 8));
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object onTaskComplete(VoidFuture voidFuture) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Returns true when the task succeeded, whether or not the report file could be
            // deleted. It returns false when the task failed.
            case 14:
                boolean z = true;
                if (voidFuture.isSuccessful()) {
                    ReportResult reportResult = (ReportResult) voidFuture.getResult();
                    String str = reportResult.reportId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = reportResult.file;
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        file.getPath();
                    }
                } else {
                    voidFuture.getException();
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                ((CountDownLatch) obj).countDown();
                return null;
        }
    }

    @Override
    public void onResultReady(VoidFuture voidFuture) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 12:
                InAppReviewPrompt inAppReviewPrompt = (InAppReviewPrompt) obj;
                // Posts the AppNameLoader only when the task succeeded. A failed task is ignored.
                if (voidFuture.isSuccessful()) {
                    ((RateActivityHost) inAppReviewPrompt.scope).post(new AppNameLoader(inAppReviewPrompt, voidFuture, null, 3));
                    return;
                }
                return;
            case 26:
                IntentWakeLocks.completeIntent((Intent) obj);
                return;
            case 27:
                ((PendingResult) obj).completion.complete(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 5:
                dralalio.launcher.ui.LauncherScreen screen = (dralalio.launcher.ui.LauncherScreen) obj;
                // The previous visibilities are saved so the work below runs only when status or
                // navigation bar visibility actually changed.
                boolean z = screen.statusBarsVisible;
                boolean z2 = screen.navigationBarsVisible;
                InsetsImpl impl = insets.mImpl;
                boolean statusVisible = impl.isVisible(1);
                screen.statusBarsVisible = statusVisible;
                screen.navigationBarsVisible = impl.isVisible(2);
                if (z != screen.statusBarsVisible || z2 != screen.navigationBarsVisible) {
                    // In display mode 1, only the hidden-status case triggers onStatusBarsHidden.
                    // Otherwise the existing barsJob is cancelled first, so at most one job is
                    // running, and a new one is launched only when the status bar is visible.
                    if (screen.displayMode == 1) {
                        if (!statusVisible) {
                            screen.onStatusBarsHidden();
                        }
                    } else if (statusVisible) {
                        Job barsJob = screen.barsJob;
                        if (barsJob != null) {
                            barsJob.cancel(null);
                        }
                        screen.barsJob = LaunchDefaults.launch$default(LifecycleScopes.scopeOf(screen), null, null, new LauncherSuspendLambda3(screen, null, 11), 3, null);
                    } else {
                        Job barsJob2 = screen.barsJob;
                        if (barsJob2 != null) {
                            barsJob2.cancel(null);
                        }
                    }
                    if (!screen.skipBarAnimation) {
                        View view2 = screen.topBarView;
                        if (view2 != null) {
                            // Slides the top bar over 800 ms to y 0 when the status bar is
                            // visible, or to minus its height when it is not. For example, a
                            // height of 120 gives y -120.
                            ViewPropertyAnimator duration = view2.animate().setDuration(800);
                            if (screen.statusBarsVisible) {
                                duration.setInterpolator(AnimationInterpolators.enter);
                                duration.y(0.0f);
                            } else {
                                duration.setInterpolator(AnimationInterpolators.exit);
                                duration.y((float) (-view2.getHeight()));
                            }
                        }
                    }
                    screen.dispatcher.post(new ActionDispatcher4(4, screen));
                }
                // Insets are returned unchanged in both branches, so they are not consumed.
                return insets;
            default:
                ThemesActivity themesActivity = (ThemesActivity) obj;
                // The default branch moves the top and bottom guidelines to the top and bottom
                // values of the insets fetched with type mask 7.
                InsetValues insetValues = insets.mImpl.getInsets(7);
                Guideline guideline = themesActivity.topGuideline;
                guideline.setGuidelineBegin(insetValues.top);
                Guideline guideline2 = themesActivity.bottomGuideline;
                guideline2.setGuidelineEnd(insetValues.bottom);
                return insets;
        }
    }

    @Override
    public int matchScore(Object obj) {
        FrameInfo frameInfo = (FrameInfo) this.target;
        Candidate candidate = (Candidate) obj;
        String str = candidate.name;
        // Scores 1 only when the candidate's name equals the frame's name or its resolved name,
        // and the candidate both matches the frame (non-strict) and is available; otherwise 0. The
        // && chain skips the later checks once one fails.
        return ((str.equals(frameInfo.name) || str.equals(NameResolver.resolveName(frameInfo))) && candidate.matches(frameInfo, false) && candidate.isAvailable(frameInfo)) ? 1 : 0;
    }
}
