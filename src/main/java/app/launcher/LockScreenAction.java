package app.launcher;

/**
 * A settings switch whose handler decides whether the new value is taken: the features page's
 * lock-screen action (a double tap locks the screen; the handler starts setting it up when it is
 * switched on) and the look page's status bar switch. It keeps the title and summary of the row it
 * serves.
 */
public final class LockScreenAction implements ItemFilter {
    public final BasePrefScreen screen;
    public final int titleRes;
    public final int summaryRes;
    public final kotlin.jvm.functions.Function1 handler;

    public LockScreenAction(BasePrefScreen screen, int titleRes, int summaryRes, kotlin.jvm.functions.Function1 handler) {
        this.screen = screen;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.handler = handler;
    }

    @Override
    public final boolean accept(ButtonState state, boolean enabled) {
        return (Boolean) this.handler.invoke(enabled);
    }
}
