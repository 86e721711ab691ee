/*
 * Holds one forecast hour read from the backend's JSON keys dt, temp, wind_speed, pop and weather,
 * along with derived views of its time and temperature. The serializer accepts the keys in any
 * order, tracks them in a bit mask, and requires dt, temp and wind_speed. A missing pop counts as
 * 0 and a missing weather key as an empty list. The derived fields are set in the constructor and
 * take no part in equality, hashing, toString or the JSON.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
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
 * One hour of the forecast: its start (timestamp in seconds, time in millis), temperature in
 * Celsius, wind speed, chance of precipitation (0 to 1) and conditions.
 */
public final class HourlyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long timestamp;
    /**
     * timestamp times 1000, e.g. 3,600 seconds becomes 3,600,000 ms.
     */
    public final long time;
    public final float temperature;
    public final float windSpeed;
    public final float precipitationChance;
    /**
     * A list of WeatherCondition; it is empty rather than null when the JSON has no weather key.
     */
    public final List conditions;
    /** The temperature in Fahrenheit, worked out when first read. */
    public final Lazy fahrenheit;
    /** The agenda's names: the time in ms, the temperature in Fahrenheit, the chance of precipitation. */
    public final long timeMillis;
    /**
     * The same Lazy object as fahrenheit, so reading either one computes the value once and both
     * return it.
     */
    public final Lazy alternateTemperature;
    public final float apparentTemp;

    public HourlyWeatherDataPoint(long timestamp, float temperature, float windSpeed, float precipitationChance, List conditions) {
        this.timestamp = timestamp;
        this.time = timestamp * 1000L;
        this.temperature = temperature;
        this.windSpeed = windSpeed;
        this.precipitationChance = precipitationChance;
        this.conditions = conditions;
        // Kotlin's lazy with no mode given is synchronized, so the conversion runs at most once
        // even across threads. For example, 20.0 Celsius gives 20 × 9 / 5 + 32 = 68.0.
        this.fahrenheit = LazyKt.lazy(() -> (temperature * 9.0f / 5.0f) + 32.0f);
        this.timeMillis = this.time;
        this.alternateTemperature = this.fahrenheit;
        this.apparentTemp = precipitationChance;
    }

    /** The main condition of the hour, or null when none was given. */
    public final WeatherCondition getCondition() {
        // Takes the first element of the list as decoded, so the backend's order decides which
        // condition counts as the main one.
        return (WeatherCondition) CollectionsKt.firstOrNull(conditions);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyWeatherDataPoint)) {
            return false;
        }
        HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Float.hashCode below. The lazy and derived fields are left out because they
        // follow from the compared ones.
        return timestamp == point.timestamp && Float.compare(temperature, point.temperature) == 0
                && Float.compare(windSpeed, point.windSpeed) == 0
                && Float.compare(precipitationChance, point.precipitationChance) == 0 && conditions.equals(point.conditions);
    }

    @Override
    public int hashCode() {
        // Starts from the timestamp's hash and folds in each compared field with a factor of 31,
        // so field order changes the result.
        int result = Long.hashCode(timestamp);
        result = (result * 31) + Float.hashCode(temperature);
        result = (result * 31) + Float.hashCode(windSpeed);
        result = (result * 31) + Float.hashCode(precipitationChance);
        return (result * 31) + conditions.hashCode();
    }

    @Override
    public String toString() {
        return "HourlyWeatherDataPoint(timestamp=" + timestamp + ", temperature=" + temperature + ", windSpeed=" + windSpeed
                + ", precipitationChance=" + precipitationChance + ", conditions=" + conditions + ")";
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
            // Indices 0 to 4 follow addElement order and must match both the switch in deserialize
            // and the encode calls in serialize. The true flags mark pop and weather as optional.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint", INSTANCE, 5);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            builder.addElement("wind_speed", false);
            builder.addElement("pop", true);
            builder.addElement("weather", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, conditionsSerializer};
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
        public HourlyWeatherDataPoint deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            long timestamp = 0L;
            float temperature = 0.0f;
            float windSpeed = 0.0f;
            // Without a chance of precipitation the hour counts as dry.
            float precipitationChance = 0.0f;
            List conditions = CollectionsKt.emptyList();
            int seen = 0;
            while (true) {
                // Yields the next known key's index in the input's own key order, or -1 once the
                // object ends.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                }
                switch (index) {
                    case 0:
                        timestamp = input.decodeLongElement(descriptor, 0);
                        break;
                    case 1:
                        temperature = input.decodeFloatElement(descriptor, 1);
                        break;
                    case 2:
                        windSpeed = input.decodeFloatElement(descriptor, 2);
                        break;
                    case 3:
                        precipitationChance = input.decodeFloatElement(descriptor, 3);
                        break;
                    case 4:
                        conditions = (List) input.decodeSerializableElement(descriptor, 4, conditionsSerializer, conditions);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                // Sets the key's bit: dt 1, temp 2, wind_speed 4, pop 8, weather 16.
                seen |= 1 << index;
            }
            input.endStructure(descriptor);
            // 7 is binary 111, the bits of dt, temp and wind_speed. For example, input with dt,
            // temp and pop gives seen 11; 11 & 7 is 3, so a missing-field exception is thrown.
            if ((seen & 7) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
            }
            return new HourlyWeatherDataPoint(timestamp, temperature, windSpeed, precipitationChance, conditions);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, point.timestamp);
            output.encodeFloatElement(descriptor, 1, point.temperature);
            output.encodeFloatElement(descriptor, 2, point.windSpeed);
            // pop is always written, so an hour decoded without it is encoded with pop 0.
            output.encodeFloatElement(descriptor, 3, point.precipitationChance);
            output.encodeSerializableElement(descriptor, 4, conditionsSerializer, point.conditions);
            output.endStructure(descriptor);
        }
    }
}
