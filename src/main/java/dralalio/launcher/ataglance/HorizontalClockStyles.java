/*
 * Builds the horizontal clock styles as HorizontalClockStyle.Serialized values and gathers them
 * into allStyles. Each base style is built with the full constructor: an identifier string, an
 * AtAGlanceInfo naming the clock kind and variant, two fonts each followed by a number and a null,
 * and two trailing numbers. Colored variants come from Serialized.copy, which takes a base, a new
 * identifier, an info with a one-entry "color" option, and two palette colors. The thick_thin
 * styles are locals of the static block, so they are reachable only through allStyles.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * only holds these constants.
 */
public abstract class HorizontalClockStyles {

    /**
     * Both fonts are lexend with the same second argument, followed by 60 and 42 respectively.
     * Both slots after those numbers are null here, while the bright copy below passes palette
     * colors to copy.
     */
    public static final HorizontalClockStyle.Serialized bigSmallDefault = new HorizontalClockStyle.Serialized(
            "4D716E3A-D25E-4147-8977-CE0523B9DC07",
            new AtAGlanceInfo("big_small_clock", "default"),
            new RemoteFont("lexend", 8),
            60,
            null,
            new RemoteFont("lexend", 8),
            42,
            null,
            4,
            10
    );


    /**
     * Passes bigSmallDefault to copy as the base instead of repeating its fonts and numbers. The
     * info keeps the default's clock name and variant and adds the single entry color=bright. The
     * colors are from the BRIGHT palette, VIVID first and MUTED second.
     */
    public static final HorizontalClockStyle.Serialized bigSmallBright = HorizontalClockStyle.Serialized.copy(
            bigSmallDefault,
            "5ED9E0FB-B01C-4AD5-B5EB-9CBB2F7605A4",
            new AtAGlanceInfo(
                    "big_small_clock",
                    "default",
                    Collections.singletonMap("color", "bright")
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.VIVID
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.MUTED
            )
    );

    /**
     * Uses righteous for both fonts and ends with 6, 6 instead of the default's 4, 10, while
     * keeping the default's 60 and 42.
     */
    public static final HorizontalClockStyle.Serialized bigSmallThick = new HorizontalClockStyle.Serialized(
            "62E9C094-5DF0-4006-875F-DD6BEAF82132",
            new AtAGlanceInfo("big_small_clock", "thick"),
            new RemoteFont("righteous", 4),
            60,
            null,
            new RemoteFont("righteous", 4),
            42,
            null,
            6,
            6
    );

    /**
     * Follows the same copy pattern as bigSmallBright, with the same color option and the same
     * VIVID and MUTED pair. Only the base, the identifier and the variant name change.
     */
    public static final HorizontalClockStyle.Serialized bigSmallThickBright = HorizontalClockStyle.Serialized.copy(
            bigSmallThick,
            "50AC2B7C-496F-45D5-8C9E-120B48EE826C",
            new AtAGlanceInfo(
                    "big_small_clock",
                    "thick",
                    Collections.singletonMap("color", "bright")
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.VIVID
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.MUTED
            )
    );

    /**
     * Uses merienda for both fonts, with trailing numbers 4, 4.
     */
    public static final HorizontalClockStyle.Serialized bigSmallHandwritten = new HorizontalClockStyle.Serialized(
            "E100D968-BE9A-43A4-BF5E-4E6F4DE52E92",
            new AtAGlanceInfo("big_small_clock", "handwritten"),
            new RemoteFont("merienda", 7),
            60,
            null,
            new RemoteFont("merienda", 7),
            42,
            null,
            4,
            4
    );

    /**
     * This is the last big_small pair. In allStyles, each base is listed immediately before its
     * bright copy.
     */
    public static final HorizontalClockStyle.Serialized bigSmallHandwrittenBright = HorizontalClockStyle.Serialized.copy(
            bigSmallHandwritten,
            "A67B1256-0707-4CD4-A771-77D3E253CB50",
            new AtAGlanceInfo(
                    "big_small_clock",
                    "handwritten",
                    Collections.singletonMap("color", "bright")
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.VIVID
            ),
            new AtAGlanceStyleColor.PaletteColor(
                    AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT,
                    AtAGlanceStyleColor.PaletteColor.Swatch.MUTED
            )
    );

    /**
     * A raw List, assigned once in the static block below. Static initialization follows textual
     * order, so that block runs after the field initializers above and every big_small field is
     * already set when the list is built.
     */
    public static final List allStyles;

    static {
        // Unlike the big_small styles, the two onest fonts differ in their second argument (5 and
        // 1). Both numbers after them are 60, and the trailing pair is 6, 0.
        HorizontalClockStyle.Serialized thinThinMinimalWide = new HorizontalClockStyle.Serialized(
                "1352BC27-05C8-48A7-B395-7F7DE67B108F",
                new AtAGlanceInfo("thick_thin_clock", "minimal_wide"),
                new RemoteFont("onest", 5),
                60,
                null,
                new RemoteFont("onest", 1),
                60,
                null,
                6,
                0
        );

        // Passes the same OUTLINE_CHROMA STROKE color for both colors, where the bright variants
        // pass two different swatches. Its color option is outline_chroma.
        HorizontalClockStyle.Serialized thinThinMinimalWideOutline = HorizontalClockStyle.Serialized.copy(
                thinThinMinimalWide,
                "278E5299-25D1-412D-B2AA-4E88240A981E",
                new AtAGlanceInfo(
                        "thick_thin_clock",
                        "minimal_wide",
                        Collections.singletonMap("color", "outline_chroma")
                ),
                new AtAGlanceStyleColor.PaletteColor(
                        AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA,
                        AtAGlanceStyleColor.PaletteColor.Swatch.STROKE
                ),
                new AtAGlanceStyleColor.PaletteColor(
                        AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA,
                        AtAGlanceStyleColor.PaletteColor.Swatch.STROKE
                )
        );

        // Uses oswald with second arguments 5 and 2, and the same 60, 60, 6, 0 numbers as the wide
        // style.
        HorizontalClockStyle.Serialized thinThinMinimalNarrow = new HorizontalClockStyle.Serialized(
                "4C6EA614-78AB-487E-920B-9722B067D9FF",
                new AtAGlanceInfo("thick_thin_clock", "minimal_narrow"),
                new RemoteFont("oswald", 5),
                60,
                null,
                new RemoteFont("oswald", 2),
                60,
                null,
                6,
                0
        );

        // The list keeps each base followed by its colored copy. The outline copy of
        // thinThinMinimalNarrow is built inline as the last element, so it exists only inside this
        // list.
        allStyles = CollectionsKt.listOf(new HorizontalClockStyle.Serialized[]{
                bigSmallDefault,
                bigSmallBright,
                bigSmallThick,
                bigSmallThickBright,
                bigSmallHandwritten,
                bigSmallHandwrittenBright,
                thinThinMinimalWide,
                thinThinMinimalWideOutline,
                thinThinMinimalNarrow,
                HorizontalClockStyle.Serialized.copy(
                        thinThinMinimalNarrow,
                        "82C59FEA-BC4A-4B8B-958F-3B719C66F1AD",
                        new AtAGlanceInfo(
                                "thick_thin_clock",
                                "minimal_narrow",
                                Collections.singletonMap("color", "outline_chroma")
                        ),
                        new AtAGlanceStyleColor.PaletteColor(
                                AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA,
                                AtAGlanceStyleColor.PaletteColor.Swatch.STROKE
                        ),
                        new AtAGlanceStyleColor.PaletteColor(
                                AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA,
                                AtAGlanceStyleColor.PaletteColor.Swatch.STROKE
                        )
                )
        });
    }

}
