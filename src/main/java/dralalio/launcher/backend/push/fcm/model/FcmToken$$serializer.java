/*
 * Reads and writes an FcmToken as a plain string rather than as an object with a token field, so
 * the wire form of a token is the token text itself. The single INSTANCE is the serializer to pass
 * wherever a token is encoded or decoded.
 */
package dralalio.launcher.backend.push.fcm.model;

import app.launcher.FcmToken;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** The serializer of {@link FcmToken}: an inline class, written as its bare token string. */
public final class FcmToken$$serializer implements GeneratedSerializer<FcmToken> {
    public static final FcmToken$$serializer INSTANCE = new FcmToken$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // An inline descriptor with one element marks the class as a wrapper around that element's
        // value.
        PluginGeneratedSerialDescriptor desc = new InlineClassDescriptor("app.launcher.FcmToken", INSTANCE);
        desc.addElement("token", false);
        descriptor = desc;
    }

    private FcmToken$$serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public FcmToken deserialize(Decoder decoder) {
        // decodeInline followed by decodeString reads the bare string and wraps it. Serialize
        // below mirrors this, so a token written and read back keeps its text.
        return new FcmToken(decoder.decodeInline(descriptor).decodeString());
    }

    @Override
    public void serialize(Encoder encoder, FcmToken value) {
        encoder.encodeInline(descriptor).encodeString(value.token);
    }
}
