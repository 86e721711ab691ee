/*
 * Each style's options live in their own nested interface, so enums that share a name, such as the
 * three Thickness types under Material, Outline and OutlineChroma, are distinct types even though
 * each holds "thin" and "bold". A Material.Thickness.BOLD never equals an Outline.Thickness.BOLD,
 * so comparing options across styles has to go through serialized. Every enum here implements
 * AnyconsVariant, so an option's part of a key is read the same way whichever style it belongs to.
 */
package dralalio.launcher.icon.icon_pack.anycons

/**
 * The options of each Anycons style. Every option has a serialized name, written after the style
 * in an icon key ("~nld.material.colored.bold"); toString gives that name, so a list of options
 * joins straight into a key. Where the presets and the settings name one option twice
 * (THEME_COLORS and THEMED, APP_COLORS and COLORFUL, VIVID and COLORED), the second name stands
 * for the same entry.
 */
interface AnyconsConfig {
    /**
     * The common view of every option below: serialized is the exact text that goes into an icon
     * key, which for some entries differs from the constant's lowercased name.
     */
    interface AnyconsVariant {
        val serialized: String
    }

    interface Material {
        enum class Shade(override val serialized: String) : AnyconsVariant {
            LIGHT("light"),
            COLORED("colored"),
            DARK("dark");

            /**
             * Returning serialized instead of the enum name makes string templates and
             * joinToString give "colored" rather than "COLORED".
             */
            override fun toString() = serialized

            companion object {
                /**
                 * VIVID is the same instance as COLORED, so it compares equal and serializes to
                 * "colored", but it is not a constant of its own: values() lists three entries and
                 * valueOf("VIVID") throws.
                 */
                @JvmField val VIVID = COLORED
            }
        }

        enum class Thickness(override val serialized: String) : AnyconsVariant {
            THIN("thin"),
            BOLD("bold");

            override fun toString() = serialized
        }
    }

    interface Outline {
        enum class FillType(override val serialized: String) : AnyconsVariant {
            FILL("fill"),
            /**
             * The key text is "no-fill" with a hyphen, so it cannot be had by lowercasing the
             * constant name NO_FILL.
             */
            NO_FILL("no-fill");

            override fun toString() = serialized
        }

        enum class Thickness(override val serialized: String) : AnyconsVariant {
            THIN("thin"),
            BOLD("bold");

            override fun toString() = serialized
        }
    }

    interface OutlineChroma {
        enum class Thickness(override val serialized: String) : AnyconsVariant {
            THIN("thin"),
            BOLD("bold");

            override fun toString() = serialized
        }

        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            THEMED("themed"),
            COLORFUL("colorful");

            override fun toString() = serialized

            companion object {
                @JvmField val THEME_COLORS = THEMED
                @JvmField val APP_COLORS = COLORFUL
            }
        }
    }

    interface Dots {
        enum class Shape(override val serialized: String) : AnyconsVariant {
            DOT("dot"),
            DIAMOND("diamond");

            override fun toString() = serialized
        }

        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            THEMED("themed"),
            COLORFUL("colorful");

            override fun toString() = serialized

            companion object {
                @JvmField val THEME_COLORS = THEMED
                @JvmField val APP_COLORS = COLORFUL
            }
        }
    }

    interface Bright {
        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            THEMED("themed"),
            COLORFUL("colorful");

            override fun toString() = serialized

            companion object {
                @JvmField val THEME_COLORS = THEMED
                @JvmField val APP_COLORS = COLORFUL
            }
        }
    }

    interface Sticker {
        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            CLASSIC("classic"),
            CORAL("coral"),
            OPAL("opal"),
            THEMED("themed");

            override fun toString() = serialized

            companion object {
                @JvmField val THEME_COLORS = THEMED
                /**
                 * Sticker has no COLORFUL entry, so app colours map to CLASSIC, while CORAL and
                 * OPAL have no alias.
                 */
                @JvmField val APP_COLORS = CLASSIC
            }
        }
    }

    interface Watercolor {
        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            THEMED("themed"),
            COLORFUL("colorful");

            override fun toString() = serialized

            companion object {
                @JvmField val THEME_COLORS = THEMED
                @JvmField val APP_COLORS = COLORFUL
            }
        }
    }

    interface Marble {
        enum class ColorPalette(override val serialized: String) : AnyconsVariant {
            /**
             * Marble offers a single palette, so WHITE is its only option.
             */
            WHITE("white");

            override fun toString() = serialized
        }
    }
}
