package app.launcher;

/**
 * Kotlin's lambda base (kotlin.jvm.internal.Lambda) under the name the merged lambda classes
 * extend; the arity is the number of arguments the function takes.
 */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
