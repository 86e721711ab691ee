/*
 * Holds one minute's precipitation reading and its kotlinx.serialization mapping, where the wire
 * field "dt" becomes timestamp and "precipitation" becomes intensity. Companion.serializer hands
 * out the single $serializer instance, which reads the fields in any order and builds the point
 * through the public constructor. The constructor derives time, so time never appears on the wire
 * and is recomputed on every decode.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One minute of the next hour's precipitation: its start (timestamp in seconds, time in millis) and
 * intensity in millimetres per hour.
 */
public final class MinutelyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long timestamp;
    public final float intensity;
    public final long time;

    public MinutelyWeatherDataPoint(long timestamp, float intensity) {
        this.timestamp = timestamp;
        this.intensity = intensity;
        // time is timestamp scaled by 1000, so a timestamp of 60 gives a time of 60000.
        this.time = timestamp * 1000L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MinutelyWeatherDataPoint)) {
            return false;
        }
        MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) other;
        // time is left out because it follows from timestamp. Float.compare treats NaN as equal to
        // NaN and keeps 0.0f apart from -0.0f, which matches Float.hashCode.
        return timestamp == point.timestamp
                && Float.compare(intensity, point.intensity) == 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (result * 31) + Long.hashCode(timestamp);
        result = (result * 31) + Float.hashCode(intensity);
        return result;
    }

    @Override
    public String toString() {
        return "MinutelyWeatherDataPoint(" + "timestamp=" + timestamp + ", " + "intensity=" + intensity + ")";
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
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint", INSTANCE, 2);
            // The second argument marks the element optional: "dt" must be present, while a
            // missing "precipitation" leaves intensity at the 0.0f set below.
            builder.addElement("dt", false);
            builder.addElement("precipitation", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE};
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
        public MinutelyWeatherDataPoint deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            long timestamp = 0L;
            float intensity = 0.0f;
            // Bitmask of the elements decoded: bit 0 is "dt" and bit 1 is "precipitation".
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                // -1 is the decoder's signal that the structure has no more elements.
                if (index == -1) {
                    break;
                }
                switch (index) {
                    case 0:
                        timestamp = input.decodeLongElement(descriptor, 0);
                        break;
                    case 1:
                        intensity = input.decodeFloatElement(descriptor, 1);
                        break;
                    default:
                        // Only indices 0 and 1 exist in the descriptor, so any other index is
                        // rejected.
                        throw new UnknownFieldException(index);
                }
                seen |= 1 << index;
            }
            input.endStructure(descriptor);
            // Only bit 0 is checked because only "dt" is required. For example, input holding just
            // "precipitation" gives seen = 2, and 2 & 1 = 0, so a missing-field exception is
            // thrown.
            if ((seen & 1) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            }
            return new MinutelyWeatherDataPoint(timestamp, intensity);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Both fields are always written, including an intensity of 0, and the element indices
            // match the descriptor's order.
            output.encodeLongElement(descriptor, 0, point.timestamp);
            output.encodeFloatElement(descriptor, 1, point.intensity);
            output.endStructure(descriptor);
        }
    }
}
