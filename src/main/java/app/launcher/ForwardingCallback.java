/*
 * Adapts a Refreshable to BoundsListener, so every bounds change triggers delegate.refresh(),
 * whatever its arguments.
 */
package app.launcher;

public final class ForwardingCallback implements BoundsListener {
    public final Refreshable delegate;

    public ForwardingCallback(Refreshable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(EdgeBounds bounds, boolean preferKeyboard, float viewportFocus) {
        delegate.refresh();
    }
}
