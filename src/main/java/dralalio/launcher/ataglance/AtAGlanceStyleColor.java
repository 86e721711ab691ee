/*
 * Defines three ways a glance style can name a colour, each a subclass of AtAGlanceColorResolver.
 * Each answers resolveColor(Context, PaletteRole) with a colour int, or with null when none is
 * found. MaterialYouColor resolves a theme attribute through the Context, PaletteColor reads a
 * field of one ColorPalette3 held by the PaletteRole, and StaticColor returns a stored int and
 * ignores both arguments. Each subclass has a $serializer with its own serial name ("theme",
 * "palette", "static"); it records the elements read in a bit mask and passes that mask to a
 * constructor, which throws when a required element is missing. Enum fields go through serializers
 * that are created lazily on first use.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;
import android.util.TypedValue;
import app.launcher.SettingsSerializers;
import kotlin.enums.EnumEntries;
import app.launcher.PaletteRole;
import kotlin.enums.EnumEntriesKt;
import app.launcher.SerializedEnum;
import dralalio.launcher.R;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.launcher.ColorPalette3;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.internal.IntSerializer;
import app.launcher.TextJoin;

/**
 * The colours a style can pick: a static colour, a Material You swatch of the theme, or a swatch of
 * one of the glance palettes. AtAGlanceColorResolver is their common base.
 */
public final class AtAGlanceStyleColor {
    /**
     * Only a namespace for the colour classes and the shared Companion; nothing creates an
     * instance.
     */
    private AtAGlanceStyleColor() {
    }

public static final class Companion {
    /**
     * Returns the value of the Lazy kept in AtAGlanceColorResolver.cache, so the serializer is
     * built on the first call and the same one is returned afterwards.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy)AtAGlanceColorResolver.cache).getValue();
    }
}

/**
 * The colour comes from the theme of the given Context, so the same value can yield different
 * colours under different themes, or null.
 */
public static final class MaterialYouColor extends AtAGlanceColorResolver {
    public static final MaterialYouColor.Companion Companion = new MaterialYouColor.Companion();
    // Lazily created serializer for the swatch field
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(11))};
    public final MaterialYouColor.Swatch swatch;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public MaterialYouColor(int seen, MaterialYouColor.Swatch swatch) {
        // The swatch is required, and a clear bit 1 means the input had none. Example: seen 0
        // gives 0 & 1 = 0, so throwMissingFieldException reports the missing swatch.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MaterialYouColor.$serializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException does not return; this line only ends
            // the path for the Java compiler.
            throw null;
        }
        this.swatch = swatch;
    }

    public MaterialYouColor(MaterialYouColor.Swatch swatch) {
        this.swatch = swatch;
    }

    @Override
    public final Integer resolveColor(Context context, PaletteRole colorContext) {
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, resolveAttribute follows attribute references down to the
        // final value, which data then holds. When the current theme lacks the attribute, the
        // result is null instead of a colour.
        return context.getTheme().resolveAttribute(this.swatch.getColorAttrRes(), outValue, true) ? outValue.data : null;
    }

    /**
     * Each constant pairs the string returned by getSerialized with the theme attribute that
     * resolveColor looks up through getColorAttrRes.
     */
    public static enum Swatch implements SerializedEnum {
        NEUTRAL1_0000("neutral1_0000", R.attr.neutral1_0000),
        NEUTRAL1_0010("neutral1_0010", R.attr.neutral1_0010),
        NEUTRAL1_0050("neutral1_0050", R.attr.neutral1_0050),
        NEUTRAL1_0100("neutral1_0100", R.attr.neutral1_0100),
        NEUTRAL1_0200("neutral1_0200", R.attr.neutral1_0200),
        NEUTRAL1_0300("neutral1_0300", R.attr.neutral1_0300),
        NEUTRAL1_0400("neutral1_0400", R.attr.neutral1_0400),
        NEUTRAL1_0500("neutral1_0500", R.attr.neutral1_0500),
        NEUTRAL1_0600("neutral1_0600", R.attr.neutral1_0600),
        NEUTRAL1_0700("neutral1_0700", R.attr.neutral1_0700),
        NEUTRAL1_0800("neutral1_0800", R.attr.neutral1_0800),
        NEUTRAL1_0900("neutral1_0900", R.attr.neutral1_0900),
        NEUTRAL1_1000("neutral1_1000", R.attr.neutral1_1000),
        NEUTRAL2_0000("neutral2_0000", R.attr.neutral1_0000),
        NEUTRAL2_0010("neutral2_0010", R.attr.neutral1_0010),
        NEUTRAL2_0050("neutral2_0050", R.attr.neutral1_0050),
        NEUTRAL2_0100("neutral2_0100", R.attr.neutral1_0100),
        NEUTRAL2_0200("neutral2_0200", R.attr.neutral1_0200),
        NEUTRAL2_0300("neutral2_0300", R.attr.neutral1_0300),
        NEUTRAL2_0400("neutral2_0400", R.attr.neutral1_0400),
        NEUTRAL2_0500("neutral2_0500", R.attr.neutral1_0500),
        NEUTRAL2_0600("neutral2_0600", R.attr.neutral1_0600),
        NEUTRAL2_0700("neutral2_0700", R.attr.neutral1_0700),
        NEUTRAL2_0800("neutral2_0800", R.attr.neutral1_0800),
        NEUTRAL2_0900("neutral2_0900", R.attr.neutral1_0900),
        NEUTRAL2_1000("neutral2_1000", R.attr.neutral1_1000),
        ACCENT1_0000("accent1_0000", R.attr.accent1_0000),
        ACCENT1_0010("accent1_0010", R.attr.accent1_0010),
        ACCENT1_0050("accent1_0050", R.attr.accent1_0050),
        ACCENT1_0100("accent1_0100", R.attr.accent1_0100),
        ACCENT1_0200("accent1_0200", R.attr.accent1_0200),
        ACCENT1_0300("accent1_0300", R.attr.accent1_0300),
        ACCENT1_0400("accent1_0400", R.attr.accent1_0400),
        ACCENT1_0500("accent1_0500", R.attr.accent1_0500),
        ACCENT1_0600("accent1_0600", R.attr.accent1_0600),
        ACCENT1_0700("accent1_0700", R.attr.accent1_0700),
        ACCENT1_0800("accent1_0800", R.attr.accent1_0800),
        ACCENT1_0900("accent1_0900", R.attr.accent1_0900),
        ACCENT1_1000("accent1_1000", R.attr.accent1_1000),
        ACCENT2_0000("accent2_0000", R.attr.accent2_0000),
        ACCENT2_0010("accent2_0010", R.attr.accent2_0010),
        ACCENT2_0050("accent2_0050", R.attr.accent2_0050),
        ACCENT2_0100("accent2_0100", R.attr.accent2_0100),
        ACCENT2_0200("accent2_0200", R.attr.accent2_0200),
        ACCENT2_0300("accent2_0300", R.attr.accent2_0300),
        ACCENT2_0400("accent2_0400", R.attr.accent2_0400),
        ACCENT2_0500("accent2_0500", R.attr.accent2_0500),
        ACCENT2_0600("accent2_0600", R.attr.accent2_0600),
        ACCENT2_0700("accent2_0700", R.attr.accent2_0700),
        ACCENT2_0800("accent2_0800", R.attr.accent2_0800),
        ACCENT2_0900("accent2_0900", R.attr.accent2_0900),
        ACCENT2_1000("accent2_1000", R.attr.accent2_1000),
        ACCENT3_0000("accent3_0000", R.attr.accent3_0000),
        ACCENT3_0010("accent3_0010", R.attr.accent3_0010),
        ACCENT3_0050("accent3_0050", R.attr.accent3_0050),
        ACCENT3_0100("accent3_0100", R.attr.accent3_0100),
        ACCENT3_0200("accent3_0200", R.attr.accent3_0200),
        ACCENT3_0300("accent3_0300", R.attr.accent3_0300),
        ACCENT3_0400("accent3_0400", R.attr.accent3_0400),
        ACCENT3_0500("accent3_0500", R.attr.accent3_0500),
        ACCENT3_0600("accent3_0600", R.attr.accent3_0600),
        ACCENT3_0700("accent3_0700", R.attr.accent3_0700),
        ACCENT3_0800("accent3_0800", R.attr.accent3_0800),
        ACCENT3_0900("accent3_0900", R.attr.accent3_0900),
        ACCENT3_1000("accent3_1000", R.attr.accent3_1000);

        private final String serialized;
        private final int colorAttrRes;
        private static final EnumEntries ENTRIES;

        private Swatch(String serialized, int colorAttrRes) {
            this.serialized = serialized;
            this.colorAttrRes = colorAttrRes;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public final int getColorAttrRes() {
            return this.colorAttrRes;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            // Built once when the enum is loaded; getEntries then returns the constants in
            // declaration order without copying values() on each call.
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final MaterialYouColor.$serializer INSTANCE = new MaterialYouColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "theme" with one required element, "swatch" at index 0; deserialize,
            // serialize and childSerializers all use index 0 for it.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("theme", INSTANCE, 1);
            generatedDescriptor.addElement("swatch", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final MaterialYouColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The same lazy serializer that serialize and childSerializers use, so all three read
            // and write the swatch the same way.
            Lazy[] serializers = MaterialYouColor.$childSerializers;
            MaterialYouColor.Swatch swatch = null;
            boolean reading = true;

            int seen = 0;
            // Reads elements in the order the decoder gives them until it returns -1; any index
            // other than 0 is not in the descriptor and throws.
            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    swatch = (MaterialYouColor.Swatch)input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), swatch);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The missing-field check happens in the constructor, so a swatch left null here never
            // reaches a finished object.
            return new MaterialYouColor(seen, swatch);
        }

        public final void serialize(Encoder encoder, MaterialYouColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The swatch is always written, because the descriptor marks it as required.
            output.encodeSerializableElement(descriptor, 0,
                    (KSerializer)MaterialYouColor.$childSerializers[0].getValue(), value.swatch);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer)MaterialYouColor.$childSerializers[0].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge from the untyped KSerializer method; a value of any other class throws
            // ClassCastException here.
            serialize(encoder, (MaterialYouColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Returns the same $serializer singleton whose descriptor the reading constructor uses for its
     * missing-field error.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return MaterialYouColor.$serializer.INSTANCE;
        }
    }
}

/**
 * The colour is chosen from the palettes the given PaletteRole carries, so it follows whatever
 * colours the caller's role supplies.
 */
public static final class PaletteColor extends AtAGlanceColorResolver {
    public static final PaletteColor.Companion Companion = new PaletteColor.Companion();
    // Lazily created serializers for the palette and swatch fields
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(12)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(13))};
    /**
     * Together these pick one colour: palette selects which ColorPalette3 of the PaletteRole to
     * use, and swatch selects which of its four colours.
     */
    public final PaletteColor.Palette palette;
    public final PaletteColor.Swatch swatch;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public PaletteColor(int seen, PaletteColor.Palette palette, PaletteColor.Swatch swatch) {
        // Both elements are required, mask 3. Example: reading only palette gives seen 1, and 1 &
        // 3 = 1, not 3, so the exception reports swatch as missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PaletteColor.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.palette = palette;
        this.swatch = swatch;
    }

    public PaletteColor(PaletteColor.Palette palette, PaletteColor.Swatch swatch) {
        this.palette = palette;
        this.swatch = swatch;
    }

    @Override
    public final Integer resolveColor(Context context, PaletteRole colorContext) {
        ColorPalette3 colorPalette;
        // First the palette chooses one ColorPalette3 from the PaletteRole, then the swatch picks
        // a field of it. Example: BRIGHT with MUTED returns colorContext.bright.muted.
        switch (this.palette) {
            case MATERIAL_LIGHT:
                colorPalette = colorContext.materialLight;
                break;
            case MATERIAL_VIVID:
                colorPalette = colorContext.materialVivid;
                break;
            case BRIGHT:
                colorPalette = colorContext.bright;
                break;
            case OUTLINE_CHROMA:
                colorPalette = colorContext.outlineChroma;
                break;
            // Every current Palette constant has a case; a constant added without one throws
            // NoWhenBranchMatchedException here when a colour is resolved.
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (this.swatch) {
            case STROKE:
                return colorPalette.stroke;
            case VIVID:
                return colorPalette.vivid;
            case MUTED:
                return colorPalette.muted;
            case OFF_WHITE:
                return colorPalette.offWhite;
            // Likewise for Swatch: each of the four constants returns one field, so any new
            // constant needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Identical references skip the checks; enum constants are compared by reference, which is
        // exact because each constant exists only once.
        if (this != o) {
            if (!(o instanceof PaletteColor)) {
                return false;
            }

            PaletteColor other = (PaletteColor)o;
            if (this.palette != other.palette) {
                return false;
            }

            if (this.swatch != other.swatch) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is the identity hash, so this value differs between runs; it suits
        // in-memory maps and should not be stored.
        int result = this.palette.hashCode();
        return result * 31 + this.swatch.hashCode();
    }

    @Override
    public final String toString() {
        return "PaletteColor(palette=" + this.palette + ", swatch=" + this.swatch + ")";
    }

    /**
     * The four colours each ColorPalette3 offers, mapped in resolveColor to stroke, vivid, muted
     * and offWhite.
     */
    public static enum Swatch implements SerializedEnum {
        STROKE("stroke"),
        VIVID("vivid"),
        MUTED("muted"),
        OFF_WHITE("off_white");

        private final String serialized;
        private static final EnumEntries ENTRIES;

        private Swatch(String serialized) {
            this.serialized = serialized;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    /**
     * Names one of the four ColorPalette3 fields of PaletteRole; resolveColor maps each constant
     * to its field.
     */
    public static enum Palette implements SerializedEnum {
        MATERIAL_LIGHT("material_light"),
        MATERIAL_VIVID("material_vivid"),
        BRIGHT("bright"),
        OUTLINE_CHROMA("outline_chroma");

        private final String serialized;
        private static final EnumEntries ENTRIES;

        private Palette(String serialized) {
            this.serialized = serialized;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final PaletteColor.$serializer INSTANCE = new PaletteColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "palette" with two required elements, "palette" at index 0 and "swatch"
            // at index 1, matching the order of $childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("palette", INSTANCE, 2);
            generatedDescriptor.addElement("palette", false);
            generatedDescriptor.addElement("swatch", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final PaletteColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = PaletteColor.$childSerializers;
            PaletteColor.Palette palette = null;
            PaletteColor.Swatch swatch = null;
            boolean reading = true;

            int seen = 0;
            // Reads until -1 in any element order; bit 1 marks palette and bit 2 marks swatch, and
            // any other index throws UnknownFieldException.
            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    palette = (PaletteColor.Palette)input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), palette);
                    seen |= 1;
                    break;
                case 1:
                    swatch = (PaletteColor.Swatch)input.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), swatch);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new PaletteColor(seen, palette, swatch);
        }

        public final void serialize(Encoder encoder, PaletteColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes palette, then swatch, at index 0 and then 1, using the same lazy serializers
            // that deserialize uses.
            Lazy[] serializers = PaletteColor.$childSerializers;
            output.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), value.palette);
            output.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), value.swatch);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = PaletteColor.$childSerializers;
            return new KSerializer[]{(KSerializer)serializers[0].getValue(), (KSerializer)serializers[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PaletteColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PaletteColor.$serializer.INSTANCE;
        }
    }
}

/**
 * A fixed colour that does not depend on the theme or the palettes.
 */
public static final class StaticColor extends AtAGlanceColorResolver {
    public static final StaticColor.Companion Companion = new StaticColor.Companion();
    /**
     * A packed ARGB int, which resolveColor returns unchanged.
     */
    public final int color;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public StaticColor(int seen, int color) {
        // The colour is required; a missing one throws here instead of leaving 0, which would be a
        // fully transparent black.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StaticColor.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.color = color;
    }

    /**
     * -16777216 is 0xFF000000 as a signed int: alpha 0xFF, with red, green and blue all 0.
     */
    public StaticColor() {
        // Opaque black
        this.color = -16777216;
    }

    @Override
    public final Integer resolveColor(Context context, PaletteRole colorContext) {
        // Ignores both arguments and never returns null, unlike the theme lookup.
        return this.color;
    }

    @Override
    public final String toString() {
        return TextJoin.concat("StaticColor(color=", this.color, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticColor)) {
            return false;
        }
        StaticColor other = (StaticColor) o;
        return this.color == other.color;
    }

    @Override
    public final int hashCode() {
        // The colour itself serves as the hash, consistent with equals, which compares only this
        // int.
        return this.color;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return StaticColor.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final StaticColor.$serializer INSTANCE = new StaticColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "static" with one required int element, "color" at index 0.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("static", INSTANCE, 1);
            generatedDescriptor.addElement("color", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final StaticColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Starts at 0, but if no color element arrives, seen stays 0 and the constructor
            // throws, so this 0 is never kept.
            int color = 0;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    color = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new StaticColor(seen, color);
        }

        public final void serialize(Encoder encoder, StaticColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Written as a plain int, matching IntSerializer in childSerializers and
            // decodeIntElement in deserialize.
            output.encodeIntElement(descriptor, 0, value.color);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (StaticColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
}
