package app.launcher

import kotlinx.coroutines.flow.SharedFlow

/**
 * The font sets FontManager publishes, for the views that restyle their text when the font
 * changes.
 */
class FontSetCache(val fontSets: SharedFlow<FontSet?>) {
    companion object {
        /**
         * Style [index] (in FontSet's order: 0 primary, 1 small, 2 clock, 3 bold, 4 uppercase,
         * 5 clockSecondary, 6 accent) of the font set published last, or null before the first.
         */
        @JvmStatic
        fun toSpec(cache: FontSetCache, index: Int): TextStyleSpec? {
            val set = cache.fontSets.replayCache.lastOrNull() ?: return null
            return when (index) {
                0 -> set.primary
                1 -> set.small
                2 -> set.clock
                3 -> set.bold
                4 -> set.uppercase
                5 -> set.clockSecondary
                else -> set.accent
            }
        }
    }
}
