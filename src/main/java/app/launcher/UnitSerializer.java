/*
 * Serializes the Kotlin Unit value by delegating to a kotlinx ObjectSerializer named kotlin.Unit.
 * The descriptor and encoding come from that delegate, and one shared instance is exposed.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Unit;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer Instance = new UnitSerializer();

    public final ObjectSerializer unitSerializer = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The delegate still consumes the input, but its result is dropped and the Unit singleton
        // is returned.
        this.unitSerializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.unitSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is cast, so passing anything but Unit throws ClassCastException.
        this.unitSerializer.serialize(encoder, (Unit) value);
    }
}
