/*
 * Builds the vertical-clock presets: five base styles from the seven-argument constructor, three
 * bright variants derived through Serialized.copy, and ALL_STYLES in declaration order. Every base
 * passes SECONDARY_PATTERN. Each bright copy passes DEFAULT_PATTERN instead, together with the
 * BRIGHT palette's VIVID and OFF_WHITE swatches. Each keeps its base's variant name and adds a
 * "color" entry of "bright". A base must be declared above its copy because statics initialize in
 * textual order.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding only constants, so it is a namespace for the presets and cannot be
 * instantiated directly.
 */
public abstract class VerticalClockStyles {
    public static final VerticalClockStyle.Serialized REGULAR = new VerticalClockStyle.Serialized(
        "A63C6236-1850-43FD-B50C-1BA168A6C9D5",
        new AtAGlanceInfo("vertical_clock", "regular"),
        new RemoteFont("lexend", 3),
        76,
        16,
        VerticalClockView.ColorPattern.SECONDARY_PATTERN,
        96
    );

    /**
     * Named BRIGHT rather than REGULAR_BRIGHT, yet its info still reads variant "regular" with
     * color "bright", the same shape as MEDIUM_BRIGHT and EXTRA_THICK_BRIGHT.
     */
    public static final VerticalClockStyle.Serialized BRIGHT = VerticalClockStyle.Serialized.copy(
        REGULAR,
        "1D569582-998D-4177-9F40-D0ADD6BF8405",
        new AtAGlanceInfo(
            "vertical_clock",
            "regular",
            Collections.singletonMap("color", "bright")
        ),
        VerticalClockView.ColorPattern.DEFAULT_PATTERN,
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    public static final VerticalClockStyle.Serialized MEDIUM = new VerticalClockStyle.Serialized(
        "FF9B7E35-8908-4CE0-82E7-175859A08364",
        new AtAGlanceInfo("vertical_clock", "medium"),
        new RemoteFont("bebas-neue", 4),
        90,
        12,
        VerticalClockView.ColorPattern.SECONDARY_PATTERN,
        96
    );

    public static final VerticalClockStyle.Serialized MEDIUM_BRIGHT = VerticalClockStyle.Serialized.copy(
        MEDIUM,
        "D3CBE108-E702-45A8-A369-39972C7F5F1B",
        new AtAGlanceInfo(
            "vertical_clock",
            "medium",
            Collections.singletonMap("color", "bright")
        ),
        VerticalClockView.ColorPattern.DEFAULT_PATTERN,
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * Shares the lexend family with REGULAR but passes 7 as the RemoteFont's second argument
     * instead of 3, along with different integers.
     */
    public static final VerticalClockStyle.Serialized EXTRA_THICK = new VerticalClockStyle.Serialized(
        "929D96C6-EEA7-457F-AE18-E0E419DAD514",
        new AtAGlanceInfo("vertical_clock", "extra_thick"),
        new RemoteFont("lexend", 7),
        80,
        10,
        VerticalClockView.ColorPattern.SECONDARY_PATTERN,
        96
    );

    public static final VerticalClockStyle.Serialized EXTRA_THICK_BRIGHT = VerticalClockStyle.Serialized.copy(
        EXTRA_THICK,
        "A2FA1738-BA4C-411F-B5C1-8934DD3472B9",
        new AtAGlanceInfo(
            "vertical_clock",
            "extra_thick",
            Collections.singletonMap("color", "bright")
        ),
        VerticalClockView.ColorPattern.DEFAULT_PATTERN,
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.VIVID),
        new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT, AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE)
    );

    /**
     * THIN passes 32 as its last argument where every other base in this class passes 96.
     */
    public static final VerticalClockStyle.Serialized THIN = new VerticalClockStyle.Serialized(
        "3558150D-C9B8-4721-90BF-CF09964571A5",
        new AtAGlanceInfo("vertical_clock", "thin"),
        new RemoteFont("manjari", 1),
        70,
        14,
        VerticalClockView.ColorPattern.SECONDARY_PATTERN,
        32
    );

    /**
     * Neither THIN nor THIN_GEOMETRIC has a bright copy, so both appear in ALL_STYLES only in
     * their SECONDARY_PATTERN form.
     */
    public static final VerticalClockStyle.Serialized THIN_GEOMETRIC = new VerticalClockStyle.Serialized(
        "A33B46D8-80F3-4DCE-9111-F896D198964A",
        new AtAGlanceInfo("vertical_clock", "thin_geometric"),
        new RemoteFont("montserrat", 2),
        60,
        12,
        VerticalClockView.ColorPattern.SECONDARY_PATTERN,
        96
    );

    /**
     * Declared last so that every constant it names is already initialized. Each base is followed
     * by its bright copy where one exists, and that is the order of the returned list.
     */
    public static final List<VerticalClockStyle.Serialized> ALL_STYLES = CollectionsKt.listOf(new VerticalClockStyle.Serialized[]{
        REGULAR,
        BRIGHT,
        MEDIUM,
        MEDIUM_BRIGHT,
        EXTRA_THICK,
        EXTRA_THICK_BRIGHT,
        THIN,
        THIN_GEOMETRIC
    });
}
