/*
 * Holds the stored settings of the flip-clock at-a-glance style as an immutable value, plus a
 * kotlinx.serialization serializer for it. Serializing writes seven elements in a fixed index
 * order under the descriptor "flip_clock". Deserializing reads the elements in whatever order the
 * decoder yields them and tracks which ones arrived in a bit mask. The mask-checking constructor
 * then rejects any missing element. The lazily built serializers for the two nullable color
 * overrides sit in one static array, shared by childSerializers, serialize and deserialize.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * The flip-clock style. Its stored form is Serialized.
 */
public final class FlipClockStyle {
    /**
     * The outer class cannot be instantiated and only acts as a namespace for the nested
     * Serialized type.
     */
    private FlipClockStyle() {
    }

/**
 * Implements AtAGlanceStyle, so uuid, info and the clock-style check are reachable through that
 * interface.
 */
public static final class Serialized implements AtAGlanceStyle {
    public static final Companion Companion = new Companion();
    /**
     * Only slots 5 and 6, matching element indices 5 and 6, hold serializers; the others stay null
     * because those elements use fixed serializer singletons. PUBLICATION mode lets concurrent
     * first reads each run the initializer, but all of them see the first value that was
     * published.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24))};
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont font;
    public final int cornerRadius;
    public final int dividerHeight;
    /**
     * May be null, as may backgroundColorOverride; hashCode guards only these two fields against
     * null.
     */
    public final ColorOverride textColorOverride;
    public final ColorOverride backgroundColorOverride;

    /**
     * Used by deserialize, where i is a presence mask with bit n set once element n is read. For
     * example, a record without divider_height yields 127 - 16 = 111, which fails the check and
     * raises the missing-field error naming that element.
     */
    public Serialized(int i, String uuid, AtAGlanceInfo info, RemoteFont remoteFont, int i2, int i3, ColorOverride textColorOverride, ColorOverride backgroundColorOverride) {
        // All seven fields are required; bit mask 127 covers them
        if (127 != (i & 127)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.font = remoteFont;
        this.cornerRadius = i2;
        this.dividerHeight = i3;
        this.textColorOverride = textColorOverride;
        this.backgroundColorOverride = backgroundColorOverride;
    }

    @Override
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public final boolean isClockStyle() {
        return MessageBuilder.isClockStyle(this);
    }

    /**
     * Convenience constructor for new styles: the corner radius defaults to 16 and the divider
     * height to 3, both labelled as dp in toString. The color overrides are taken as given and may
     * be null.
     */
    public Serialized(String uuid, AtAGlanceInfo info, RemoteFont remoteFont, ColorOverride textColorOverride, ColorOverride backgroundColorOverride) {
        this.uuid = uuid;
        this.info = info;
        this.font = remoteFont;
        this.cornerRadius = 16;
        this.dividerHeight = 3;
        this.textColorOverride = textColorOverride;
        this.backgroundColorOverride = backgroundColorOverride;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all seven fields in declaration order and returns false at the first
        // difference. areEqual is null-safe, so two null overrides count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Serialized)) {
            return false;
        }
        Serialized flipClockStyle$Serialized = (Serialized) obj;
        if (!Intrinsics.areEqual(this.uuid, flipClockStyle$Serialized.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, flipClockStyle$Serialized.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, flipClockStyle$Serialized.font)) {
            return false;
        }
        if (this.cornerRadius != flipClockStyle$Serialized.cornerRadius) {
            return false;
        }
        if (this.dividerHeight != flipClockStyle$Serialized.dividerHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColorOverride, flipClockStyle$Serialized.textColorOverride)) {
            return false;
        }
        return Intrinsics.areEqual(this.backgroundColorOverride, flipClockStyle$Serialized.backgroundColorOverride);
    }

    @Override
    public final int hashCode() {
        // Combines the same seven fields as equals with the usual 31-multiplier chain, keeping
        // equal objects' hashes equal. uuid, info and font are dereferenced directly, so they must
        // be non-null here. A null override contributes 0.
        int hashCode = (this.info.hashCode() + (this.uuid.hashCode() * 31)) * 31;
        int hashCode2 = this.font.hashCode();
        // Folds in font, then cornerRadius, then dividerHeight. Each step multiplies the running
        // value by 31 before adding, so swapping the two ints changes the hash.
        int m = (((hashCode2 + hashCode) * 31 + this.cornerRadius) * 31 + this.dividerHeight) * 31;
        ColorOverride textColorOverride = this.textColorOverride;
        int hashCode3 = (m + (textColorOverride == null ? 0 : textColorOverride.hashCode())) * 31;
        ColorOverride backgroundColorOverride = this.backgroundColorOverride;
        return hashCode3 + (backgroundColorOverride != null ? backgroundColorOverride.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Serialized(uuid=");
        sb.append(this.uuid);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", cornerRadiusDp=");
        sb.append(this.cornerRadius);
        sb.append(", dividerHeightDp=");
        sb.append(this.dividerHeight);
        sb.append(", textColorOverride=");
        sb.append(this.textColorOverride);
        sb.append(", backgroundColorOverride=");
        sb.append(this.backgroundColorOverride);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Descriptor indices 0 to 6 line up with the constructor's mask bits (1 << index), with the
     * childSerializers order and with the encode and decode calls below. Reordering one of these
     * without the others breaks round-tripping.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The two overrides are wrapped as nullable because serialize writes them even when they
         * are null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyValueArr = Serialized.serializers;
            KSerializer nullable = BuiltinSerializersKt.getNullable((KSerializer) lazyValueArr[5].getValue());
            KSerializer nullable2 = BuiltinSerializersKt.getNullable((KSerializer) lazyValueArr[6].getValue());
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.$serializer.INSTANCE, RemoteFont.$serializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, nullable, nullable2};
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] lazyValueArr = Serialized.serializers;
            // z keeps the loop going until the decoder signals the end of the structure with -1.
            // i2 and i3 start at 0 but only survive construction if their mask bits were set.
            boolean z = true;
            int i = 0;
            String str = null;
            AtAGlanceInfo atAGlanceInfo = null;
            RemoteFont remoteFont = null;
            ColorOverride textColorOverride = null;
            ColorOverride backgroundColorOverride = null;
            int i2 = 0;
            int i3 = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        // A repeated element simply overwrites the earlier value. For nested
                        // objects, the previous value is passed as the old value to the decode
                        // call.
                        str = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        atAGlanceInfo = (AtAGlanceInfo) beginStructure.decodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, atAGlanceInfo);
                        i |= 2;
                        break;
                    case 2:
                        remoteFont = (RemoteFont) beginStructure.decodeSerializableElement(serialDescriptor, 2, RemoteFont.$serializer.INSTANCE, remoteFont);
                        i |= 4;
                        break;
                    case 3:
                        i2 = beginStructure.decodeIntElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        i3 = beginStructure.decodeIntElement(serialDescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        textColorOverride = (ColorOverride) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyValueArr[5].getValue(), textColorOverride);
                        i |= 32;
                        break;
                    case 6:
                        backgroundColorOverride = (ColorOverride) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazyValueArr[6].getValue(), backgroundColorOverride);
                        i |= 64;
                        break;
                    // Any index outside 0 to 6 aborts decoding with UnknownFieldException instead
                    // of skipping the element.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Missing-field validation happens here, after endStructure, through the mask
            // constructor rather than inside the loop. Only uuid and info present gives a mask of
            // 3, for example, and construction throws.
            return new Serialized(i, str, atAGlanceInfo, remoteFont, i2, i3, textColorOverride, backgroundColorOverride);
        }

        static {
            // Seven elements under the serial name "flip_clock", using snake_case keys that differ
            // from the Java field names. Every element is registered with optional set to false,
            // which matches the all-bits-required constructor check.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("flip_clock", INSTANCE, 7);
            generatedDescriptor.addElement("uuid", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("font", false);
            generatedDescriptor.addElement("corner_radius", false);
            generatedDescriptor.addElement("divider_height", false);
            generatedDescriptor.addElement("text_color", false);
            generatedDescriptor.addElement("background_color", false);
            descriptor = generatedDescriptor;
        }

        public final void serialize(Encoder encoder, Serialized flipClockStyle$Serialized) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyValueArr = Serialized.serializers;
            // Always writes all seven elements in index order. Null overrides are written through
            // the nullable path rather than omitted, so a written record always carries every bit
            // the decoder needs.
            beginStructure.encodeStringElement(serialDescriptor, 0, flipClockStyle$Serialized.uuid);
            beginStructure.encodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, flipClockStyle$Serialized.info);
            beginStructure.encodeSerializableElement(serialDescriptor, 2, RemoteFont.$serializer.INSTANCE, flipClockStyle$Serialized.font);
            beginStructure.encodeIntElement(serialDescriptor, 3, flipClockStyle$Serialized.cornerRadius);
            beginStructure.encodeIntElement(serialDescriptor, 4, flipClockStyle$Serialized.dividerHeight);
            // The serializers are fetched from the shared lazy array, so the first serialize call
            // may trigger their construction.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyValueArr[5].getValue(), flipClockStyle$Serialized.textColorOverride);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazyValueArr[6].getValue(), flipClockStyle$Serialized.backgroundColorOverride);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (Serialized) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance rather than creating one per call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
}
