package app.launcher;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A tap on the player card that neither its notification nor its session activity handled: opens
 * the app that plays the session (its launch activity); nothing when it has none.
 */
public final class PlayClickBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaHsiItem item;
    public final Continuation<?> completion;
    public final int kind;

    public PlayClickBlock(MediaHsiItem item, Continuation<?> completion, int kind) {
        this.item = item;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String packageName = item.mediaController.getPackageName();
        Intent intent = item.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            item.context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
