/*
 * Subclasses get a fixed dispatch: it takes the channel from the wrapped ChannelHost, passes it to
 * ChannelHost.prepare, then flushes it.
 */
package app.launcher;

public abstract class ForwardingBase extends BaseWrapper {
    @Override
    public final void dispatch() {
        Channel initialManager = ((ChannelHost) this.delegate).channel;
        ChannelHost.prepare(initialManager);
        initialManager.flush();
    }

    public ForwardingBase(ChannelHost channelHost) {
        super(channelHost);
    }
}
