/*
 * Builds a list of three flip-clock style presets when the class loads. Each preset pairs a fixed
 * UUID, an AtAGlanceInfo of kind flip_clock with a variant name, the same manrope font and two
 * color arguments.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AtAGlanceStylePresets {
    public static final List presets;

    static {
        // The default preset passes null for both color arguments, where the other two presets
        // give concrete color objects.
        FlipClockStyle.Serialized defaultFlipClock = new FlipClockStyle.Serialized(
                "46A6413A-885C-4622-8A9D-757B7920C2A5",
                new AtAGlanceInfo("flip_clock", "default"),
                new RemoteFont("manrope", 5),
                null,
                null
        );

        // The black variant mixes color kinds: a Material You swatch for the first color argument
        // and a StaticColor for the second.
        FlipClockStyle.Serialized blackFlipClock = new FlipClockStyle.Serialized(
                "69736148-3778-47AA-A47A-8888635E0813",
                new AtAGlanceInfo("flip_clock", "black"),
                new RemoteFont("manrope", 5),
                new AtAGlanceStyleColor.MaterialYouColor(AtAGlanceStyleColor.MaterialYouColor.Swatch.NEUTRAL1_0050),
                new AtAGlanceStyleColor.StaticColor()
        );

        // This is the only preset whose info carries extra parameters, a one-entry map from color
        // to material_light. Both of its colors come from the MATERIAL_LIGHT palette and differ
        // only by swatch.
        FlipClockStyle.Serialized materialLightFlipClock = new FlipClockStyle.Serialized(
                "844FE340-2CD8-4E3C-82BD-16448F067134",
                new AtAGlanceInfo("flip_clock", "colorful", Collections.singletonMap("color", "material_light")),
                new RemoteFont("manrope", 5),
                new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_LIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.STROKE),
                new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_LIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID));

        // The list order is default, black, material light, so code that reads presets by position
        // sees them in this order.
        presets = CollectionsKt.listOf(new FlipClockStyle.Serialized[]{defaultFlipClock, blackFlipClock, materialLightFlipClock});
    }
}
