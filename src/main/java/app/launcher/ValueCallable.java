/*
 * Wraps one of the owner's two fields in a new ValueHolder on each call: kind 0 takes first, and
 * any other kind takes second, read at call time.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int kind;
    public final ValueOwner owner;

    public ValueCallable(ValueOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        switch(this.kind) {
            case 0: {
                return new ValueHolder(this.owner.first);
            }
            default: {
                return new ValueHolder(this.owner.second);
            }
        }
    }
}
