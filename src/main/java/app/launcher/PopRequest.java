package app.launcher;

/**
 * A request to the screen host to go back one screen, with the component and item source
 * selected when it was asked for; animated or not.
 */
public final class PopRequest {
    public final boolean animate;
    public final ComponentHost host;
    public final ItemSource source;

    public PopRequest(boolean animate, ComponentHost host, ItemSource source) {
        this.animate = animate;
        this.host = host;
        this.source = source;
    }
}
