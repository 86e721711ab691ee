/*
 * Kotlin one-argument function that hands a HashMap to a MapTarget and returns Unit. Kind 0 calls
 * loadInto and any other kind calls storeInto.
 */
package app.launcher;

import java.util.HashMap;

public final class MapConsumerFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MapTarget target;

    public MapConsumerFunction(MapTarget customDate, int i) {
        this.kind = i;
        this.target = customDate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the argument is not a HashMap.
                target.loadInto((HashMap) obj);
                break;
            default:
                target.storeInto((HashMap) obj);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
