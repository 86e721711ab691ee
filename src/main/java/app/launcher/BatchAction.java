package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the notification summary tells each listener of the item feeds (kind 20, the one built):
 * batching was turned off, so a batch manager stops batching (releases itself, clearing its summary).
 */
public final class BatchAction implements Function1<Object, Object> {
    public final int kind;

    public BatchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        if (receiver instanceof BatchNotificationManager) {
            ((BatchNotificationManager) receiver).release(true);
        }
        return Unit.INSTANCE;
    }
}
