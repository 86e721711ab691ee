package app.launcher

import android.graphics.drawable.Drawable

/** One icon of an icon grid (an icon pack's, the Anycons voting dialog's): the drawable it shows. */
class IconItem(@JvmField val drawable: Drawable)
