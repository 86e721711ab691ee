package app.launcher;

import common.DialogUtils;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * Opens what a launcher action loaded at the view it was tapped on (AssistActionItem 24: the
 * recent items its invokeSuspend loads): once loaded, they show as the rows of a dialog titled with
 * the action's label, and a tap on a row opens that app from the row (as a tapped app opens).
 */
public final class LaunchHandler {
    public void dispatchLaunch(AppItem item, PrivateSpaceSettings host, ListItem3 listItem, View view) {
        Function2<Object, Continuation<Object>, Object> load = (scope, continuation) -> ((AssistActionItem) item).invokeSuspend(null, continuation);
        ContinuationKt.startCoroutine(load, null, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                DialogBuilder dialog = new DialogBuilder(view.getContext());
                dialog.setTitle(item.getLabel());
                for (Object entry : ((FeedList) result).items) {
                    AppItem2 app = (AppItem2) entry;
                    Function2<Object, Object, Object> open = (shown, row) -> {
                        app.onLaunch(host, (View) row, listItem, null);
                        return Unit.INSTANCE;
                    };
                    // Bits 4 and 8: no summary and no icon; 0x10: a plain (neutral) row.
                    DialogUtils.showPositiveDialog(dialog, app, app.label3, null, null, open, 0x1C);
                }
                dialog.show();
            }
        });
    }
}
