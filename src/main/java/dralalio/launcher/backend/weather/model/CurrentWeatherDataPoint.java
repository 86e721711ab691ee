/*
 * Holds the current weather as read from the backend's JSON and carries its own serializer, which
 * maps the keys dt, temp, feels_like, wind_speed and weather onto the fields by position. Decoding
 * accepts the keys in any order and records which ones arrived in a bit mask. It rejects input
 * that lacks dt, temp or wind_speed, and fills the optional felt temperature and conditions with
 * fallbacks. Encoding writes all five keys back, including the resolved felt temperature.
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
 * The weather now: when it was measured (timestamp in seconds, time in millis), temperature and
 * felt temperature in Celsius, wind speed and conditions.
 */
public final class CurrentWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long timestamp;
    public final float temperature;
    public final float apparentTemperature;
    public final float windSpeed;
    /**
     * A list of WeatherCondition decoded by conditionsSerializer; it is empty rather than null
     * when the JSON has no weather key.
     */
    public final List conditions;
    /**
     * Derived once in the constructor as timestamp times 1000, e.g. 1,700,000,000 seconds gives
     * 1,700,000,000,000 ms. It takes no part in equality or the JSON.
     */
    public final long time;

    public CurrentWeatherDataPoint(long timestamp, float temperature, float apparentTemperature, float windSpeed, List conditions) {
        this.timestamp = timestamp;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.windSpeed = windSpeed;
        this.conditions = conditions;
        this.time = timestamp * 1000L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentWeatherDataPoint)) {
            return false;
        }
        CurrentWeatherDataPoint point = (CurrentWeatherDataPoint) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // hashCode uses Float.hashCode, which follows the same bit-based rule and keeps the two
        // consistent.
        return timestamp == point.timestamp
                && Float.compare(temperature, point.temperature) == 0
                && Float.compare(apparentTemperature, point.apparentTemperature) == 0
                && Float.compare(windSpeed, point.windSpeed) == 0
                && conditions.equals(point.conditions);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the hash. The time field is left out because it follows from timestamp.
        result = (result * 31) + Long.hashCode(timestamp);
        result = (result * 31) + Float.hashCode(temperature);
        result = (result * 31) + Float.hashCode(apparentTemperature);
        result = (result * 31) + Float.hashCode(windSpeed);
        result = (result * 31) + conditions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CurrentWeatherDataPoint(" + "timestamp=" + timestamp + ", " + "temperature=" + temperature + ", " + "apparentTemperature=" + apparentTemperature + ", " + "windSpeed=" + windSpeed + ", " + "conditions=" + conditions + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Shared by childSerializers, deserialize and serialize, so all three use the same list
         * serializer for the weather array.
         */
        private static final KSerializer conditionsSerializer = new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
        private static final SerialDescriptor descriptor;

        static {
            // Element indices follow the order of the addElement calls, and the switch in
            // deserialize and the encode calls in serialize use the same indices. The true flag
            // marks feels_like and weather as optional.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint", INSTANCE, 5);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            builder.addElement("feels_like", true);
            builder.addElement("wind_speed", false);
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
        public CurrentWeatherDataPoint deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            long timestamp = 0L;
            float temperature = 0.0f;
            // NaN marks a felt temperature that never arrived, so the check after the loop can
            // tell it apart from a real 0.0.
            float apparentTemperature = Float.NaN;
            float windSpeed = 0.0f;
            List conditions = CollectionsKt.emptyList();
            int seen = 0;
            while (true) {
                // Returns the index of the next known key in whatever order the input lists it, or
                // -1 once the object ends.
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
                        apparentTemperature = input.decodeFloatElement(descriptor, 2);
                        break;
                    case 3:
                        windSpeed = input.decodeFloatElement(descriptor, 3);
                        break;
                    case 4:
                        conditions = (List) input.decodeSerializableElement(descriptor, 4, conditionsSerializer, conditions);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                // Sets the key's bit: for example, dt sets 1, temp sets 2, feels_like sets 4 and
                // wind_speed sets 8.
                seen |= 1 << index;
            }
            input.endStructure(descriptor);
            // 11 is binary 1011, the bits of the required dt, temp and wind_speed. For example,
            // input with only dt and temp gives seen 3; 3 & 11 is 3, so a missing-field exception
            // is thrown.
            if ((seen & 11) != 11) {
                PluginExceptionsKt.throwMissingFieldException(seen, 11, descriptor);
            }
            // If a felt temperature is missing, the temperature itself stands in.
            if (Float.isNaN(apparentTemperature)) {
                apparentTemperature = temperature;
            }
            return new CurrentWeatherDataPoint(timestamp, temperature, apparentTemperature, windSpeed, conditions);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            CurrentWeatherDataPoint point = (CurrentWeatherDataPoint) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The resolved felt temperature is written, so a point decoded without feels_like is
            // encoded with feels_like equal to temp.
            output.encodeLongElement(descriptor, 0, point.timestamp);
            output.encodeFloatElement(descriptor, 1, point.temperature);
            output.encodeFloatElement(descriptor, 2, point.apparentTemperature);
            output.encodeFloatElement(descriptor, 3, point.windSpeed);
            output.encodeSerializableElement(descriptor, 4, conditionsSerializer, point.conditions);
            output.endStructure(descriptor);
        }
    }
}
