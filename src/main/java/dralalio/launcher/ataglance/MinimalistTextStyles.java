/*
 * Builds the minimalist-text presets as static constants and collects them in ALL_STYLES. REGULAR
 * and THIN come straight from the full thirteen-argument constructor. The other three are derived
 * from one of those two through Serialized.copy, so each needs its base to be initialized first.
 * Java runs these static initializers in declaration order, which is why every base sits above its
 * derivatives and the list comes last.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding nothing but constants, so it acts only as a namespace for the presets and
 * cannot be instantiated directly.
 */
public abstract class MinimalistTextStyles {
    public static final MinimalistTextStyle.Serialized REGULAR = new MinimalistTextStyle.Serialized(
        "7BF7C3AC-0A57-4CF0-A83D-07D7A1230156",
        new AtAGlanceInfo("minimalist_text", "regular"),
        new RemoteFont("onest", 1),
        90,
        0.0f,
        null,
        new RemoteFont("onest", 5),
        14,
        0.24f,
        14, 26, 6,
        null
    );

    /**
     * Keeps the "regular" variant name of its base and is told apart only by the single "color"
     * entry in its info map. It passes the OUTLINE_CHROMA palette's STROKE swatch to copy;
     * THIN_OUTLINE_CHROMA repeats the same pattern over THIN.
     */
    public static final MinimalistTextStyle.Serialized OUTLINE_CHROMA = MinimalistTextStyle.Serialized.copy(
        REGULAR,
        "6D3254E8-3176-4821-9165-CB26CA8D9905",
        new AtAGlanceInfo(
            "minimalist_text",
            "regular",
            Collections.singletonMap("color", "outline_chroma")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA, AtAGlanceStyleColor.PaletteColor.Swatch.STROKE),
        null,
        8156
    );

    public static final MinimalistTextStyle.Serialized THIN = new MinimalistTextStyle.Serialized(
        "269AE618-6D67-4C1D-9997-4BBB77E1C124",
        new AtAGlanceInfo("minimalist_text", "thin"),
        new RemoteFont("poiret-one", 4),
        90,
        0.15f,
        null,
        new RemoteFont("onest", 3),
        14,
        0.2f,
        10, 24, 6,
        null
    );

    public static final MinimalistTextStyle.Serialized THIN_OUTLINE_CHROMA = MinimalistTextStyle.Serialized.copy(
        THIN,
        "4CDF2528-B73D-4AD3-93BC-D295D9C06AAD",
        new AtAGlanceInfo(
            "minimalist_text",
            "thin",
            Collections.singletonMap("color", "outline_chroma")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA, AtAGlanceStyleColor.PaletteColor.Swatch.STROKE),
        null,
        8156
    );

    /**
     * Unlike the outline variants, it gets its own variant name "theme_white" and no color map. It
     * passes null where they pass a palette color, and a RemoteFont where they pass null.
     */
    public static final MinimalistTextStyle.Serialized THEME_WHITE = MinimalistTextStyle.Serialized.copy(
        THIN,
        "806A3131-AD2B-4811-9F99-1A81581C096C",
        new AtAGlanceInfo("minimalist_text", "theme_white"),
        null,
        new RemoteFont("manrope", 3),
        8124
    );

    /**
     * The returned list keeps this array's order, and a style left out of this array is not in
     * ALL_STYLES.
     */
    public static final List<MinimalistTextStyle.Serialized> ALL_STYLES = CollectionsKt.listOf(new MinimalistTextStyle.Serialized[]{
        REGULAR,
        OUTLINE_CHROMA,
        THIN,
        THIN_OUTLINE_CHROMA,
        THEME_WHITE
    });
}
