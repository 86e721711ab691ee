package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Work a tile list launches in its scope (LaunchDefaults.launch$default); kind picks it. Kind 14:
 * the agenda's adapter (receiver) builds its rows again.
 */
public final class BufferLoadBlock implements Function2 {
    public final Object receiver;
    public final int kind;

    public BufferLoadBlock(Object receiver, Object completion, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind != 14) {
            throw new IllegalStateException("No load of kind " + this.kind);
        }
        ((BaseTileAdapter) this.receiver).refresh();
        return Unit.INSTANCE;
    }
}
