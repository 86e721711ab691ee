/*
 * Holds one weather condition entry (a numeric id, an optional description and an icon string) and
 * converts it to and from kotlinx.serialization formats. The nested $serializer reads elements in
 * any order and sets a bit in seen for each one. It hands that mask to the four-argument
 * constructor, which rejects input lacking id or icon and stores "" when description is absent.
 * Serializing writes the elements under the same indexes 0 to 2 and skips description while it is
 * "", unless the format asks for defaults. Equality, hashing and the text form cover all three
 * fields.
 */
package dralalio.launcher.backend.weather.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.HashUtil;
import app.launcher.ScriptHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class WeatherCondition {
    /**
     * Singleton through which callers obtain the serializer as
     * WeatherCondition.Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final int conditionId;
    public final String icon;
    public final String description;
    /**
     * Parameter order (description, id, icon) differs from the serial element order (id,
     * description, icon), and swapping the two String arguments would still compile, so callers
     * must keep this order.
     */
    public WeatherCondition(String description, int conditionId, String icon) {
        this.conditionId = conditionId;
        this.description = description;
        this.icon = icon;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherCondition)) {
            return false;
        }
        WeatherCondition condition = (WeatherCondition) other;
        if (this.conditionId != condition.conditionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, condition.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.icon, condition.icon);
    }
    @Override
    public final int hashCode() {
        // Starts from id * 31, folds in description through HashUtil.combineString with 31 as its
        // last argument, then adds the icon's hash; for example id 800 starts the chain at 24800.
        int hash = this.conditionId * 31;
        int combined = HashUtil.combineString(this.description, hash, 31);
        return combined + this.icon.hashCode();
    }
    @Override
    public final String toString() {
        // Builds "WeatherCondition(id=..., description=..., icon=" and leaves the icon and the
        // closing ')' to ScriptHelpers.appendSeparated, whose string is returned.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WeatherCondition(id=");
        stringBuilder.append(this.conditionId);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", icon=");
        return ScriptHelpers.appendSeparated(stringBuilder, this.icon, ')');
    }
    /**
     * Called by deserialize with the mask it built: bit 1 is id, 2 is description and 4 is icon,
     * and values of absent elements are ignored. For example seen 3 gives 3 & 5 = 1, which is not
     * 5, so decoding fails for the missing icon.
     */
    public WeatherCondition(int seen, int conditionId, String description, String icon) {
        super();
        // Bits of seen mark the fields present in the input; "id" (1) and "icon" (4) are required
        if (5 != (seen & 5)) {
            // Passes the actual and required masks so the exception can name the absent elements
            // from the descriptor; the throw below only ends the branch, so the final fields need
            // no assignment on it.
            PluginExceptionsKt.throwMissingFieldException(seen, 5, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.conditionId = conditionId;
        // A clear bit 2 means no description element was read and the parameter is still null, so
        // "" is stored instead; seen 5 gives description "".
        if ((seen & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.icon = icon;
    }
    public static final class $serializer
    implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        /**
         * Declared before the static block, so INSTANCE is already set when that block passes it
         * to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private $serializer() {
        }
        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor elements: index 0 id as Int, 1 description and 2
            // icon as String.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        static {
            // The true flag marks description as optional, matching the "" default in the
            // constructor; id and icon are required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.WeatherCondition", INSTANCE, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("description", true);
            generatedDescriptor.addElement("icon", false);
            descriptor = generatedDescriptor;
        }
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String icon = null;
            int seen = 0;
            String description = null;
            boolean reading = true;
            int conditionId = 0;
            while (reading) {
                // decodeElementIndex returns the next element's index in whatever order the input
                // lists them, or -1 (CompositeDecoder.DECODE_DONE) once the structure is
                // exhausted, which ends the loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // An index past 2 maps to no field and aborts decoding.
                                throw new UnknownFieldException(index);
                            }
                            icon = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    conditionId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Required fields are checked here, after the whole structure has been read and
            // closed, not while elements are being read.
            return new WeatherCondition(seen, conditionId, description, icon);
        }
        public void serialize(Encoder encoder, WeatherCondition value) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            int conditionId = value.conditionId;
            String description = value.description;
            // id is always written; index 0 ties it to the "id" name in the descriptor.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, conditionId);
            // The description is left out while it still holds its default
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(description, "")) {
                // When defaults are not requested, a description of "" produces no element, and
                // decoding it back restores "" through the seen mask.
                compositeEncoder.encodeStringElement(serialDescriptor, 1, description);
            }
            // Icon is always written, since decoding requires it.
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.icon);
            compositeEncoder.endStructure(serialDescriptor);
        }
        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped GeneratedSerializer interface; a value of another type fails
            // the cast with ClassCastException.
            serialize(encoder, (WeatherCondition) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
