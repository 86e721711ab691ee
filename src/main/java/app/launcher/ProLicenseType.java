/*
 * Defines two license kinds, LIFETIME and YEARLY, and gives them a kotlinx.serialization
 * serializer via Companion.serializer(), built once from ValueFactory(12) and then cached.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public enum ProLicenseType {
    LIFETIME,
    YEARLY;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<ProLicenseType> serializer() {
            return (KSerializer<ProLicenseType>) ((Lazy) $cachedSerializer$delegate).getValue();
        }
    }

    public static final Object $cachedSerializer$delegate;

    static {
        // PUBLICATION mode may let concurrent first calls each run the factory, but only one
        // result is stored and returned.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueFactory(12));
    }

}
