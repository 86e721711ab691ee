package app.launcher;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a window layout callback into the Function1 form by forwarding each layout to the multicast
 * consumer held by the base class.
 */
public final class WindowLayoutConsumer extends Cancellable implements Function1 {
    @Override
    public final Object invoke(Object layout) {
        ((MulticastConsumer) receiver).accept((WindowLayoutInfo) layout);
        return Unit.INSTANCE;
    }

    public WindowLayoutConsumer(int arity, Object receiver, Class owner, String name, String signature, int flags, int options) {
        super(arity, receiver, owner, name, signature, flags, options);
    }
}
