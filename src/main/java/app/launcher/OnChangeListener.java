package app.launcher;

/** Tells an axis handler that its spring has come to rest or was stopped. */
public final class OnChangeListener implements BoundsListener {
    public final AxisUpdateHandler handler;

    public OnChangeListener(AxisUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(EdgeBounds bounds, boolean preferKeyboard, float viewportFocus) {
        handler.onSettled();
    }
}
