package common

import com.google.android.material.color.utilities.Scheme

/** Colour schemes are made from an opaque seed: a colour with its alpha dropped. */
fun seedColorOf(color: Int): Int = color or 0xFF000000.toInt()

/** The home colour scheme made from one seed colour: Material's light and dark schemes of it. */
class ThemeColors(@JvmField val seed: Int, @JvmField val light: Scheme, @JvmField val dark: Scheme) {
    companion object {
        @JvmStatic
        fun fromSeed(seed: Int): ThemeColors = ThemeColors(seed, Scheme.light(seed), Scheme.dark(seed))
    }
}
