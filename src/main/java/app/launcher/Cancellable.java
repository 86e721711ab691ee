package app.launcher;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the function references the code passes as callbacks: the bound receiver, the owner
 * class and the referenced member's name and JVM signature.
 */
public class Cancellable extends FunctionReferenceImpl {
    public Cancellable(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public Cancellable(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
