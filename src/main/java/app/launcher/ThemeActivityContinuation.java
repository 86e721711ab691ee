package app.launcher;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThemeActivityContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ThemesActivity this$0;

    public ThemeActivityContinuation(ThemesActivity themesActivity, Continuation completion) {
        super(completion);
        this.this$0 = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        Companion companion = ThemesActivity.Companion;
        return this.this$0.awaitResult(null, this);
    }
}
