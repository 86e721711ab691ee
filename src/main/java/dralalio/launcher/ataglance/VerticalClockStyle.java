/*
 * Holds the settings record for a vertical clock style together with its kotlinx.serialization
 * serializer, which stores it under the name "vertical_clock" as ten elements. Serialized carries
 * an identifier, glance info, a font, a clock text size, three spacing values in dp, a color
 * pattern and two nullable color overrides. Writing goes through $serializer.serialize, which
 * leaves out spacing values equal to their defaults unless the format asks for defaults. Reading
 * goes through $serializer.deserialize, which records each element it sees as a bit in a mask and
 * hands that mask to a checking constructor that fills in defaults and rejects missing required
 * elements. The serializers for the two overrides are built lazily on first use and shared by both
 * directions.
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
import app.launcher.LazyFactory;
import app.launcher.SettingsSerializers;
import dralalio.launcher.ataglance.clock.VerticalClockView;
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
 * The vertical clock style. Its stored form is Serialized.
 */
public final class VerticalClockStyle {
    /**
     * Private and never called here, so the outer class has no instances and only scopes the
     * nested Serialized type.
     */
    private VerticalClockStyle() {
    }

/**
 * Immutable style value whose equals, hashCode and toString cover all ten fields in
 * declaration-independent element order (uuid through secondaryColorOverride).
 */
public static final class Serialized implements AtAGlanceStyle {
    public static final Companion Companion = new Companion();
    /**
     * One slot per element index; only slots 8 and 9, the two color overrides, hold lazies, and
     * the other slots are never read. PUBLICATION mode may let racing threads each build a
     * serializer, but every caller then sees the same published instance.
     */
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24))};
    /**
     * A null override is a valid value and is written as an explicit null element.
     */
    public final AtAGlanceColorResolver primaryColorOverride;
    public final AtAGlanceColorResolver secondaryColorOverride;
    public final AtAGlanceInfo info;
    public final int bottomPaddingDp;
    public final int clockTextSizeDp;
    public final int horizontalPaddingDp;
    /**
     * When these three spacing elements are absent from stored data, deserialization sets vertical
     * gap 8, horizontal padding 4 and bottom padding 4.
     */
    public final int verticalGapDp;
    public final RemoteFont font;
    public final String uuid;
    public final VerticalClockView.ColorPattern colorPattern;

    /**
     * Stores every argument as given, with no range or null checks.
     */
    public Serialized(String uuid, AtAGlanceInfo info, RemoteFont font, int clockTextSizeDp, int verticalGapDp, int horizontalPaddingDp, int bottomPaddingDp, VerticalClockView.ColorPattern colorPattern, AtAGlanceColorResolver primaryColorOverride, AtAGlanceColorResolver secondaryColorOverride) {
        this.uuid = uuid;
        this.info = info;
        this.font = font;
        this.clockTextSizeDp = clockTextSizeDp;
        this.verticalGapDp = verticalGapDp;
        this.horizontalPaddingDp = horizontalPaddingDp;
        this.bottomPaddingDp = bottomPaddingDp;
        this.colorPattern = colorPattern;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
    }

    /**
     * Only bit 64 of defaultsMask is read: horizontal padding is always 4 and both overrides null,
     * while bottom padding is 4 when that bit is set and 8 otherwise. For example, defaultsMask 64
     * gives 4 and defaultsMask 0 gives 8.
     */
    public Serialized(String uuid, AtAGlanceInfo info, RemoteFont font, int clockTextSizeDp, int verticalGapDp, VerticalClockView.ColorPattern colorPattern, int defaultsMask) {
        this(uuid, info, font, clockTextSizeDp, verticalGapDp, 4, (defaultsMask & 64) != 0 ? 4 : 8, colorPattern, null, null);
    }

    /**
     * Called by deserialize; bit i of seen0 is set when element i was read, and the parameters for
     * unread elements hold placeholders.
     */
    public Serialized(int seen0, String uuid, AtAGlanceInfo info, RemoteFont font, int clockTextSizeDp, int verticalGapDp, int horizontalPaddingDp, int bottomPaddingDp, VerticalClockView.ColorPattern colorPattern, AtAGlanceColorResolver primaryColorOverride, AtAGlanceColorResolver secondaryColorOverride) {
        // 911 is bits 0, 1, 2, 3, 7, 8 and 9, the seven required elements including both
        // overrides, which must be present even if null. A read without font (bit 2) gives 1019 &
        // 911 = 907, which differs from 911 and fails.
        if (911 != (seen0 & 911)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 911, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws a MissingFieldException naming the absent
            // elements, so control never reaches this line.
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.font = font;
        this.clockTextSizeDp = clockTextSizeDp;
        // A clear bit means the element was absent, so the default replaces the zero placeholder
        // that deserialize passes.
        if ((seen0 & 16) == 0) {
            this.verticalGapDp = 8;
        } else {
            this.verticalGapDp = verticalGapDp;
        }
        if ((seen0 & 32) == 0) {
            this.horizontalPaddingDp = 4;
        } else {
            this.horizontalPaddingDp = horizontalPaddingDp;
        }
        if ((seen0 & 64) == 0) {
            this.bottomPaddingDp = 4;
        } else {
            this.bottomPaddingDp = bottomPaddingDp;
        }
        this.colorPattern = colorPattern;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
    }

    @Override
    public final boolean isClockStyle() {
        return MessageBuilder.isClockStyle(this);
    }

    @Override
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Serialized)) {
            return false;
        }
        Serialized serialized = (Serialized) other;
        // Intrinsics.areEqual is a null-safe equals, so two null overrides compare equal.
        if (!Intrinsics.areEqual(this.uuid, serialized.uuid) || !Intrinsics.areEqual(this.info, serialized.info) || !Intrinsics.areEqual(this.font, serialized.font) || this.clockTextSizeDp != serialized.clockTextSizeDp || this.verticalGapDp != serialized.verticalGapDp || this.horizontalPaddingDp != serialized.horizontalPaddingDp || this.bottomPaddingDp != serialized.bottomPaddingDp || !Intrinsics.areEqual(this.colorPattern, serialized.colorPattern) || !Intrinsics.areEqual(this.primaryColorOverride, serialized.primaryColorOverride) || !Intrinsics.areEqual(this.secondaryColorOverride, serialized.secondaryColorOverride)) {
            return false;
        }
        return true;
    }

    /**
     * Keeps font, text size and all three spacing values from the source object and replaces
     * identifier, info, color pattern and both overrides, which are given as palette colors.
     */
    public static Serialized copy(Serialized serialized, String id, AtAGlanceInfo info, VerticalClockView.ColorPattern colorPattern, AtAGlanceStyleColor.PaletteColor primaryColor, AtAGlanceStyleColor.PaletteColor secondaryColor) {
        return new Serialized(id, info, serialized.font, serialized.clockTextSizeDp, serialized.verticalGapDp, serialized.horizontalPaddingDp, serialized.bottomPaddingDp, colorPattern, primaryColor, secondaryColor);
    }

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in the order uuid, info, font, the four ints,
        // colorPattern, then the overrides; uuid, info, font and colorPattern are dereferenced, so
        // they must be non-null here, while a null override contributes 0, matching the null-safe
        // equals.
        int result = this.uuid.hashCode() * 31;
        result = (this.colorPattern.hashCode() + ((((((((((this.font.hashCode() + ((this.info.hashCode() + result) * 31)) * 31) + this.clockTextSizeDp) * 31) + this.verticalGapDp) * 31) + this.horizontalPaddingDp) * 31) + this.bottomPaddingDp) * 31)) * 31;
        return ((result + (this.primaryColorOverride == null ? 0 : this.primaryColorOverride.hashCode())) * 31) + (this.secondaryColorOverride == null ? 0 : this.secondaryColorOverride.hashCode());
    }

    @Override
    public final String toString() {
        return "Serialized(uuid=" + this.uuid + ", info=" + this.info + ", font=" + this.font + ", clockTextSizeDp=" + this.clockTextSizeDp + ", verticalGapDp=" + this.verticalGapDp + ", horizontalPaddingDp=" + this.horizontalPaddingDp + ", bottomPaddingDp=" + this.bottomPaddingDp + ", colorPattern=" + this.colorPattern + ", primaryColorOverride=" + this.primaryColorOverride + ", secondaryColorOverride=" + this.secondaryColorOverride + ")";
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance rather than building a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer obj = new $serializer();
            INSTANCE = obj;
            // Element indices follow the addElement call order, and serialize, deserialize,
            // childSerializers and the seen-mask bits all depend on that order staying fixed.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("vertical_clock", obj, 10);
            generatedDescriptor.addElement("uuid", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("font", false);
            generatedDescriptor.addElement("clock_text_size", false);
            // The second argument marks an element optional; only vertical_gap, horizontal_padding
            // and bottom_padding are, matching mask bits 16, 32 and 64.
            generatedDescriptor.addElement("vertical_gap", true);
            generatedDescriptor.addElement("horizontal_padding", true);
            generatedDescriptor.addElement("bottom_padding", true);
            generatedDescriptor.addElement("color_pattern", false);
            // Not optional although nullable, so stored data must contain primary_color and
            // secondary_color, even with a null value.
            generatedDescriptor.addElement("primary_color", false);
            generatedDescriptor.addElement("secondary_color", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = Serialized.lazySerializers;
            // Array position equals element index; reading slots 8 and 9 here forces their lazies,
            // and getNullable wraps them so a null override can be written and read.
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.$serializer.INSTANCE, RemoteFont.$serializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, VerticalClockView.ColorPattern.$serializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) lazyArr[8].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[9].getValue())};
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, Serialized self) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Lazy[] lazyArr = Serialized.lazySerializers;
            output.encodeStringElement(descriptor2, 0, self.uuid);
            output.encodeSerializableElement(descriptor2, 1, AtAGlanceInfo.$serializer.INSTANCE, self.info);
            output.encodeSerializableElement(descriptor2, 2, RemoteFont.$serializer.INSTANCE, self.font);
            output.encodeIntElement(descriptor2, 3, self.clockTextSizeDp);
            // The element is skipped only when the value equals its default and the format does
            // not ask for defaults: a gap of 8 is usually omitted, while 12 is always written.
            if (output.shouldEncodeElementDefault(descriptor2, 4) || self.verticalGapDp != 8) {
                output.encodeIntElement(descriptor2, 4, self.verticalGapDp);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || self.horizontalPaddingDp != 4) {
                output.encodeIntElement(descriptor2, 5, self.horizontalPaddingDp);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || self.bottomPaddingDp != 4) {
                output.encodeIntElement(descriptor2, 6, self.bottomPaddingDp);
            }
            output.encodeSerializableElement(descriptor2, 7, VerticalClockView.ColorPattern.$serializer.INSTANCE, self.colorPattern);
            // A nullable element lets a null override be written explicitly instead of dropping
            // the element, which the required-field check would reject on reading.
            output.encodeNullableSerializableElement(descriptor2, 8, (KSerializer) lazyArr[8].getValue(), self.primaryColorOverride);
            output.encodeNullableSerializableElement(descriptor2, 9, (KSerializer) lazyArr[9].getValue(), self.secondaryColorOverride);
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Serialized) value);
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            // Formats may deliver elements in any order, so the loop keeps asking for the next
            // index until the decoder reports the end.
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            Lazy[] lazyArr = Serialized.lazySerializers;
            AtAGlanceColorResolver primaryColor = null;
            AtAGlanceInfo atAGlanceInfo = null;
            RemoteFont remoteFont = null;
            String uuid = null;
            VerticalClockView.ColorPattern colorPattern = null;
            AtAGlanceColorResolver secondaryColor = null;
            int clockTextSize = 0;
            int verticalGap = 0;
            int horizontalPadding = 0;
            int bottomPadding = 0;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // An index of -1 is the decoder's signal that no elements remain.
                int index = input.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uuid = input.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        // The previously decoded value is passed back in, so a repeated element
                        // can be merged or replaced by the decoder instead of failing.
                        atAGlanceInfo = (AtAGlanceInfo) input.decodeSerializableElement(descriptor2, 1, AtAGlanceInfo.$serializer.INSTANCE, atAGlanceInfo);
                        seenMask |= 2;
                        break;
                    case 2:
                        remoteFont = (RemoteFont) input.decodeSerializableElement(descriptor2, 2, RemoteFont.$serializer.INSTANCE, remoteFont);
                        seenMask |= 4;
                        break;
                    case 3:
                        clockTextSize = input.decodeIntElement(descriptor2, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        verticalGap = input.decodeIntElement(descriptor2, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        horizontalPadding = input.decodeIntElement(descriptor2, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        bottomPadding = input.decodeIntElement(descriptor2, 6);
                        seenMask |= 64;
                        break;
                    case 7:
                        colorPattern = (VerticalClockView.ColorPattern) input.decodeSerializableElement(descriptor2, 7, VerticalClockView.ColorPattern.$serializer.INSTANCE, colorPattern);
                        seenMask |= 128;
                        break;
                    case 8:
                        // Each element sets its own bit even when the decoded override is null,
                        // since presence, not the value, is what the required-field check tests.
                        primaryColor = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(descriptor2, 8, (KSerializer) lazyArr[8].getValue(), primaryColor);
                        seenMask |= 256;
                        break;
                    case 9:
                        secondaryColor = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(descriptor2, 9, (KSerializer) lazyArr[9].getValue(), secondaryColor);
                        seenMask |= 512;
                        break;
                    // Any index outside 0 to 9 stops the read with UnknownFieldException rather
                    // than being skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // The zero and null starting values stand only for unread elements; the constructor
            // either swaps in defaults or rejects the read based on seenMask.
            return new Serialized(seenMask, uuid, atAGlanceInfo, remoteFont, clockTextSize, verticalGap, horizontalPadding, bottomPadding, colorPattern, primaryColor, secondaryColor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
}
