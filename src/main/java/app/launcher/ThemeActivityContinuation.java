package app.launcher;

import dralalio.launcher.themes.ThemesActivity;

public final class ThemeActivityContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ThemesActivity this$0;

    public ThemeActivityContinuation(ThemesActivity themesActivity, ContinuationBase completion) {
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
