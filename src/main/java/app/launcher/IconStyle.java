/*
 * Describes one icon style choice: which Anycons style it uses, extra key segments, and flags for
 * experimental, locked and two fallbacks. toSerializedKey turns it into a text key, and parse
 * hands such a key to ThemeIconFactory to get a style back. getLabel maps the concrete subclass to
 * a localized name and adds the experimental notice when that flag is set. The nested interfaces
 * name the per-style options a settings subclass can expose.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class IconStyle {
    public static final ThemeIconFactory Companion = new ThemeIconFactory();
    public final AnyconsStyle style;
    public final List segments;
    public final boolean experimental;
    public final boolean locked;
    public final boolean fallbackFirst;
    public final boolean fallbackSecond;

    /**
     * The last argument is a bit mask, and only 0x10 and 0x20 are read from it. For example, a
     * mask of 0x10 gives fallbackFirst false and fallbackSecond true, and a mask of 0 leaves both
     * true.
     */
    public IconStyle(AnyconsStyle anyconsStyle, List list, boolean z, boolean z2, int i) {
        // a set bit 0x10 or 0x20 in the mask turns the matching fallback off
        boolean z3 = (i & 0x10) == 0;
        boolean z4 = (i & 0x20) == 0;
        this.style = anyconsStyle;
        this.segments = list;
        this.experimental = z;
        this.locked = z2;
        this.fallbackFirst = z3;
        this.fallbackSecond = z4;
    }

    /** The options AnyconsIconRenderer reads of each style it draws; the settings classes implement them. */
    public interface Outline { AnyconsConfig.Outline.Thickness getThickness(); AnyconsConfig.Outline.FillType getFillType(); }
    public interface Material { AnyconsConfig.Material.Shade getShade(); AnyconsConfig.Material.Thickness getThickness(); }
    public interface Bright { AnyconsConfig.Bright.ColorPalette getColorPalette(); }
    public interface Sticker { AnyconsConfig.Sticker.ColorPalette getColorPalette(); }
    public interface Watercolor { AnyconsConfig.Watercolor.ColorPalette getColorPalette(); }
    public interface OutlineChroma { AnyconsConfig.OutlineChroma.Thickness getThickness(); AnyconsConfig.OutlineChroma.ColorPalette getColorPalette(); }
    public interface Dots { AnyconsConfig.Dots.Shape getShape(); AnyconsConfig.Dots.ColorPalette getColorPalette(); }
    public interface Configurable {}
    public interface SystemColors {}
    public interface Pastel {}

    /** Reads a stored style key back into its style (see ThemeIconFactory). */
    public static IconStyle parse(String key) {
        return ThemeIconFactory.parse(key);
    }

    /**
     * Builds the key from the prefix "~nld.", then the style's serialized form, then the segments
     * with "." separators. With no segments the join is skipped, so the key is just the prefix
     * plus the style part.
     */
    public final String toSerializedKey() {
        StringBuilder newBuilder = MessageBuilder.newBuilder("~nld.");
        newBuilder.append(style.getSerialized());
        if (!this.segments.isEmpty()) {
            MessageBuilder.joinWithSeparator(this.segments, newBuilder, ".", ".", 56);
        }
        return newBuilder.toString();
    }

    /**
     * Picks the name resource by checking the subclass in a fixed order. Any subclass not listed
     * throws NoWhenBranchMatchedException, so a new settings class needs its own branch here.
     */
    public final String getLabel(Context context) {
        int i;
        String string;
        if (this instanceof OutlineSettings) {
            i = R.string.anycons_style_outline;
        } else if (this instanceof MaterialSettings) {
            i = R.string.anycons_style_material_you;
        } else if (this instanceof StickerSettings) {
            i = R.string.anycons_style_sticker;
        } else if (this instanceof MarbleSettings) {
            i = R.string.anycons_style_marble;
        } else if (this instanceof WatercolorSettings) {
            i = R.string.anycons_style_watercolor;
        } else if (this instanceof BrightSettings) {
            i = R.string.anycons_style_bright;
        } else if (this instanceof HatchingSettings) {
            i = R.string.anycons_style_hatching;
        } else if (this instanceof GradientSettings) {
            i = R.string.anycons_style_gradient;
        } else if (this instanceof StellarSettings) {
            i = R.string.anycons_style_stellar;
        } else if (this instanceof ChromaSettings) {
            i = R.string.anycons_style_outline_chroma;
        } else if (this instanceof DotsSettings) {
            i = R.string.anycons_style_dots;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String string2 = context.getString(i);
        // Experimental styles return the notice string with the style name passed as its format
        // argument, instead of the bare name.
        if (this.experimental) {
            string = context.getString(R.string.anycons_experimental_pack_notice, string2);
        } else {
            string = string2;
        }
        return string;
    }
}
