/*
 * Hands out the shared GeneratedSerializer instance as a KSerializer on every call.
 */
package app.launcher;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
