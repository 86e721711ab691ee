/*
 * Returns the shared SerializerInstance.INSTANCE from each serializer() call.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return SerializerInstance.INSTANCE;
    }
}
