/*
 * Defines the stored form of a day-of-week at-a-glance style: an immutable value with seven
 * fields, plus the kotlinx.serialization serializer that writes and reads it as a structure named
 * "day_of_week". Encoding walks the fields in element-index order. Decoding collects elements in
 * whatever order the decoder yields them and records each one in a bit mask. It then hands that
 * mask to a checking constructor, which rejects input that lacks any element. The lazily built
 * color-override serializers in Serialized.serializers are shared by childSerializers, serialize
 * and deserialize.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.MessageBuilder;
import app.launcher.SettingsSerializers;
import dralalio.launcher.text.RemoteFont;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * The day-of-week style. Its stored form is Serialized.
 */
public final class DayOfWeekStyle {
    /**
     * The outer class is only a namespace for Serialized, so the private constructor keeps it from
     * being instantiated.
     */
    private DayOfWeekStyle() {
    }

/**
 * Value type whose equals, hashCode and toString cover all seven fields. The three override fields
 * may be null, while the serializer requires every element to be present in the input.
 */
public static final class Serialized implements AtAGlanceStyle {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position: only slots 4 and 6, the two color overrides, hold a serializer.
     * PUBLICATION mode lets racing threads compute the value, but all of them then see a single
     * published result. The other slots are null because those elements use serializers referenced
     * directly.
     */
    public static final Lazy[] serializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24))};
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont weekDayTextFont;
    public final int weekDayTextSizeDp;
    public final AtAGlanceColorResolver weekDayTextColorOverride;
    public final RemoteFont atAGlanceBarTextFontOverride;
    public final AtAGlanceColorResolver atAGlanceBarTextColorOverride;

    /**
     * Deserialization constructor: seenMask has bit i set when element i was decoded.
     */
    public Serialized(int seenMask, String uuid, AtAGlanceInfo info, RemoteFont weekDayTextFont, int weekDayTextSizeDp, AtAGlanceColorResolver weekDayTextColorOverride, RemoteFont atAGlanceBarTextFontOverride, AtAGlanceColorResolver atAGlanceBarTextColorOverride) {
        // All seven elements are required
        if (127 != (seenMask & 0x7f)) {
            // Example: a mask of 0x5F lacks bit 0x20 (element 5, at_a_glance_bar_text_font), so
            // 0x5F & 0x7f = 95, not 127, and this throws with the descriptor naming the missing
            // fields.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.weekDayTextFont = weekDayTextFont;
        this.weekDayTextSizeDp = weekDayTextSizeDp;
        this.weekDayTextColorOverride = weekDayTextColorOverride;
        this.atAGlanceBarTextFontOverride = atAGlanceBarTextFontOverride;
        this.atAGlanceBarTextColorOverride = atAGlanceBarTextColorOverride;
    }

    @Override // app.launcher.DayOfWeekStyle
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override // app.launcher.DayOfWeekStyle
    public final String getUuid() {
        return this.uuid;
    }

    @Override // app.launcher.DayOfWeekStyle
    public final boolean isClockStyle() {
        // The answer comes from MessageBuilder.isClockStyle given this instance, not from any
        // field read here.
        return MessageBuilder.isClockStyle(this);
    }

    /**
     * Direct constructor: performs no presence or null checks, so callers must pass non-null uuid,
     * info and weekDayTextFont for hashCode to work.
     */
    public Serialized(String uuid, AtAGlanceInfo info, RemoteFont weekDayTextFont, int weekDayTextSizeDp, AtAGlanceColorResolver weekDayTextColorOverride, RemoteFont atAGlanceBarTextFontOverride, AtAGlanceColorResolver atAGlanceBarTextColorOverride) {
        this.uuid = uuid;
        this.info = info;
        this.weekDayTextFont = weekDayTextFont;
        this.weekDayTextSizeDp = weekDayTextSizeDp;
        this.weekDayTextColorOverride = weekDayTextColorOverride;
        this.atAGlanceBarTextFontOverride = atAGlanceBarTextFontOverride;
        this.atAGlanceBarTextColorOverride = atAGlanceBarTextColorOverride;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match skips the field comparisons and falls through to true.
        if (this != o) {
            if (!(o instanceof Serialized)) {
                return false;
            }
            Serialized serialized = (Serialized) o;
            // Intrinsics.areEqual treats two nulls as equal, which matters for the three nullable
            // overrides; the size is compared as a plain int.
            if (!Intrinsics.areEqual(this.uuid, serialized.uuid) || !Intrinsics.areEqual(this.info, serialized.info) || !Intrinsics.areEqual(this.weekDayTextFont, serialized.weekDayTextFont) || this.weekDayTextSizeDp != serialized.weekDayTextSizeDp || !Intrinsics.areEqual(this.weekDayTextColorOverride, serialized.weekDayTextColorOverride) || !Intrinsics.areEqual(this.atAGlanceBarTextFontOverride, serialized.atAGlanceBarTextFontOverride) || !Intrinsics.areEqual(this.atAGlanceBarTextColorOverride, serialized.atAGlanceBarTextColorOverride)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order. The first three fields are
        // dereferenced directly, so they must not be null here.
        int hashCode = ((((((this.uuid.hashCode() * 31) + this.info.hashCode()) * 31) + this.weekDayTextFont.hashCode()) * 31) + this.weekDayTextSizeDp) * 31;
        AtAGlanceColorResolver atAGlanceColorResolver = this.weekDayTextColorOverride;
        // A null override contributes 0 before the next multiply by 31.
        int hashCode2 = (((hashCode + (atAGlanceColorResolver == null ? 0 : atAGlanceColorResolver.hashCode())) * 31) + (this.atAGlanceBarTextFontOverride == null ? 0 : this.atAGlanceBarTextFontOverride.hashCode())) * 31;
        AtAGlanceColorResolver atAGlanceColorResolver2 = this.atAGlanceBarTextColorOverride;
        return hashCode2 + (atAGlanceColorResolver2 != null ? atAGlanceColorResolver2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Serialized(uuid=" + this.uuid + ", info=" + this.info + ", weekDayTextFont=" + this.weekDayTextFont + ", weekDayTextSizeDp=" + this.weekDayTextSizeDp + ", weekDayTextColorOverride=" + this.weekDayTextColorOverride + ", atAGlanceBarTextFontOverride=" + this.atAGlanceBarTextFontOverride + ", atAGlanceBarTextColorOverride=" + this.atAGlanceBarTextColorOverride + ")";
    }

    /**
     * Singleton serializer; its descriptor's element indices 0 to 6 fix the order used by
     * childSerializers, serialize and deserialize.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares exactly seven elements; this count must match the 0x7f mask checked by the
            // constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("day_of_week", serializer, 7);
            // Passing false marks each element as non-optional, which is why even the nullable
            // overrides must appear in the input.
            generatedDescriptor.addElement("uuid", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("week_day_text_font", false);
            generatedDescriptor.addElement("week_day_text_size", false);
            generatedDescriptor.addElement("week_day_text_color", false);
            generatedDescriptor.addElement("at_a_glance_bar_text_font", false);
            generatedDescriptor.addElement("at_a_glance_bar_text_color", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Serialized.serializers;
            // Forces the lazy slot 4, then wraps it so the element accepts null.
            KSerializer colorSerializer = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[4].getValue());
            KSerializer fontSerializer = BuiltinSerializersKt.getNullable(RemoteFont.$serializer.INSTANCE);
            // The order must match descriptor indices: string, info, font, int, then the three
            // nullable overrides.
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.$serializer.INSTANCE, RemoteFont.$serializer.INSTANCE, IntSerializer.INSTANCE, colorSerializer, fontSerializer, BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[6].getValue())};
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // beginStructure must be paired with the endStructure below, after the loop.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Serialized.serializers;
            boolean reading = true;
            // These defaults only survive when the element is absent, in which case the
            // constructor throws anyway.
            int weekDayTextSizeDp = 0;
            int seenMask = 0;
            String uuid = null;
            AtAGlanceInfo info = null;
            RemoteFont weekDayTextFont = null;
            AtAGlanceColorResolver weekDayTextColorOverride = null;
            RemoteFont atAGlanceBarTextFontOverride = null;
            AtAGlanceColorResolver atAGlanceBarTextColorOverride = null;
            while (reading) {
                // The decoder may return indices in any order; each case sets its own bit, so a
                // repeated element just overwrites the earlier value.
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uuid = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        // The prior value is passed as previousValue, so a repeated element can be
                        // merged or replaced as the decoder chooses.
                        info = (AtAGlanceInfo) input.decodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, info);
                        seenMask |= 2;
                        break;
                    case 2:
                        weekDayTextFont = (RemoteFont) input.decodeSerializableElement(serialDescriptor, 2, RemoteFont.$serializer.INSTANCE, weekDayTextFont);
                        seenMask |= 4;
                        break;
                    case 3:
                        weekDayTextSizeDp = input.decodeIntElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        // The nullable decode accepts an explicit null here; the bit is still set,
                        // so a present null counts as seen.
                        weekDayTextColorOverride = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), weekDayTextColorOverride);
                        seenMask |= 16;
                        break;
                    case 5:
                        atAGlanceBarTextFontOverride = (RemoteFont) input.decodeNullableSerializableElement(serialDescriptor, 5, RemoteFont.$serializer.INSTANCE, atAGlanceBarTextFontOverride);
                        seenMask |= 32;
                        break;
                    case 6:
                        atAGlanceBarTextColorOverride = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), atAGlanceBarTextColorOverride);
                        seenMask |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 cannot come from this descriptor and aborts
                        // decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input with six elements but no at_a_glance_bar_text_color gives mask 63,
            // and construction fails on the 127 check.
            return new Serialized(seenMask, uuid, info, weekDayTextFont, weekDayTextSizeDp, weekDayTextColorOverride, atAGlanceBarTextFontOverride, atAGlanceBarTextColorOverride);
        }

        public final void serialize(Encoder encoder, Serialized value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Serialized.serializers;
            // Writes every element, including null overrides, so the output always carries all
            // seven names that the decoder requires.
            output.encodeStringElement(serialDescriptor, 0, value.uuid);
            output.encodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, value.info);
            // This font serializer is reused for element 2 (non-null) and element 5 (nullable).
            RemoteFont.$serializer fontSerializer = RemoteFont.$serializer.INSTANCE;
            output.encodeSerializableElement(serialDescriptor, 2, fontSerializer, value.weekDayTextFont);
            output.encodeIntElement(serialDescriptor, 3, value.weekDayTextSizeDp);
            // Uses the same lazy slot as childSerializers and deserialize, so all three agree on
            // the color format.
            output.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), value.weekDayTextColorOverride);
            output.encodeNullableSerializableElement(serialDescriptor, 5, fontSerializer, value.atAGlanceBarTextFontOverride);
            output.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), value.atAGlanceBarTextColorOverride);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped GeneratedSerializer entry point; a value that is not
            // Serialized fails the cast.
            serialize(encoder, (Serialized) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton rather than building a new serializer on each call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
}
