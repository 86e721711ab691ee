/*
 * Defines the no-clock at-a-glance style and its kotlinx.serialization serializer under the serial
 * name no_clock. Serialized holds a uuid and an AtAGlanceInfo, which default to a fixed UUID and
 * to info no_clock/default. On decode, $serializer reads the elements in any order and records
 * each one it finds as a bit in a mask. The mask constructor then fills the absent fields with the
 * same defaults. On encode, a field is written only when it differs from its default or when the
 * format asks for defaults.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.MessageBuilder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The style that shows no clock. Its stored form is Serialized.
 */
public final class NoClockStyle {
    /**
     * The private constructor keeps the outer class from being created elsewhere, so it only
     * groups the nested Serialized type.
     */
    private NoClockStyle() {
    }

public static final class Serialized implements AtAGlanceStyle {
    public static final Companion Companion = new Companion();

    public final String uuid;
    public final AtAGlanceInfo info;

    @Override
    public final AtAGlanceInfo getInfo() {
        return info;
    }

    @Override
    public final String getUuid() {
        return uuid;
    }

    @Override
    public final boolean isClockStyle() {
        return MessageBuilder.isClockStyle(this);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer _instance = new $serializer();
            INSTANCE = _instance;
            // Both elements are added as optional (true), so input may omit either one. Indices 0
            // and 1 must stay in line with childSerializers and with the branches in deserialize.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("no_clock", _instance, 2);
            descriptorBuilder.addElement("uuid", true);
            descriptorBuilder.addElement("info", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions match the descriptor indices: 0 is the uuid string and 1 is the
            // info.
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.$serializer.INSTANCE};
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {

            SerialDescriptor descriptor = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String decodeStringElement;
            AtAGlanceInfo atAGlanceInfo;
            // Bit 1 marks that uuid was read and bit 2 marks that info was read. For example,
            // input holding only info yields mask 2, so uuid later falls back to its default.
            boolean decoding = true;
            int mask = 0;
            decodeStringElement = null;
            atAGlanceInfo = null;
            while (decoding) {
                // An index of -1 ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException. A repeated uuid element simply overwrites the earlier
                // value.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // The info decoded so far is passed as the previous value, so the decoder
                        // receives it if the element appears again.
                        atAGlanceInfo = (AtAGlanceInfo) beginStructure.decodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, atAGlanceInfo);
                        mask |= 2;
                    } else {
                        decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(descriptor);
            // Arguments follow the constructor's order of mask, info, uuid, not the descriptor's
            // order.
            return new Serialized(mask, atAGlanceInfo, decodeStringElement);
        }

        public final void serialize(Encoder encoder, Serialized self) {
            AtAGlanceInfo atAGlanceInfo = self.info;
            String uuid = self.uuid;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);

            // The uuid is left out when it equals the default and the format does not request
            // defaults; decoding that output restores the same value through the mask constructor.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(uuid, "D1E8BD54-4CA6-4B57-9089-72117E37053E")) {
                structure.encodeStringElement(serialDescriptor, 0, uuid);
            }
            // The info is compared by equals against a freshly built no_clock/default info, and
            // the same skip rule as for uuid applies.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(atAGlanceInfo, new AtAGlanceInfo("no_clock", "default"))) {
                structure.encodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, atAGlanceInfo);

            }
            structure.endStructure(serialDescriptor);
        }

        /**
         * This untyped override casts its argument, so anything other than a Serialized throws
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Serialized) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The no-argument constructor yields the same values as decoding input with mask 0.
     */
    public Serialized() {
        this.uuid = "D1E8BD54-4CA6-4B57-9089-72117E37053E";
        this.info = new AtAGlanceInfo("no_clock", "default");
    }

    // Bits of mask mark which fields were present in the decoded input; absent ones get their defaults.
    public Serialized(int mask, AtAGlanceInfo atAGlanceInfo, String str) {

        // Mask 3 keeps both decoded values, while mask 1 keeps the decoded uuid and uses the
        // default info.
        if ((mask & 1) == 0) {
            this.uuid = "D1E8BD54-4CA6-4B57-9089-72117E37053E";
        } else {
            this.uuid = str;
        }
        if ((mask & 2) == 0) {
            this.info = new AtAGlanceInfo("no_clock", "default");
        } else {
            this.info = atAGlanceInfo;
        }
    }
}
}
