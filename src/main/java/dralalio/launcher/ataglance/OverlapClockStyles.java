/*
 * Declares the overlap-clock presets: seven base styles built with a constructor, ten color
 * variants derived from them through Serialized.copy, and ALL_STYLES listing all seventeen. Each
 * copy call passes its base, a new string, a new AtAGlanceInfo and two color values. A variant
 * keeps its base's variant name and adds a single "color" entry to the info. Two constructor
 * shapes appear: an eleven-argument form for five bases and an eight-argument form for FANCY and
 * COZY. Bases must be declared above their variants, because static fields initialize in textual
 * order.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding only constants, so it serves as a namespace for the presets and cannot be
 * instantiated directly.
 */
public abstract class OverlapClockStyles {
    /**
     * Eleven-argument form. Every eleven-argument base in this class passes
     * HorizontalClockAlignment.START, then two nulls and false in the same positions, and differs
     * only in font, integers and the two floats.
     */
    public static final OverlapClockStyle.Serialized ROUND = new OverlapClockStyle.Serialized(
        "2410ED35-A932-4EFD-B31F-CDAFFE33D4AA",
        new AtAGlanceInfo("overlap_clock", "round"),
        new RemoteFont("cherry-bomb-one", 4),
        64,
        HorizontalClockAlignment.START,
        3,
        0.16f,
        null,
        null,
        false,
        0.06f
    );

    /**
     * Pairs the BRIGHT palette's VIVID swatch with its OFF_WHITE swatch. Every *_BRIGHT variant in
     * this class passes exactly this pair, so changing the bright look means changing each of
     * them.
     */
    public static final OverlapClockStyle.Serialized ROUND_BRIGHT = OverlapClockStyle.Serialized.copy(
        ROUND,
        "8FE60830-6274-4A97-A289-EE6A2209A2F5",
        new AtAGlanceInfo(
            "overlap_clock",
            "round",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * The second color is the MUTED swatch of MATERIAL_VIVID, which differs from BUBBLE_MATERIAL:
     * that one pairs the same palette's VIVID with OFF_WHITE instead.
     */
    public static final OverlapClockStyle.Serialized ROUND_MATERIAL_VIVID = OverlapClockStyle.Serialized.copy(
        ROUND,
        "A556C11F-E633-430E-AA53-1E9B05FAA3A3",
        new AtAGlanceInfo(
            "overlap_clock",
            "round",
            Collections.singletonMap("color", "material_vivid")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.MUTED)
    );

    public static final OverlapClockStyle.Serialized BUBBLE = new OverlapClockStyle.Serialized(
        "E7F69A97-0A6B-4E22-9A65-4F6DDE21B1EC",
        new AtAGlanceInfo("overlap_clock", "bubble"),
        new RemoteFont("modak", 4),
        96,
        HorizontalClockAlignment.START,
        3,
        0.1f,
        null,
        null,
        false,
        0.09f
    );

    /**
     * Its info color value is "material", not "material_vivid" as in ROUND_MATERIAL_VIVID, even
     * though both pass the MATERIAL_VIVID palette. BUBBLE has no bright variant; this is its only
     * derivative.
     */
    public static final OverlapClockStyle.Serialized BUBBLE_MATERIAL = OverlapClockStyle.Serialized.copy(
        BUBBLE,
        "B7D16473-B640-4E55-9728-F1D56BAAA7C4",
        new AtAGlanceInfo(
            "overlap_clock",
            "bubble",
            Collections.singletonMap("color", "material")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * SHARP and SHARP_THIN share the big-shoulders family and START alignment. SHARP passes 7 as
     * the RemoteFont's second argument where SHARP_THIN passes 4, and also differs in the third
     * integer and first float.
     */
    public static final OverlapClockStyle.Serialized SHARP = new OverlapClockStyle.Serialized(
        "024FF3CE-25AB-4979-997E-775297F0DCF5",
        new AtAGlanceInfo("overlap_clock", "sharp"),
        new RemoteFont("big-shoulders", 7),
        96,
        HorizontalClockAlignment.START,
        5,
        0.14f,
        null,
        null,
        false,
        0.1f
    );

    public static final OverlapClockStyle.Serialized SHARP_BRIGHT = OverlapClockStyle.Serialized.copy(
        SHARP,
        "EA0C4DA7-C6B0-49E8-9944-0A13C367797A",
        new AtAGlanceInfo(
            "overlap_clock",
            "sharp",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * Theme variants pass MaterialYouColor swatches ACCENT1_0400 and ACCENT1_0100 in place of
     * palette colors and use "theme" as the info color value. SHARP_THIN_THEME repeats the same
     * pair.
     */
    public static final OverlapClockStyle.Serialized SHARP_THEME = OverlapClockStyle.Serialized.copy(
        SHARP,
        "7B0A9C9C-A837-4103-BA12-7D4303CF326F",
        new AtAGlanceInfo(
            "overlap_clock",
            "sharp",
            Collections.singletonMap("color", "theme")
        ),
        new AtAGlanceStyleColor.MaterialYouColor(AtAGlanceStyleColor.MaterialYouColor.Swatch.ACCENT1_0400),
        new AtAGlanceStyleColor.MaterialYouColor(AtAGlanceStyleColor.MaterialYouColor.Swatch.ACCENT1_0100)
    );

    /**
     * "sharp_thin" is a separate variant name, not a color entry on "sharp", so both derivatives
     * of this base carry "sharp_thin" in their info.
     */
    public static final OverlapClockStyle.Serialized SHARP_THIN = new OverlapClockStyle.Serialized(
        "4EE6E39C-A4B8-451E-B884-06B33A8393B6",
        new AtAGlanceInfo("overlap_clock", "sharp_thin"),
        new RemoteFont("big-shoulders", 4),
        96,
        HorizontalClockAlignment.START,
        3,
        0.12f,
        null,
        null,
        false,
        0.1f
    );

    public static final OverlapClockStyle.Serialized SHARP_THIN_BRIGHT = OverlapClockStyle.Serialized.copy(
        SHARP_THIN,
        "7BBECC7A-A892-4B8F-B12D-5304A33A717A",
        new AtAGlanceInfo(
            "overlap_clock",
            "sharp_thin",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    public static final OverlapClockStyle.Serialized SHARP_THIN_THEME = OverlapClockStyle.Serialized.copy(
        SHARP_THIN,
        "0250C06B-AD53-4B7D-800E-6A64188FDCA4",
        new AtAGlanceInfo(
            "overlap_clock",
            "sharp_thin",
            Collections.singletonMap("color", "theme")
        ),
        new AtAGlanceStyleColor.MaterialYouColor(AtAGlanceStyleColor.MaterialYouColor.Swatch.ACCENT1_0400),
        new AtAGlanceStyleColor.MaterialYouColor(AtAGlanceStyleColor.MaterialYouColor.Swatch.ACCENT1_0100)
    );

    /**
     * VINTAGE has only a bright derivative, unlike SHARP and SHARP_THIN, which also get a theme
     * one.
     */
    public static final OverlapClockStyle.Serialized VINTAGE = new OverlapClockStyle.Serialized(
        "1AFEB992-2BEC-47AE-88EB-0019534AF2D6",
        new AtAGlanceInfo("overlap_clock", "vintage"),
        new RemoteFont("ribeye", 4),
        76,
        HorizontalClockAlignment.START,
        3,
        0.12f,
        null,
        null,
        false,
        0.1f
    );

    public static final OverlapClockStyle.Serialized VINTAGE_BRIGHT = OverlapClockStyle.Serialized.copy(
        VINTAGE,
        "34927D33-C8C2-472C-9118-533DFEBA318D",
        new AtAGlanceInfo(
            "overlap_clock",
            "vintage",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * Uses the eight-argument constructor. Its last argument is an integer (1024 here, 512 for
     * COZY) where the eleven-argument bases pass two nulls; the false and trailing float of those
     * bases have no counterpart in this call.
     */
    public static final OverlapClockStyle.Serialized FANCY = new OverlapClockStyle.Serialized(
        "11C170DC-0505-4BC4-AFB2-F1C36DA6505C",
        new AtAGlanceInfo("overlap_clock", "fancy"),
        new RemoteFont("sacramento", 4),
        72,
        HorizontalClockAlignment.START,
        3,
        0.1f,
        1024
    );

    public static final OverlapClockStyle.Serialized FANCY_BRIGHT = OverlapClockStyle.Serialized.copy(
        FANCY,
        "88949F66-F690-4167-9275-9A9D829BC1F1",
        new AtAGlanceInfo(
            "overlap_clock",
            "fancy",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * Same constructor shape as FANCY. COZY_BRIGHT still derives from it through the same copy
     * overload the eleven-argument bases use, so copy accepts bases built either way.
     */
    public static final OverlapClockStyle.Serialized COZY = new OverlapClockStyle.Serialized(
        "43BADEFE-DC0C-462E-9C59-7A1570C4F9C0",
        new AtAGlanceInfo("overlap_clock", "cozy"),
        new RemoteFont("gaegu", 7),
        96,
        HorizontalClockAlignment.START,
        5,
        0.16f,
        512
    );

    public static final OverlapClockStyle.Serialized COZY_BRIGHT = OverlapClockStyle.Serialized.copy(
        COZY,
        "CAF0272D-9421-46D0-80DF-8A568D42578F",
        new AtAGlanceInfo(
            "overlap_clock",
            "cozy",
            Collections.singletonMap("color", "bright")
        ),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * Must stay below every constant it names, because a forward reference by simple name in a
     * static initializer does not compile. Each base is followed by its variants, and listOf
     * returns them in that order.
     */
    public static final List<OverlapClockStyle.Serialized> ALL_STYLES = CollectionsKt.listOf(new OverlapClockStyle.Serialized[]{
        ROUND,
        ROUND_BRIGHT,
        ROUND_MATERIAL_VIVID,
        BUBBLE,
        BUBBLE_MATERIAL,
        SHARP,
        SHARP_BRIGHT,
        SHARP_THEME,
        SHARP_THIN,
        SHARP_THIN_BRIGHT,
        SHARP_THIN_THEME,
        VINTAGE,
        VINTAGE_BRIGHT,
        FANCY,
        FANCY_BRIGHT,
        COZY,
        COZY_BRIGHT
    });
}
