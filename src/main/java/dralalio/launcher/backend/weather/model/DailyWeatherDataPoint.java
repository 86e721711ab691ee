/*
 * Holds one forecast day read from the backend's JSON: dt, a nested temp object decoded by
 * DailyTemperatures' serializer, a weather list, and sunrise and sunset. The serializer records
 * which keys arrived in a bit mask and requires only dt and temp. A missing weather key becomes an
 * empty list, and a missing sunrise or sunset becomes 0. The constructors derive the millisecond
 * and second time fields from the timestamp, and encoding writes all five keys back.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One day of the forecast: its start (timestamp in seconds, time in millis), its temperatures in
 * Celsius and conditions.
 */
public final class DailyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long timestamp;
    public final DailyTemperatures temperatures;
    public final List conditions;
    /**
     * timestamp times 1000, e.g. 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
     */
    public final long time;
    /** The day's time, sunrise and sunset in seconds (the forecast's "sunrise", "sunset"; 0 when not given). */
    public final long timeSeconds;
    public final long sunriseSeconds;
    public final long sunsetSeconds;

    /**
     * For callers without sun times; both are set to 0, the same value the decoder uses when those
     * keys are absent.
     */
    public DailyWeatherDataPoint(long timestamp, DailyTemperatures temperatures, List conditions) {
        this(timestamp, temperatures, conditions, 0L, 0L);
    }

    public DailyWeatherDataPoint(long timestamp, DailyTemperatures temperatures, List conditions, long sunriseSeconds, long sunsetSeconds) {
        this.timestamp = timestamp;
        this.temperatures = temperatures;
        this.conditions = conditions;
        this.time = timestamp * 1000L;
        // A copy of timestamp, so timeSeconds and timestamp always hold the same number.
        this.timeSeconds = timestamp;
        this.sunriseSeconds = sunriseSeconds;
        this.sunsetSeconds = sunsetSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyWeatherDataPoint)) {
            return false;
        }
        DailyWeatherDataPoint point = (DailyWeatherDataPoint) other;
        // Only timestamp, temperatures and conditions are compared, so two points that differ only
        // in sunrise or sunset are equal. hashCode below uses the same three fields, so such
        // points also hash alike.
        return timestamp == point.timestamp
                && temperatures.equals(point.temperatures)
                && conditions.equals(point.conditions);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (result * 31) + Long.hashCode(timestamp);
        // Delegates to DailyTemperatures.hashCode, so its bit-based float rule carries over.
        result = (result * 31) + temperatures.hashCode();
        result = (result * 31) + conditions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DailyWeatherDataPoint(" + "timestamp=" + timestamp + ", " + "temperatures=" + temperatures + ", " + "conditions=" + conditions + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * One list serializer shared by childSerializers, deserialize and serialize for the
         * weather array.
         */
        private static final KSerializer conditionsSerializer = new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
        private static final SerialDescriptor descriptor;

        static {
            // The five elements take indices 0 to 4 in addElement order; temp is index 1 and is a
            // nested object. The true flags mark weather, sunrise and sunset as optional.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.DailyWeatherDataPoint", INSTANCE, 5);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            builder.addElement("weather", true);
            builder.addElement("sunrise", true);
            builder.addElement("sunset", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, DailyTemperatures.$serializer.INSTANCE, conditionsSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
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
        public DailyWeatherDataPoint deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            long timestamp = 0L;
            // Stays null only when temp is absent, and in that case the required-field check below
            // throws before the constructor is reached.
            DailyTemperatures temperatures = null;
            List conditions = CollectionsKt.emptyList();
            long sunrise = 0L;
            long sunset = 0L;
            // Bit n is set once key n is read: for example, dt sets 1, temp sets 2 and sunset sets
            // 16.
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                }
                switch (index) {
                    case 0:
                        timestamp = input.decodeLongElement(descriptor, 0);
                        break;
                    case 1:
                        // The nested temp object goes through DailyTemperatures' serializer, which
                        // itself requires all six of its keys.
                        temperatures = (DailyTemperatures) input.decodeSerializableElement(descriptor, 1, DailyTemperatures.$serializer.INSTANCE, temperatures);
                        break;
                    case 2:
                        conditions = (List) input.decodeSerializableElement(descriptor, 2, conditionsSerializer, conditions);
                        break;
                    case 3:
                        sunrise = input.decodeLongElement(descriptor, 3);
                        break;
                    case 4:
                        sunset = input.decodeLongElement(descriptor, 4);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                seen |= 1 << index;
            }
            input.endStructure(descriptor);
            // 3 is binary 11, the bits of dt and temp. For example, input with dt and weather but
            // no temp gives seen 5; 5 & 3 is 1, so a missing-field exception is thrown.
            if ((seen & 3) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            }
            return new DailyWeatherDataPoint(timestamp, temperatures, conditions, sunrise, sunset);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            DailyWeatherDataPoint point = (DailyWeatherDataPoint) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, point.timestamp);
            output.encodeSerializableElement(descriptor, 1, DailyTemperatures.$serializer.INSTANCE, point.temperatures);
            output.encodeSerializableElement(descriptor, 2, conditionsSerializer, point.conditions);
            // Sun times are written even when they are 0, so a point decoded without them is
            // encoded with sunrise and sunset keys set to 0.
            output.encodeLongElement(descriptor, 3, point.sunriseSeconds);
            output.encodeLongElement(descriptor, 4, point.sunsetSeconds);
            output.endStructure(descriptor);
        }
    }
}
