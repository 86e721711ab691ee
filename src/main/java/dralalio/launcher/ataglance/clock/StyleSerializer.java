/*
 * Serializes style flags as a kotlinx inline value. A StyleFlags wrapper is written as its bare
 * int, and reading wraps the decoded int again, so no object structure appears in the encoded
 * form. A single instance and its descriptor are created once in the static initializer.
 */
package dralalio.launcher.ataglance.clock;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StyleFlags;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class StyleSerializer implements GeneratedSerializer {
    public static final StyleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private StyleSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Decoding goes through decodeInline with this descriptor, so formats that treat inline
        // classes specially can do so.
        return new StyleFlags(decodeFlags(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodeFlags(encoder, ((StyleFlags) obj).flags);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only child is the int carried in the flags element.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final int decodeFlags(Decoder decoder) {
        return decoder.decodeInline(descriptor).decodeInt();
    }

    public final void encodeFlags(Encoder encoder, int flags) {
        encoder.encodeInline(descriptor).encodeInt(flags);
    }

    static {
        StyleSerializer styleSerializer = new StyleSerializer();
        INSTANCE = styleSerializer;
        // Both static fields are set during class initialization, so INSTANCE is never used with
        // an unset descriptor.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new InlineClassDescriptor("dralalio.launcher.ataglance.clock.AnalogClockView.Style", styleSerializer);
        generatedSerialDescriptor.addElement("flags", true);
        descriptor = generatedSerialDescriptor;
    }
}
