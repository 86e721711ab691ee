package app.launcher;

/**
 * The row click of PlayerAction whose members stand nowhere in these sources, word for word: 0 the
 * grouped layout's "Move widget" row (eventSink, stateCache, RefreshTask). PlayerAction 0 does as
 * the home-widget settings' move row (WidgetAction 1); this file waits for those members.
 */
public final class PlayerActionOrphans {
    public final int kind;
    public final FeaturesPrefScreen host;

    public PlayerActionOrphans(final FeaturesPrefScreen owner, final int kind) {
        this.kind = kind;
        this.host = owner;
    }

    public boolean onLongClick(final ButtonState buttonState) {
        switch (this.kind) {
            case 0: {
                final FeaturesPrefScreen fragment = this.host;
                final EventSink sink = fragment.eventSink;
                final LauncherEvent event = new LauncherEvent(2, 1, null);
                ((EventBus) sink).post(event);
                // The event is posted before the cache is invalidated and the refresh starts.
                fragment.stateCache.invalidate();
                LaunchDefaults.launch$default(fragment.scope, null, null, new RefreshTask(fragment, null, 0), 3, null);
                return false;
            }
        }
        throw new IllegalStateException("No orphaned row of kind " + this.kind);
    }
}
