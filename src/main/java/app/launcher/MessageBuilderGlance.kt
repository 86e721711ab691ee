@file:JvmMultifileClass
@file:JvmName("MessageBuilder")

package app.launcher

// Part of MessageBuilder kept in a file of its own: it needs the at-a-glance styles and their fonts,
// which the rest of MessageBuilder does not wait for.

import dralalio.launcher.ataglance.BasicStyle.Serialized as BasicStyleSerialized
import dralalio.launcher.ataglance.NoClockStyle.Serialized as NoClockStyleSerialized

fun isClockStyle(style: AtAGlanceStyle): Boolean {
    // A BasicStyle with no font, or any NoClockStyle, counts as not a clock style; every other
    // style does.
    if (if (style is BasicStyleSerialized) style.font == null else style is NoClockStyleSerialized) {
        return false
    }
    return true
}
