/*
 * Holds the saved settings of an overlap-clock at-a-glance style as an immutable value,
 * Serialized, together with a kotlinx.serialization serializer that reads and writes it under the
 * serial name "overlap_clock" with eleven elements. On reading, the serializer collects elements
 * in whatever order the decoder yields them and records each one in a bit mask. The bit-mask
 * constructor then requires the first nine elements and fills in defaults for the last two. On
 * writing, the nine required elements always go out, and the two optional ones are written only
 * under the condition in serialize. The lazily built serializers in fieldSerializers are shared by
 * childSerializers, deserialize and serialize, indexed by element position.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.HashUtil;
import app.launcher.AtAGlanceStyle;
import app.launcher.MessageBuilder;
import app.launcher.SettingsSerializers;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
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
 * The overlap clock style. Its stored form is Serialized.
 */
public final class OverlapClockStyle {
    /**
     * The outer class cannot be instantiated and only serves as a namespace for Serialized.
     */
    private OverlapClockStyle() {
    }

/**
 * Immutable value type implementing AtAGlanceStyle, with value-based equals and hashCode over all
 * eleven fields, so two instances that differ only in uuid are not equal.
 */
public static final class Serialized implements AtAGlanceStyle {

    public static final Companion Companion = new Companion();
    /**
     * One slot per serial element, indexed the same way as the descriptor. Only indices 4
     * (alignment), 7 and 8 (the two color overrides) hold serializers; the rest are null because
     * those elements use built-in or generated serializers directly. PUBLICATION mode lets
     * concurrent first reads compute a value more than once, but only one value is kept.
     */
    public static final Lazy[] fieldSerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(14)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24)), null, null};
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont clockFont;
    public final int clockTextSizeDp;
    public final HorizontalClockAlignment horizontalAlignment;
    public final int overlapCutoutSizeDp;
    public final float characterOverlapPercentage;
    public final AtAGlanceColorResolver primaryColorOverride;
    public final AtAGlanceColorResolver secondaryColorOverride;
    public final boolean useColonAsDivider;
    public final float dividerOverlapPercentage;

    @Override
    public final boolean isClockStyle() {
        // Delegates to MessageBuilder, passing this style.
        return MessageBuilder.isClockStyle(this);
    }

    /**
     * Assigns every field as given; no value is checked, and the two color overrides may be null.
     */
    public Serialized(
        String uuid,
        AtAGlanceInfo info,
        RemoteFont clockFont,
        int clockTextSizeDp,
        HorizontalClockAlignment horizontalAlignment,
        int overlapCutoutSizeDp,
        float characterOverlapPercentage,
        AtAGlanceColorResolver primaryColorOverride,
        AtAGlanceColorResolver secondaryColorOverride,
        boolean useColonAsDivider,
        float dividerOverlapPercentage) {
        this.uuid = uuid;
        this.info = info;
        this.clockFont = clockFont;
        this.clockTextSizeDp = clockTextSizeDp;
        this.horizontalAlignment = horizontalAlignment;
        this.overlapCutoutSizeDp = overlapCutoutSizeDp;
        this.characterOverlapPercentage = characterOverlapPercentage;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
        this.useColonAsDivider = useColonAsDivider;
        this.dividerOverlapPercentage = dividerOverlapPercentage;
    }

    /**
     * Fills the two color overrides with null and derives the last two fields from mask bits. For
     * example, mask 512 gives useColonAsDivider true and a divider overlap of 0.08f, while mask
     * 1536 gives true and 0.0f.
     */
    public Serialized(
        String uuid,
        AtAGlanceInfo info,
        RemoteFont clockFont,
        int clockTextSizeDp,
        HorizontalClockAlignment horizontalAlignment,
        int overlapCutoutSizeDp,
        float characterOverlapPercentage,
        int mask) {
        this(uuid, info,
            clockFont,
            clockTextSizeDp,
            horizontalAlignment,
            overlapCutoutSizeDp,
            characterOverlapPercentage,
            null,
            null,
            (mask & 512) != 0,
            (mask & 1024) != 0 ? 0.0f : 0.08f);
    }

    /**
     * Used by deserialize. Bit i of seen is set when element i was decoded, so 511 covers indices
     * 0 through 8. For example, seen 1023 passes the check and keeps the decoded colon flag, while
     * the divider overlap falls back to 0.0f.
     */
    public Serialized(
            int seen,
            String uuid,
            AtAGlanceInfo info,
            RemoteFont clockFont,
            int clockTextSizeDp,
            HorizontalClockAlignment horizontalAlignment,
            int overlapCutoutSizeDp,
            float characterOverlapPercentage,
            AtAGlanceColorResolver primaryColorOverride,
            AtAGlanceColorResolver secondaryColorOverride,
            boolean useColonAsDivider,
            float dividerOverlapPercentage) {
        // The first nine elements are required; the last two fall back to defaults.
        if (511 != (seen & 511)) {
            // Reports which required bits are missing against 511 using the descriptor's element
            // names. For seen 510, this means uuid was absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
            // Only reached if the helper returns. The null throw then raises a
            // NullPointerException, so construction never continues with missing fields.
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.clockFont = clockFont;
        this.clockTextSizeDp = clockTextSizeDp;
        this.horizontalAlignment = horizontalAlignment;
        this.overlapCutoutSizeDp = overlapCutoutSizeDp;
        this.characterOverlapPercentage = characterOverlapPercentage;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
        // A missing show_colon element means the colon is shown. The decoded local false is
        // ignored in that case.
        if ((seen & 512) == 0) {
            this.useColonAsDivider = true;
        } else {
            this.useColonAsDivider = useColonAsDivider;
        }

        // A missing divider_overlap_percentage element yields 0.0f, the same value serialize
        // treats as not worth writing.
        if ((seen & 1024) == 0) {
            this.dividerOverlapPercentage = 0.0f;
        } else {
            this.dividerOverlapPercentage = dividerOverlapPercentage;
        }
    }

    /**
     * Builds a new style that keeps font, size, alignment, cutout, overlap and divider settings
     * from the given instance, but replaces identity, info and both color overrides. Passing null
     * for an override clears it.
     */
    public static Serialized copy(
            Serialized serialized,
            String uuid,
            AtAGlanceInfo info,
            AtAGlanceColorResolver primaryColorOverride,
            AtAGlanceColorResolver secondaryColorOverride) {
        return new Serialized(uuid, info, serialized.clockFont, serialized.clockTextSizeDp, serialized.horizontalAlignment, serialized.overlapCutoutSizeDp, serialized.characterOverlapPercentage, primaryColorOverride, secondaryColorOverride, serialized.useColonAsDivider, serialized.dividerOverlapPercentage);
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
    public final int hashCode() {
        // Each step folds the next field into the running value with multiplier 31, in declaration
        // order. Reordering the steps changes every hash, but equals stays consistent as long as
        // all fields are covered.
        int result = this.uuid.hashCode() * 31;
        result = (this.info.hashCode() + result) * 31;
        result = ((this.clockFont.hashCode() + result) * 31 + this.clockTextSizeDp) * 31;
        result = ((this.horizontalAlignment.hashCode() + result) * 31 + this.overlapCutoutSizeDp) * 31;
        // Float fields are combined through their bit patterns rather than numeric value, which
        // matches the Float.compare test in equals.
        result = HashUtil.combineFloat(this.characterOverlapPercentage, result, 31);
        AtAGlanceColorResolver p = this.primaryColorOverride;
        result = (result + (p == null ? 0 : p.hashCode())) * 31;
        AtAGlanceColorResolver s = this.secondaryColorOverride;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = ((result + (s == null ? 0 : s.hashCode())) * 31 + (this.useColonAsDivider ? 1231 : 1237)) * 31;
        return Float.floatToIntBits(this.dividerOverlapPercentage) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Serialized)) {
            return false;
        } else {
            Serialized serialized = (Serialized) other;
            // Intrinsics.areEqual tolerates null on either side, which matters for the two
            // nullable color overrides.
            if (!Intrinsics.areEqual(this.uuid, serialized.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.info, serialized.info)) {
                return false;
            } else if (!Intrinsics.areEqual(this.clockFont, serialized.clockFont)) {
                return false;
            } else if (this.clockTextSizeDp != serialized.clockTextSizeDp) {
                return false;
            } else if (this.horizontalAlignment != serialized.horizontalAlignment) {
                return false;
            } else if (this.overlapCutoutSizeDp != serialized.overlapCutoutSizeDp) {
                return false;
            } else if (Float.compare(this.characterOverlapPercentage, serialized.characterOverlapPercentage) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.primaryColorOverride, serialized.primaryColorOverride)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondaryColorOverride, serialized.secondaryColorOverride)) {
                return false;
            } else if (this.useColonAsDivider != serialized.useColonAsDivider) {
                return false;
            } else {
                return Float.compare(this.dividerOverlapPercentage, serialized.dividerOverlapPercentage) == 0;
            }
        }
    }

    @Override
    public final String toString() {
        return "Serialized(uuid=" + this.uuid + ", info=" + this.info + ", clockFont=" + 
            this.clockFont + ", clockTextSizeDp=" + this.clockTextSizeDp + ", horizontalAlignment=" + 
            this.horizontalAlignment + ", overlapCutoutSizeDp=" + this.overlapCutoutSizeDp + 
            ", characterOverlapPercentage=" + this.characterOverlapPercentage + 
            ", primaryColorOverride=" + this.primaryColorOverride + 
            ", secondaryColorOverride=" + this.secondaryColorOverride + 
            ", useColonAsDivider=" + this.useColonAsDivider + 
            ", dividerOverlapPercentage=" + this.dividerOverlapPercentage + ")";
    }

    /**
     * Serializer for Serialized. The element indices fixed in the static block must match the
     * switch in deserialize, the order in childSerializers, and the index arguments in serialize.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = Serialized.fieldSerializers;
            // Array position equals element index. The color overrides are wrapped as nullable
            // because their values may be null even though the elements themselves are required.
            return new KSerializer[]{
                StringSerializer.INSTANCE,
                AtAGlanceInfo.$serializer.INSTANCE, 
                RemoteFont.$serializer.INSTANCE, 
                IntSerializer.INSTANCE, 
                (KSerializer) serializers[4].getValue(), 
                IntSerializer.INSTANCE, 
                FloatSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable((KSerializer) serializers[7].getValue()), 
                BuiltinSerializersKt.getNullable((KSerializer) serializers[8].getValue()),
                BooleanSerializer.INSTANCE, 
                FloatSerializer.INSTANCE
            };
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            // Uses the static descriptor rather than the getter; both refer to the same object.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = Serialized.fieldSerializers;
            String uuid = null;
            AtAGlanceInfo info = null;
            RemoteFont clockFont = null;
            // These locals stay at their zero values only for elements the input omits. The
            // bit-mask constructor rejects missing required elements and replaces the last two
            // with their defaults.
            int clockTextSizeDp = 0;
            HorizontalClockAlignment horizontalAlignment = null;
            int overlapCutoutSizeDp = 0;
            float characterOverlapPercentage = 0.0f;
            AtAGlanceColorResolver primaryColorOverride = null;
            AtAGlanceColorResolver secondaryColorOverride = null;
            boolean useColonAsDivider = false;
            float dividerOverlapPercentage = 0.0f;
            // seen collects one bit per decoded element, 1 shifted left by the index, so a
            // repeated element keeps its bit set and its last value wins.
            boolean running = true;
            int seen = 0;

            while (running) {
                // -1 is the decoder's end-of-structure marker. Any index outside 0 to 10 falls to
                // the default branch.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        uuid = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The previous value is passed as the old value so a decoder that supports
                        // merging can update it when the element repeats. It is null on first
                        // sight.
                        info = (AtAGlanceInfo) input.decodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, info);
                        seen |= 2;
                        break;
                    case 2:
                        clockFont = (RemoteFont) input.decodeSerializableElement(descriptor, 2, RemoteFont.$serializer.INSTANCE, clockFont);
                        seen |= 4;
                        break;
                    case 3:
                        clockTextSizeDp = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // Alignment and both color overrides use the lazily built serializers from
                        // the shared array, at the same index as the element.
                        horizontalAlignment = (HorizontalClockAlignment) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), horizontalAlignment);
                        seen |= 16;
                        break;
                    case 5:
                        overlapCutoutSizeDp = input.decodeIntElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        characterOverlapPercentage = input.decodeFloatElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        // Uses the nullable decode path so an explicit null is accepted for a
                        // color override, while the element still counts as present in seen.
                        primaryColorOverride = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), primaryColorOverride);
                        seen |= 128;
                        break;
                    case 8:
                        secondaryColorOverride = (AtAGlanceColorResolver) input.decodeNullableSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), secondaryColorOverride);
                        seen |= 256;
                        break;
                    case 9:
                        useColonAsDivider = input.decodeBooleanElement(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        dividerOverlapPercentage = input.decodeFloatElement(descriptor, 10);
                        seen |= 1024;
                        break;
                    default:
                        // Unknown indices abort decoding rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure must run after the loop and before building the result so the decoder
            // can finish its own bookkeeping.
            input.endStructure(descriptor);

            return new Serialized(
                seen, 
                uuid, 
                info, 
                clockFont, 
                clockTextSizeDp, 
                horizontalAlignment, 
                overlapCutoutSizeDp, 
                characterOverlapPercentage, 
                primaryColorOverride, 
                secondaryColorOverride, 
                useColonAsDivider, 
                dividerOverlapPercentage
            );
        }

        /**
         * Returns the descriptor built once in the static block.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Serialized value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = Serialized.fieldSerializers;
            // The two optional values are read up front for the default checks below.
            float dividerOverlapPercentage = value.dividerOverlapPercentage;
            boolean useColonAsDivider = value.useColonAsDivider;
            // The nine required elements are written unconditionally in index order, including
            // null color overrides, which go through the nullable encode path.
            output.encodeStringElement(descriptor, 0, value.uuid);
            output.encodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, value.info);
            output.encodeSerializableElement(descriptor, 2, RemoteFont.$serializer.INSTANCE, value.clockFont);
            output.encodeIntElement(descriptor, 3, value.clockTextSizeDp);
            output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), value.horizontalAlignment);
            output.encodeIntElement(descriptor, 5, value.overlapCutoutSizeDp);
            output.encodeFloatElement(descriptor, 6, value.characterOverlapPercentage);
            output.encodeNullableSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), value.primaryColorOverride);
            output.encodeNullableSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), value.secondaryColorOverride);
            // Optional elements are written only when they differ from their defaults.
            if (output.shouldEncodeElementDefault(descriptor, 9) || !useColonAsDivider) {
                output.encodeBooleanElement(descriptor, 9, useColonAsDivider);
            }
            // Float.compare makes -0.0f count as different from 0.0f, so -0.0f is written, while
            // 0.08f is written and 0.0f is not.
            if (output.shouldEncodeElementDefault(descriptor, 10) || Float.compare(dividerOverlapPercentage, 0.0f) != 0) {
                output.encodeFloatElement(descriptor, 10, dividerOverlapPercentage);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped serializer interface. A value of any other type fails the
            // cast with a ClassCastException.
            serialize(encoder, (Serialized) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Serialized has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            Serialized.$serializer serializer = new Serialized.$serializer();
            INSTANCE = serializer;
            // Element names added below become indices 0 to 10 in the order added. The true flag
            // marks the last two as optional, which lets a decoder accept input without them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("overlap_clock", serializer, 11);
            generatedDescriptor.addElement("uuid", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("clock_font", false);
            generatedDescriptor.addElement("clock_text_size", false);
            generatedDescriptor.addElement("horizontal_alignment", false);
            generatedDescriptor.addElement("overlap_cutout_size", false);
            generatedDescriptor.addElement("character_overlap_percentage", false);
            generatedDescriptor.addElement("primary_color", false);
            generatedDescriptor.addElement("secondary_color", false);
            // The serial name differs from the field name useColonAsDivider, so stored data uses
            // show_colon.
            generatedDescriptor.addElement("show_colon", true);
            generatedDescriptor.addElement("divider_overlap_percentage", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Entry point for obtaining the serializer. It returns the single shared instance built in
         * the static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
}
