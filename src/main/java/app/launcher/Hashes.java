/*
 * Static setup builds two lazily computed values and one shared SHA-256 MessageDigest. Any failure
 * during setup is rethrown without wrapping, so the class fails to initialize.
 */
package app.launcher;

import java.security.MessageDigest;

public abstract class Hashes {
    public static final LazyValue2 primaryCipher;
    public static final LazyValue2 secondaryCipher;
    public static final MessageDigest digest;

    static {
        try {
            ValueFactory factory = new ValueFactory(23);
            primaryCipher = new LazyValue2(factory);
            InstanceHolder instanceHolder = InstanceHolder.CONSTRUCTOR_INSTANCE;
            secondaryCipher = new LazyValue2(instanceHolder);
            digest = MessageDigest.getInstance("SHA-256");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The return type lets callers write throw sneakyThrow(...), which satisfies the
        // compiler's flow checks.
        throw (T) throwable;
    }
}
