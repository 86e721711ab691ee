/*
 * Holds one day's six temperature readings and serializes them under the backend's keys morn, day,
 * eve, night, min and max. values() lines the fields up in that same key order, so equality,
 * hashing and encoding all work off one array, and decoding fills an array by key index. Every key
 * is required: decoding fails unless all six arrive.
 */
package dralalio.launcher.backend.weather.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A day's temperatures: morning, day, evening and night, and the day's low and high, all in one
 * unit (Celsius as the backend sends them).
 */
public final class DailyTemperatures {
    public static final Companion Companion = new Companion();
    public final float morning;
    public final float day;
    public final float evening;
    public final float night;
    /**
     * Read from the min key; high below is read from max.
     */
    public final float low;
    public final float high;

    public DailyTemperatures(float morning, float day, float evening, float night, float low, float high) {
        this.morning = morning;
        this.day = day;
        this.evening = evening;
        this.night = night;
        this.low = low;
        this.high = high;
    }

    /**
     * The array order must match the addElement order in the descriptor, because serialize uses
     * each position as the element index.
     */
    private float[] values() {
        return new float[]{morning, day, evening, night, low, high};
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals on float arrays compares by float bits, so NaN readings compare equal and
        // 0.0 differs from -0.0. hashCode uses Arrays.hashCode, which follows the same rule.
        return this == other || (other instanceof DailyTemperatures && java.util.Arrays.equals(values(), ((DailyTemperatures) other).values()));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "DailyTemperatures(morning=" + morning + ", day=" + day + ", evening=" + evening + ", night=" + night
                + ", low=" + low + ", high=" + high + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.DailyTemperatures", INSTANCE, 6);
            builder.addElement("morn", false);
            builder.addElement("day", false);
            builder.addElement("eve", false);
            builder.addElement("night", false);
            builder.addElement("min", false);
            builder.addElement("max", false);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer f = FloatSerializer.INSTANCE;
            return new KSerializer[]{f, f, f, f, f, f};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DailyTemperatures deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Indexed by element index, so read[4] holds min and read[5] holds max. Entries stay 0
            // only until the completeness check below, which rejects any gap.
            float[] read = new float[6];
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                }
                // Guards the array write below, so an index outside 0..5 fails with
                // UnknownFieldException instead of an ArrayIndexOutOfBoundsException.
                if (index < 0 || index > 5) {
                    throw new UnknownFieldException(index);
                }
                read[index] = input.decodeFloatElement(descriptor, index);
                seen |= 1 << index;
            }
            input.endStructure(descriptor);
            // 63 is binary 111111, one bit per key. For example, input without max leaves bit 5
            // clear, seen is 31, and a missing-field exception reports the absent key.
            if (seen != 63) {
                PluginExceptionsKt.throwMissingFieldException(seen, 63, descriptor);
            }
            return new DailyTemperatures(read[0], read[1], read[2], read[3], read[4], read[5]);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            float[] values = ((DailyTemperatures) value).values();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes elements 0 to 5 in order, so the output keys run morn, day, eve, night, min,
            // max.
            for (int i = 0; i < values.length; i++) {
                output.encodeFloatElement(descriptor, i, values[i]);
            }
            output.endStructure(descriptor);
        }
    }
}
