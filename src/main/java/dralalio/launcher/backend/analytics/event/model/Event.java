/*
 * Represents one named analytics event with an optional string value and integer flags, and
 * converts it through kotlinx.serialization. Decoding collects the three elements into locals plus
 * a presence mask. The constructor requires name, and fills value with an empty string and flags
 * with zero when their bits are unset. Encoding leaves out value and flags when they equal those
 * defaults, unless the encoder asks for defaults, so decoding after encoding yields an equal
 * Event. The single $serializer instance is reached through Companion.serializer.
 */
package dralalio.launcher.backend.analytics.event.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.CoreUtils;
import app.launcher.MessageBuilder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class Event {

    public static final Companion Companion = new Companion();
    public final String name;
    public final String value;
    public final int flags;

    // mask0 has one bit per field that was present in the input; only name is required
    public Event(final int mask0, final int flags, String name, String value) {
        // Bit 1 is name. A mask of 6 (value and flags present, name absent) gives 6 & 1 = 0 and
        // throws MissingFieldException.
        if (1 != (mask0 & 1)) PluginExceptionsKt.throwMissingFieldException(mask0, 1, $serializer.INSTANCE.getDescriptor());
        this.name = name;
        // Input holding only name gives mask 1, so both branches below take their defaults,
        // yielding value "" and flags 0.
        if (0 == (mask0 & 2)) {
            this.value = "";
        } else {
            this.value = value;
        }
        if (0 == (mask0 & 4)) {
            this.flags = 0;
        } else {
            this.flags = flags;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes name and value through CoreUtils.hashCombine and then adds flags. equals below
        // compares the same three fields, so equal events hash alike.
        return CoreUtils.hashCombine(this.value, this.name.hashCode() * 31, 31) + this.flags;
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendIntChar(new StringBuilder("Event(name=").append(this.name).append(", value=").append(this.value).append(", flags="), this.flags, ')');
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Event)) return false;
        final Event that = (Event) obj;
        // The two strings go through Intrinsics.areEqual, which also handles nulls, and flags uses
        // ==.
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        if (this.flags == that.flags) return true;
        return false;
    }

    /**
     * Element indices are 0 name, 1 value, 2 flags, matching the descriptor built in the static
     * block.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Event deserialize(final Decoder decoder) {
            int index;
            int bitMask0 = 0;
            // flags starts at its default, but value starts null. The constructor replaces value
            // with "" when bit 2 is unset, so null never reaches the object through the default
            // path.
            int flags = 0;
            String name = null;
            String value = null;
            boolean reading = true;
            final SerialDescriptor localDesc = descriptor;
            final CompositeDecoder input = decoder.beginStructure(localDesc);
            while (reading) {
                // -1 ends the loop, and indices above 2 throw UnknownFieldException rather than
                // being skipped.
                index = input.decodeElementIndex(localDesc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        name = input.decodeStringElement(localDesc, 0);
                        bitMask0 |= 1;
                        break;
                    }
                    case 1: {
                        value = input.decodeStringElement(localDesc, 1);
                        bitMask0 |= 2;
                        break;
                    }
                    case 2: {
                        flags = input.decodeIntElement(localDesc, 2);
                        bitMask0 |= 4;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(localDesc);
            // The argument order is mask, flags, name, value, which differs from element order, so
            // any change to either must keep them aligned.
            return new Event(bitMask0, flags, name, value);
        }

        @Override
        public void serialize(final Encoder encoder, final Object obj) {
            // Casts for the untyped interface method; a wrong type fails with ClassCastException.
            this.serialize(encoder, (Event) obj);
        }

        public final void serialize(final Encoder encoder, final Event value) {
            final SerialDescriptor localDesc = descriptor;
            final CompositeEncoder localOutput = encoder.beginStructure(localDesc);
            localOutput.encodeStringElement(localDesc, 0, value.name);
            // optional fields are only written when they differ from their defaults
            if (localOutput.shouldEncodeElementDefault(localDesc, 1) || !Intrinsics.areEqual(value.value, ""))
                localOutput.encodeStringElement(localDesc, 1, value.value);
            // flags follows the same rule as value: it is written only when nonzero or when the
            // encoder asks for defaults.
            if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.flags != 0)
                localOutput.encodeIntElement(localDesc, 2, value.flags);
            localOutput.endStructure(localDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Event is not generic, so there are no type-argument serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // This block runs after INSTANCE is set. value and flags are marked optional (true),
            // which lets decoders accept input without them and leaves the constructor's defaults
            // to apply.
            final PluginGeneratedSerialDescriptor serialDescriptorForFieldsImpl = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.event.model.Event", INSTANCE, 3);
            serialDescriptorForFieldsImpl.addElement("name", false);
            serialDescriptorForFieldsImpl.addElement("value", true);
            serialDescriptorForFieldsImpl.addElement("flags", true);
            descriptor = serialDescriptorForFieldsImpl;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match indices 0 to 2: String, String, Int.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }
    }

    public static final class Companion {

        /**
         * Returns the shared singleton, so every caller uses one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
