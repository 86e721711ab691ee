/*
 * Receives Android broadcasts and routes each one to a handler chosen by the kind fixed at
 * construction, acting on target. Kind 1 refreshes its target, kind 4 follows Bluetooth profile,
 * adapter and wired headset changes for a media section, and kind 6 records screen sessions for a
 * tracker. Any other kind ignores the broadcast. Kind 4 logs unrecognized or null actions, while
 * kind 6 throws for them.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import dralalio.launcher.util.SwitchCaseException;


public final class MultiActionReceiver extends BroadcastReceiver {
    // Selects which handler onReceive runs; target is the object that handler works on.
    public final int kind;
    public final Object target;

    public MultiActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A kind with no case matches nothing and onReceive simply returns.
        switch (this.kind) {
            case 1:
                ((SpanSizeHelper) target).refresh();
                return;
            case 4: {
                HearingAidMediaSection haMedia = (HearingAidMediaSection) target;
                String actionName = intent.getAction();
                if (actionName != null) {
                    switch (actionName) {
                        case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
                        case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                        case "android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED": {
                            // Only profile state 2 counts as connected, and a missing extra
                            // defaults to 0, which counts as disconnected.
                            boolean connected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2;
                            // pendingUpdate holds the last known connection state, so updateActive
                            // runs only on a change and repeated broadcasts with the same state do
                            // nothing.
                            if (connected != haMedia.pendingUpdate) {
                                haMedia.pendingUpdate = connected;
                                haMedia.updateActive();
                            }
                            return;
                        }

                        case "android.bluetooth.adapter.action.STATE_CHANGED": {
                            // Only adapter state 10 clears a recorded connection; a missing extra
                            // defaults to 12, which never matches, so such a broadcast does
                            // nothing.
                            int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 12);
                            if (btState == 10 && haMedia.pendingUpdate) {
                                haMedia.pendingUpdate = false;
                                haMedia.updateActive();
                            }
                            return;
                        }

                        case "android.intent.action.HEADSET_PLUG": {
                            // Plug state 1 means connected and 0 disconnected; a missing extra
                            // defaults to -1 and, like any other value, is logged and ignored.
                            int headsetState = intent.getIntExtra("state", -1);
                            if (headsetState != 0 && headsetState != 1) {
                                ErrorLogger.log(new SwitchCaseException(Integer.valueOf(headsetState)));
                                return;
                            }
                            haMedia.setHeadsetConnected(headsetState == 1);
                            return;
                        }
                    }
                }
                // Reached for a null action or one outside the cases above; it is logged rather
                // than thrown, so onReceive returns normally.
                String unknownAction = intent.getAction();
                ErrorLogger.log(new SwitchCaseException(unknownAction));
                return;
            }
            case 6: {
                ScreenTimeTracker tracker = (ScreenTimeTracker) target;
                String act = intent.getAction();
                // Unlike kind 4, a null action here is thrown as a SwitchCaseException.
                if (act == null) {
                    String unknownAction = intent.getAction();
                    throw new SwitchCaseException(unknownAction);
                }
                switch (act) {
                    case "android.intent.action.SCREEN_ON":
                        // With the keyguard unlocked the screen event is reported at once; when
                        // locked, the USER_PRESENT case reports it after unlocking.
                        if (!tracker.keyguardManager.isKeyguardLocked()) {
                            ScreenTimeTracker.onScreenEvent(tracker);
                        } else {
                            // The screen was off until now: a session taken as open since the launcher started (its
                            // process started with the screen off) is not counted.
                            tracker.screenState = 2;
                        }
                        return;

                    case "android.intent.action.SCREEN_OFF": {
                        // When screenState is already 2 no event is written, so a repeated
                        // SCREEN_OFF or one after a locked SCREEN_ON adds nothing.
                        if (tracker.screenState == 2) {
                            return;
                        }
                        tracker.screenState = 2;
                        // The current wall and elapsed times are captured before the tracker's
                        // start fields are reset and are handed to the record block.
                        long wallStart = System.currentTimeMillis();
                        long elapsedStart = SystemClock.elapsedRealtime();
                        long baseWall = tracker.wallClockMillis;
                        // Duration comes from elapsed realtime, which wall-clock changes do not
                        // affect; a start at elapsed 1000 and an off at 61000 gives 60000 ms,
                        // stamped with the saved wall start.
                        long elapsedDiff = elapsedStart - tracker.elapsedRealtimeMillis;
                        int userSerial = tracker.scope.getDepth();
                        EventEntity event = new EventEntity(1, userSerial, 0, elapsedDiff, baseWall);
                        // Zeroing both start fields before the write marks that no session is
                        // open.
                        tracker.wallClockMillis = 0L;
                        tracker.elapsedRealtimeMillis = 0L;
                        // The write runs as a coroutine in the tracker's scope, so onReceive
                        // returns without waiting for it.
                        LaunchDefaults.launch$default(tracker.coroutineScope, null, null, new UsageRecordBlock(event, tracker, wallStart, elapsedStart, null), 3, null);
                        return;
                    }

                    // Unlocking after a locked SCREEN_ON reports the screen event here.
                    case "android.intent.action.USER_PRESENT":
                        ScreenTimeTracker.onScreenEvent(tracker);
                        return;

                    // Any other action is thrown as well.
                    default: {
                        String unknownAction = intent.getAction();
                        throw new SwitchCaseException(unknownAction);
                    }
                }
            }
        }
    }
}
