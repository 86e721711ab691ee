package app.launcher;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * A notification's reply action: the replies offered for it (the system's smart replies and the
 * input's own choices), sent through its pending intent.
 */
public final class ReplyPrompt {
    public final RemoteInput remoteInput;
    public final PendingIntent pendingIntent;
    public final List choices;

    public ReplyPrompt(RemoteInput remoteInput, PendingIntent pendingIntent, List choices) {
        this.remoteInput = remoteInput;
        this.pendingIntent = pendingIntent;
        this.choices = choices;
    }

    /** Sends the reply; true when the pending intent was sent. */
    public final boolean send(Context context, CharSequence reply) {
        Intent intent = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(this.remoteInput.getResultKey(), reply);
        RemoteInput.addResultsToIntent(new RemoteInput[]{this.remoteInput}, intent, results);
        try {
            this.pendingIntent.send(context, 0, intent);
            return true;
        } catch (PendingIntent.CanceledException e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
