package app.launcher;

/**
 * The lock-screen action switch of the features page (a double tap locks the screen): whether the
 * new value is taken is up to the toggle handler, which starts setting the action up when it is
 * switched on. It keeps the title and summary of the row it serves.
 */
public final class LockScreenAction implements ItemFilter {
    public final FeaturesPrefScreen screen;
    public final int titleRes;
    public final int summaryRes;
    public final ToggleHandler handler;

    public LockScreenAction(FeaturesPrefScreen screen, int titleRes, int summaryRes, ToggleHandler handler) {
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
