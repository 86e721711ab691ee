package app.launcher;

import common.DialogUtils;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.java.KoinJavaComponent;

/**
 * Opens what a launcher action loaded at the view it was tapped on (AssistActionItem 24: the
 * recent items its invokeSuspend loads): once loaded, they show as the rows of a dialog titled with
 * the action's label, and a tap on a row opens that app from the row (as a tapped app opens). A
 * folder (pop-up) shortcut's items show the same way (openPopUp).
 */
public final class LaunchHandler {
    public void dispatchLaunch(AppItem item, PrivateSpaceSettings host, ListItem3 listItem, View view) {
        Function2<Object, Continuation<Object>, Object> load = (scope, continuation) -> ((AssistActionItem) item).invokeSuspend(null, continuation);
        showRows(item, load, host, listItem, view);
    }

    /**
     * Opens a folder (pop-up) shortcut, CheckItem launch type 3 (ViewHandler.handle), at the view it
     * was tapped on: the items of its pop-up (PopUpEditor.keys, read off the main thread) show as the
     * rows dispatchLaunch shows.
     */
    public void openPopUp(AppItem shortcut, PrivateSpaceSettings host, ListItem3 listItem, View view) {
        Function2<Object, Continuation<Object>, Object> load = (scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(),
                (s, c) -> ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).resolveAll(PopUpEditor.keys(shortcut), true), continuation);
        showRows(shortcut, load, host, listItem, view);
    }

    /** Once load is done, the items it loaded (a feed or a list) show as dialog rows titled with item's label. */
    private static void showRows(AppItem item, Function2<Object, Continuation<Object>, Object> load, PrivateSpaceSettings host, ListItem3 listItem, View view) {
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
                for (Object entry : (Iterable<?>) result) {
                    AppItem app = (AppItem) entry;
                    Function2<Object, Object, Object> open = (shown, row) -> {
                        app.onLaunch(host, (View) row, listItem, null);
                        return Unit.INSTANCE;
                    };
                    // Bits 4 and 8: no summary and no icon; 0x10: a plain (neutral) row.
                    DialogUtils.showPositiveDialog(dialog, app, app.label, null, null, open, 0x1C);
                }
                dialog.show();
            }
        });
    }
}
