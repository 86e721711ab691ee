/*
 * Bundles a current weather reading with minutely, hourly and daily lists and converts the whole
 * to and from kotlinx.serialization formats. Decoding reads elements in any order and records each
 * one in a seen bit mask. The mask-taking constructor then demands current and replaces any absent
 * list with an empty list. Serialization writes current, then each list only when it is non-empty
 * or the format asks for defaults, so the empty defaults survive a round trip. Both directions
 * take the list serializers from the shared serializersByField array, which resolves them lazily.
 */
package dralalio.launcher.backend.weather.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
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
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class WeatherForecast {
    public static final Companion Companion = new Companion();
    // Lazily created serializers of the list fields, indexed like the serial elements; "current" has none here
    public static final Lazy[] serializersByField = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(18)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(19)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(20))};
    /**
     * The lists are held untyped; their element types are fixed only by the serializers in
     * serializersByField.
     */
    public final List daily;
    public final CurrentWeatherDataPoint current;
    public final List hourly;
    public final List minutely;
    /**
     * Called by deserialize with bits 1 current, 2 minutely, 4 hourly and 8 daily. For example
     * seen 11 (1+2+8) keeps the decoded minutely and daily lists and stores an empty hourly list.
     */
    public WeatherForecast(int seen, CurrentWeatherDataPoint currentWeatherDataPoint, List minutely, List hourly, List daily) {
        super();
        // Bits of seen mark the fields present in the input; only "current" (1) is required
        if (1 != (seen & 0x1)) {
            // The required mask 1 lets the exception name "current" as missing; the throw below
            // only closes the branch, so the final fields stay unassigned on it.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.current = currentWeatherDataPoint;
        // Each list bit left clear stores CollectionsKt.emptyList(), the same value serialize compares
        // against when it leaves a list out.
        this.minutely = (seen & 0x2) == 0 ? CollectionsKt.emptyList() : minutely;
        this.hourly = (seen & 0x4) == 0 ? CollectionsKt.emptyList() : hourly;
        this.daily = (seen & 0x8) == 0 ? CollectionsKt.emptyList() : daily;
    }

    public static final class $serializer
    implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;
        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] fieldSerializers = serializersByField;
            // Element order follows the descriptor: current's own serializer at 0, then the three
            // list serializers, which getValue resolves on first use.
            return new KSerializer[]{CurrentWeatherDataPoint.$serializer.INSTANCE, (KSerializer)fieldSerializers[1].getValue(), (KSerializer)fieldSerializers[2].getValue(), (KSerializer)fieldSerializers[3].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            $serializer serializer;
            // INSTANCE is assigned before the descriptor is built, because the descriptor
            // constructor receives the serializer itself.
            INSTANCE = serializer = new $serializer();
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.WeatherForecast", serializer, 4);
            generatedDescriptor.addElement("current", false);
            // minutely, hourly and daily are optional, matching the empty-list defaults; current
            // is required.
            generatedDescriptor.addElement("minutely", true);
            generatedDescriptor.addElement("hourly", true);
            generatedDescriptor.addElement("daily", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public WeatherForecast deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Slot 0 of this array is never read here, because current uses
            // CurrentWeatherDataPoint.$serializer directly.
            Lazy[] fieldSerializers = serializersByField;
            Object current = null;
            Object minutely = null;
            Object hourly = null;
            Object daily = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // Any index above 3 has no field and aborts decoding.
                                    throw new UnknownFieldException(index);
                                }
                                // The previously decoded value is passed back in, so an element
                                // repeated in the input reaches the serializer together with the
                                // earlier result.
                                daily = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer)fieldSerializers[3].getValue(), daily);
                                seen |= 8;
                                continue;
                            }
                            hourly = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer)fieldSerializers[2].getValue(), hourly);
                            seen |= 4;
                            continue;
                        }
                        minutely = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer)fieldSerializers[1].getValue(), minutely);
                        seen |= 2;
                        continue;
                    }
                    current = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, current);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The List casts are unchecked; the constructor then applies the required check and
            // the empty defaults based on seen.
            return new WeatherForecast(seen, (CurrentWeatherDataPoint)current, (List)minutely, (List)hourly, (List)daily);
        }

        public void serialize(Encoder encoder, WeatherForecast value) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] fieldSerializers = serializersByField;
            // current is always written, since decoding rejects input without it.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, value.current);
            // Lists are left out while they still hold their empty default
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.minutely, CollectionsKt.emptyList())) {
                // List equality compares contents, so an empty list that is not the emptyList
                // instance, such as a decoded [], is also left out and reads back as emptyList.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer)fieldSerializers[1].getValue(), value.minutely);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.hourly, CollectionsKt.emptyList())) {
                // Same rule for hourly at index 2.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer)fieldSerializers[2].getValue(), value.hourly);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.daily, CollectionsKt.emptyList())) {
                // Same rule for daily at index 3; when defaults are requested, all four elements
                // are written even if the lists are empty.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer)fieldSerializers[3].getValue(), value.daily);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; anything but a WeatherForecast fails the cast.
            serialize(encoder, (WeatherForecast) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands back the single $serializer instance created in its static block.
            return $serializer.INSTANCE;
        }
    }
}
