/*
 * Turns a stored key back into the settings object of one icon style. It first checks the fixed
 * prefix, then splits the rest on dots. The first part picks an AnyconsStyle entry by its
 * serialized name. The remaining parts are matched by position against the option enums that the
 * chosen settings constructor expects. Any mismatch ends in a SerializationException.
 */
package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import kotlinx.serialization.SerializationException

/**
 * IconStyle's companion: reads a stored icon style key ("~nld.<style>.<option>...", as
 * IconStyle.toSerializedKey writes it) back into the style's settings.
 */
class ThemeIconFactory {
    companion object {
        private const val PREFIX = "~nld."

        /** Throws SerializationException when the key names no known style or option. */
        @JvmStatic
        fun parse(key: String): IconStyle {
            if (!key.startsWith(PREFIX)) throw SerializationException("Not an icon style key: $key")
            // For the key "~nld.x.y", parts becomes ["x", "y"]: "x" must name a style and "y" is
            // its first option.
            val parts = key.substring(PREFIX.length).split('.')
            val style = AnyconsStyle.entries.firstOrNull { it.serialized == parts[0] }
                ?: throw SerializationException("Unknown icon style: ${parts[0]}")
            // The style reads only the options it needs, and any parts beyond those are ignored. A
            // style with no options accepts any trailing parts.
            val options = parts.drop(1)
            // This when is an expression over an enum, so it must cover every AnyconsStyle entry;
            // a new entry without a branch will not compile.
            return when (style) {
                // Each option() call infers its enum type from the constructor parameter it fills,
                // so index 0 and index 1 are looked up in those parameters' own enums.
                AnyconsStyle.OUTLINE -> OutlineSettings(option(options, 0), option(options, 1))
                AnyconsStyle.MATERIAL -> MaterialSettings(option(options, 0), option(options, 1))
                AnyconsStyle.OUTLINE_CHROMA -> ChromaSettings(option(options, 0), option(options, 1))
                AnyconsStyle.DOTS -> DotsSettings(option(options, 0), option(options, 1))
                AnyconsStyle.STICKER -> StickerSettings(option(options, 0))
                AnyconsStyle.WATERCOLOR -> WatercolorSettings(option(options, 0))
                AnyconsStyle.BRIGHT -> BrightSettings(option(options, 0))
                AnyconsStyle.MARBLE -> MarbleSettings(option(options, 0))
                AnyconsStyle.HATCHING -> HatchingSettings()
                AnyconsStyle.GRADIENT -> GradientSettings()
                AnyconsStyle.Stellar -> StellarSettings()
            }
        }

        /** The names the theme, icon pack and settings code read a style key under. */
        @JvmStatic
        fun fromString(key: String): IconStyle = parse(key)

        /**
         * Same result as parse, with no checks of its own.
         */
        @JvmStatic
        fun create(key: String): IconStyle = parse(key)

        @JvmStatic
        fun decode(key: String): IconStyle = parse(key)

        /**
         * E is reified so that enumValues can list its constants at run time. getOrNull turns a
         * key that is too short into a "Missing" SerializationException instead of an index error.
         */
        private inline fun <reified E> option(options: List<String>, index: Int): E
            where E : Enum<E>, E : AnyconsConfig.AnyconsVariant {
            val name = options.getOrNull(index) ?: throw SerializationException("Missing icon style option $index")
            return enumValues<E>().firstOrNull { it.serialized == name }
                ?: throw SerializationException("Unknown icon style option: $name")
        }
    }
}
