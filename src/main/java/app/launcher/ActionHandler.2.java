package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Several callbacks in one class; type selects which, and event, continuation and target are cast
 * to the types that branch expects.
 */
public final class ActionHandler implements Function2 {
    public final int type;
    public final Object target;

    public ActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        switch (this.type) {
            case 0: {
                ActionContext owner = (ActionOwner) event;
                View view = (View) continuation;
                Context context = owner.edgeView;
                View view1 = (View) this.target;
                String link = context.getString(R.string.telegram_news_group_link);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                AndroidCompat.startActivityOrShowError(intent, context, view1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Scope events = (Scope) event;
                Trigger trigger = (Trigger) continuation;
                // Returns target unchanged; both arguments are ignored.
                return this.target;
            }
            default: {
                ItemHolder2 holder = (ItemHolder2) event;
                ConfirmResult result = (ConfirmResult) continuation;
                CancellableContinuationImpl continuationHolder = (CancellableContinuationImpl) this.target;
                // Resuming a completed continuation is reported instead of done; a cancelled one
                // is ignored quietly, since a late result after cancellation is expected.
                if (continuationHolder.isCompleted()) {
                    if (!continuationHolder.isCancelled()) {
                        ErrorLogger.log(new IllegalStateException("Continuation was resumed twice (result=" + result + ")"));
                    }
                } else {
                    continuationHolder.resumeWith(result);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
