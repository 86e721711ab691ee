/*
 * Turns the system's audio-becoming-noisy broadcast into a pause command sent through the
 * dispatcher.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class BecomingNoisyReceiver extends BroadcastReceiver {

    public final PlayerController controller;
    public final CommandDispatcher dispatcher;
    public final PlaybackSession session;

    public BecomingNoisyReceiver(PlayerController controller, CommandDispatcher dispatcher, PlaybackSession session) {
        this.controller = controller;
        this.dispatcher = dispatcher;
        this.session = session;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action also fails this equals check, so any broadcast other than the noisy one
        // returns without dispatching.
        if (!AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            return;
        }
        // The pause goes through the dispatcher rather than straight to the controller, and this
        // receiver is passed along with it.
        dispatcher.dispatch(new PauseCommand(4, this));
    }
}
