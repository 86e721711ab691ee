/*
 * Holds a total weight as a primitive double and a list of entries, with value-based equals,
 * hashCode and toString, and a kotlinx.serialization serializer for it. The list's serializer
 * lives in lazySerializers[1] and is created on first use. serialize, deserialize and
 * childSerializers all read it from there. Decoding marks each of the two elements in a bit mask,
 * and the mask constructor refuses the result unless both were read. The static serializer() and
 * Companion.serializer() both return the single $serializer.INSTANCE.
 */
package dralalio.launcher.secretcmd;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.SettingsSerializers;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class SecretCommandHelper$runCommandInternal$DebugUsageData {
    public static final Companion Companion = new Companion();
    /** Lazily created serializers per field; only {@code entries} needs one. */
    public static final Lazy[] lazySerializers = new Lazy[]{null,LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(17))};

    /** The data's serializer, as Kotlin callers ask the class for it (SecretCommandCoroutine). */
    public static KSerializer serializer() {
        // Same singleton that Companion.serializer() returns.
        return $serializer.INSTANCE;
    }

    public final double weightSum;
    /**
     * A raw List; its element type is fixed only by the serializer held in lazySerializers[1].
     */
    public final List entries;

    public SecretCommandHelper$runCommandInternal$DebugUsageData(double weightSum, List entries) {
        this.weightSum = weightSum;
        this.entries = entries;
    }

    @Override
    public final int hashCode() {
        // Same formula as Double.hashCode: for weightSum 1.0 the bits are 0x3FF0000000000000, and
        // XOR of the halves gives 0x3FF00000 = 1072693248. entries must be non-null, since its
        // hashCode is called directly.
        long bits = Double.doubleToLongBits(weightSum);
        int result = (int) (bits ^ bits >>> 32);
        result = result * 31 + entries.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DebugUsageData(weightSum=" + weightSum +
            ", entries=" + entries + ")";
    }

    /** Used by the generated serializer; each bit of {@code seen0} marks a decoded field. */
    public SecretCommandHelper$runCommandInternal$DebugUsageData(int seen0, double weightSum, List entries) {
        // Mask 3 covers bits 0 and 1; e.g. seen0 = 1 (entries absent) gives 1 & 3 = 1, not 3, so
        // the missing-field exception is raised.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0,3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.weightSum = weightSum;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SecretCommandHelper$runCommandInternal$DebugUsageData)) return false;
        SecretCommandHelper$runCommandInternal$DebugUsageData that = (SecretCommandHelper$runCommandInternal$DebugUsageData) other;
        // Double.compare agrees with the bit-based hashCode: NaN equals NaN, while 0.0 and -0.0
        // are unequal and hash differently.
        if (Double.compare(weightSum,that.weightSum) != 0) return false;
        if (!Intrinsics.areEqual(entries,that.entries)) return false;
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set first because the descriptor constructor takes it.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dralalio.launcher.secretcmd.SecretCommandHelper.runCommandInternal.DebugUsageData", INSTANCE, 2);
            // Both elements are required; indices 0 and 1 are the ones every method below uses.
            serialDesc.addElement("weightSum", false);
            serialDesc.addElement("entries", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public final void serialize(Encoder encoder, dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] serializers = SecretCommandHelper$runCommandInternal$DebugUsageData.lazySerializers;
            output.encodeDoubleElement(serialDesc,0, value.weightSum);
            // getValue() builds the list serializer on first use; in PUBLICATION mode concurrent
            // first calls may each run the initializer, but only one result is kept and returned
            // afterwards.
            output.encodeSerializableElement(serialDesc,1, (KSerializer) serializers[1].getValue(), value.entries);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData) value);
        }

        @Override
        public final dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = SecretCommandHelper$runCommandInternal$DebugUsageData.lazySerializers;
            boolean reading = true;
            // 0.0 is only a placeholder; if index 0 never arrives, bit 1 stays clear and the
            // constructor throws instead of returning it.
            double weightSum = 0D;
            List entries = null;
            int seen1 = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, ending the loop.
                    case -1 :
                        reading = false;
                        break;
                    case 0 :
                        weightSum = input.decodeDoubleElement(serialDesc,0);
                        seen1 |= 1;
                        break;
                    case 1 :
                        // The list decoded so far is handed to the element serializer as its
                        // previous value when the same key appears again.
                        entries = ((List) input.decodeSerializableElement(serialDesc,1, (KSerializer) serializers[1].getValue(), entries));
                        seen1 |= 2;
                        break;
                    default :
                        // Any index other than 0 or 1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            return new dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData(seen1, weightSum, entries);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SecretCommandHelper$runCommandInternal$DebugUsageData.lazySerializers;
            // Order matches the element indices; index 0 uses the built-in DoubleSerializer, so
            // its slot in lazySerializers stays null.
            return new KSerializer[]{DoubleSerializer.INSTANCE,(KSerializer) serializers[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Same instance as the static serializer() above.
            return $serializer.INSTANCE;
        }
    }
}
