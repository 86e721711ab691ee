/*
 * Merges several flows into one. collectTo launches a child coroutine for each flow in the stored
 * iterable, and every child feeds the same ChannelCollector. fuse rebuilds the flow with new
 * context and buffer settings but keeps the same source iterable. produceFlow starts a producer
 * coroutine that writes into a channel sized by the inherited capacity.
 */
package app.launcher;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;

/**
 * Flow that runs each kotlinx.coroutines.flow.Flow from the iterable in its own launched coroutine, all feeding one
 * collector.
 */
public final class IterableChannelFlow extends ChannelFlow {
    /**
     * Kept as Object and cast back to Iterable each time it is used.
     */
    public final Object items;

    public IterableChannelFlow(Iterable iterable, CoroutineContext coroutineContext, int i, int i2) {
        super(coroutineContext, i, i2);
        this.items = iterable;
    }

    @Override
    public final Object collectTo(CompletionContinuation completionContinuation, Continuation continuation) {
        // One collector is shared by every launched coroutine, so all flows emit into the same
        // downstream.
        ChannelCollector channelCollector = new ChannelCollector(completionContinuation);
        // Every element must be a kotlinx.coroutines.flow.Flow or the cast throws while launching.
        for (Iterator it = ((Iterable) this.items).iterator(); it.hasNext();) {
            kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow) it.next();
            // Mask 3 leaves the two null arguments, context and start, at the launch defaults.
            LaunchDefaults.launch$default(completionContinuation, null, null, new BufferLoadBlock(flow, channelCollector, null, 18), 3, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow fuse(CoroutineContext coroutineContext, int i, int i2) {
        // Only the context and the two buffer ints change; the iterable is shared, not copied.
        return new IterableChannelFlow((Iterable) this.items, coroutineContext, i, i2);
    }

    @Override
    public final ProducerCoroutine produceFlow(CoroutineScope coroutineScope) {
        // The block and the channel are created before the producer, which needs both at start.
        BufferLoadBlock block = new BufferLoadBlock(this, null, 16);
        MessageChannel channel = DialogSections.create(this.capacity, 1, 4);
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, this.context);
        ProducerCoroutine producer = new ProducerCoroutine(newContext, channel);
        producer.start(1, producer, block);
        return producer;
    }
}
