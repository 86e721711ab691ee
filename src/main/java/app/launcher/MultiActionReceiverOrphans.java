/*
 * Routes each received broadcast to one handler picked by kind, and casts target to the type that
 * handler needs: an alarm clock watcher, a state watcher, an intent handler, a background worker,
 * a time provider, or a measurement service for any kind without its own case. Some handlers do
 * their work inline. Others hand it on: kind 0 launches a coroutine on the watcher's scope, kind 5
 * posts to the worker's executor, and the measurement branch posts tasks to the service's
 * scheduler. Only the measurement branch checks the intent for null.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import dralalio.launcher.util.SwitchCaseException;

import java.time.Clock;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import kotlinx.coroutines.BuildersKt;

/**
 * The kinds of the shrinker-merged MultiActionReceiver that no caller builds (its callers build 1,
 * SpanSizeHelper; 4, HearingAidMediaSection; 6, ScreenTimeTracker), with the MeasurementService
 * constructor nothing calls: moved word for word; nothing calls this.
 */
public final class MultiActionReceiverOrphans extends BroadcastReceiver {
    // Selects which handler onReceive runs; target is the object that handler works on.
    public final int kind;
    public final Object target;

    public MultiActionReceiverOrphans(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 8 has no case of its own, so onReceive sends it to the default branch, which treats
     * target as a MeasurementService.
     */
    public MultiActionReceiver(MeasurementService service) {
        this.kind = 8;
        this.target = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kinds 1, 4, 6 and 8 have no case here and all reach the default branch.
        switch (this.kind) {
            case 0: {
                String action = intent.getAction();
                if (action != null && action.hashCode() == -408368299 && action.equals("android.app.action.NEXT_ALARM_CLOCK_CHANGED")) {
                    // goAsync keeps the broadcast pending after onReceive returns, and the pending
                    // result goes to the block launched on the watcher's scope.
                    BroadcastReceiver.PendingResult pl = goAsync();
                    AlarmClockWatcher watcher = (AlarmClockWatcher) target;
                    // The mask 3 takes the defaults for the two null arguments before the block.
                    LaunchDefaults.launch$default(watcher.scope, null, null, new PendingResultBlock(watcher, pl, null, 1), 3, null);
                }
                return;
            }
            case 2:
                // A sticky broadcast that is replayed at registration is ignored, so
                // onStateChanged hears only changes that happen after it.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                StateWatcher stateWatcher = (StateWatcher) target;
                stateWatcher.onStateChanged(StateParser.fromIntent(context, intent, stateWatcher.settings, stateWatcher.output));
                return;
            case 3:
                ((IntentHandler) target).handleIntent(intent);
                return;
            case 5: {
                BackgroundHandler worker = (BackgroundHandler) target;
                Executor executor = (Executor) worker.executor;
                // The context goes to the runnable, so the work runs on the worker's executor and
                // not on the receiver's thread.
                executor.execute(new DispatchRunnable(7, this, context));
                return;
            }
            case 7: {
                TimeProvider prov = (TimeProvider) target;
                // Only a time zone change rebuilds the clock, but every action that reaches this
                // case still refreshes and notifies.
                if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                    String zoneId = intent.getStringExtra("time-zone");
                    // Without the "time-zone" extra, the clock falls back to the system default
                    // zone.
                    if (zoneId == null) {
                        ZoneId zone = ZoneId.systemDefault();
                        prov.clock = Clock.system(zone);
                    } else {
                        // With SHORT_IDS, abbreviated ids resolve through that map. An id that
                        // can't be resolved makes ZoneId.of throw.
                        ZoneId zone = ZoneId.of(zoneId, ZoneId.SHORT_IDS);
                        prov.clock = Clock.system(zone);
                    }
                }
                prov.refresh();
                // Listeners hear of the change only while the provider is active.
                if (prov.active) {
                    ArrayList set = prov.listeners.items;
                    if (set.isEmpty()) {
                        return;
                    }
                    // The listeners are called from last to first: with three listeners, the
                    // indices run 2, 1, 0.
                    for (int idx = set.size() - 1; idx >= 0; idx--) {
                        ((TimeChangeListener) set.get(idx)).onTimeChanged();
                    }
                }
                return;
            }

            default: {
                MeasurementService he = (MeasurementService) target;
                // A null intent or a null action is logged as an error and otherwise ignored.
                if (intent == null) {
                    MeasurementLog lh = he.log;
                    String use = "App receiver called with null intent";
                    // The log and the scheduler are each checked with checkInitialized before they
                    // are used.
                    MeasurementService.checkInitialized(lh);
                    lh.error.log(use);
                    return;
                }
                String act = intent.getAction();
                if (act == null) {
                    MeasurementLog lh = he.log;
                    String use = "App receiver called with null action";
                    MeasurementService.checkInitialized(lh);
                    lh.error.log(use);
                    return;
                }
                switch (act) {
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE": {
                        MeasurementLog lh = he.log;
                        MeasurementService.checkInitialized(lh);
                        lh.verbose.log("[sgtm] App Receiver notified batches are available");
                        MeasurementScheduler sched = he.scheduler;
                        MeasurementService.checkInitialized(sched);
                        // This task is given the receiver itself, while the trigger task is given
                        // the service.
                        sched.post(new MeasurementTask(7, this));
                        return;
                    }
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE": {
                        // The flags are loaded before the trigger flag is read, and triggers are
                        // dropped without logging while the flag is off.
                        FlagLoader.ensureLoaded();
                        if (!he.config.isEnabled(null, MeasurementFlags.triggerFlag)) {
                            return;
                        }
                        MeasurementLog lh = he.log;
                        MeasurementService.checkInitialized(lh);
                        lh.verbose.log("App receiver notified triggers are available");
                        MeasurementScheduler sched = he.scheduler;
                        MeasurementService.checkInitialized(sched);
                        sched.post(new MeasurementTask(8, he));
                        return;
                    }
                    // Any other action is logged as an error and dropped.
                    default: {
                        MeasurementLog lh = he.log;
                        String use = "App receiver called with unknown action";
                        MeasurementService.checkInitialized(lh);
                        lh.error.log(use);
                        return;
                    }
                }
            }
        }
    }
}
