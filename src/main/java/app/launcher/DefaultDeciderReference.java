/*
 * Wraps LoopingDeciders.defaultDecider as a Kotlin three-argument function object, so code that
 * takes a Function3 can be handed the shared INSTANCE. Calls to invoke unbox the arguments and
 * forward them unchanged.
 */
package app.launcher;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;
import kotlin.jvm.functions.Function3;

public final class DefaultDeciderReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {

    /**
     * The descriptor matches the target's JVM signature: an int, a LoopingLayoutManager and an
     * int, returning an int.
     */
    public static final DefaultDeciderReference INSTANCE
            = new DefaultDeciderReference(
            3, LoopingDeciders.class, "defaultDecider", "defaultDecider(ILcom/bekawestberg/loopinglayout/library/LoopingLayoutManager;I)I", 1
    );

    public DefaultDeciderReference(
            int arity, Class ownerClass,
            String methodName, String descriptor, int receiver
    ) {
        super(arity, ownerClass, methodName, descriptor, receiver);
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // A null or non-Number first or third argument, or a middle argument of another type,
        // throws before the decider runs.
        return LoopingDeciders.defaultDecider(
                ((Number) o1).intValue(), (LoopingLayoutManager) o2, ((Number) o3).intValue());
    }
}
