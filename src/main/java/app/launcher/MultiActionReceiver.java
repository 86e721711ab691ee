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
 * A broadcast receiver whose kind picks the handler; target is the object it works on. Kind 4
 * follows the headset and hearing-aid connection for HearingAidMediaSection; the kinds no live
 * caller builds (0-3, 5-7 and the measurement service's 8) stand in MultiActionReceiverOrphans.
 */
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
        switch (this.kind) {
            case 4: {
                HearingAidMediaSection haMedia = (HearingAidMediaSection) target;
                String actionName = intent.getAction();
                if (actionName != null) {
                    switch (actionName) {
                        case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
                        case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                        case "android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED": {
                            // Profile state 2 means connected. A missing extra defaults to 0 and
                            // counts as disconnected. updateActive runs only when the flag
                            // actually flips.
                            boolean connected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2;
                            if (connected != haMedia.pendingUpdate) {
                                haMedia.pendingUpdate = connected;
                                haMedia.updateActive();
                            }
                            return;
                        }

                        case "android.bluetooth.adapter.action.STATE_CHANGED": {
                            // Adapter state 10 means off and 12 means on. Defaulting to 12 means a
                            // missing extra never clears the connected flag.
                            int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 12);
                            if (btState == 10 && haMedia.pendingUpdate) {
                                haMedia.pendingUpdate = false;
                                haMedia.updateActive();
                            }
                            return;
                        }

                        case "android.intent.action.HEADSET_PLUG": {
                            // Only 0 (unplugged) and 1 (plugged) are valid. The default -1, or any
                            // other value, is reported and otherwise ignored.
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
                // Reached for a null action or one not listed above. It is reported, not thrown.
                String unknownAction = intent.getAction();
                ErrorLogger.log(new SwitchCaseException(unknownAction));
                return;
            }
            default:
                throw new IllegalArgumentException("No case " + this.kind);
        }
    }
}
