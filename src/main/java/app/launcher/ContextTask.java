package app.launcher;

import android.content.Context;
import android.media.AudioManager;
import androidx.media3.common.util.ConditionVariable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fetches the audio manager of a context on another thread: stores it in
 * AndroidCompat.cachedAudioManager and opens the condition its caller waits on.
 */
public final class ContextTask implements Runnable {
    public final int kind;
    public final Context context;
    public final ConditionVariable condition;

    public ContextTask(int kind, Context context, ConditionVariable condition) {
        this.kind = kind;
        this.context = context;
        this.condition = condition;
    }

    @Override
    public void run() {
        fetch(context);
    }

    /** The same work for a given context, run from a coroutine; returns Unit. */
    public Object run(Context context, Continuation continuation) {
        fetch(context);
        return Unit.INSTANCE;
    }

    private void fetch(Context context) {
        AndroidCompat.cachedAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (condition != null) {
            condition.open();
        }
    }
}
