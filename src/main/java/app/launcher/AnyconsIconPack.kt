package app.launcher

import kotlinx.serialization.SerializationException

/**
 * A generated ("Anycons") icon style chosen as icon pack; its package name is the style key
 * ("~nld.material.colored.bold"). A key that no longer reads as a style is unavailable.
 */
class AnyconsIconPack(packageName: String, @JvmField val info: Info) : IconPack(packageName) {

    class Info(@JvmField val style: IconStyle?) {
        @JvmField val unavailable: Boolean = style == null
    }

    companion object {
        @JvmStatic
        fun isAnyconsPack(packageName: String?): Boolean = packageName?.startsWith("~nld.") == true

        @JvmStatic
        fun load(key: String): AnyconsIconPack {
            val style = try {
                IconStyle.parse(key)
            } catch (e: SerializationException) {
                null
            }
            return AnyconsIconPack(key, Info(style))
        }
    }
}
