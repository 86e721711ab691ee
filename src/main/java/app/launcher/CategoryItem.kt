package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A titled category of a list, with its icon and an optional badge icon. It is also a section of
 * the side scroll bar, which draws it as its icon tinted for the wallpaper (cached with the dark
 * icon flag it was tinted for).
 */
class CategoryItem(
    @JvmField val iconResId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val badgeIcon: Int = 0,
) : SizeSpec(title) {
    @JvmField var icon: Drawable? = null
    @JvmField var cachedDarkIcons: Boolean? = null

    /** The text under the title that says what picking from this category does (app selection screens). */
    @JvmField var description: String? = null

    /** Kotlin's default-argument form (the credits' and search's web headers): bit 2 of mask would leave out title; the other arguments keep their defaults. */
    constructor(iconResId: Int, title: String, id: Long, badgeIcon: Int, mask: Int) : this(title = if (mask and 2 == 0) title else "")

    constructor(context: Context, titleRes: Int, descriptionRes: Int) : this(title = context.getString(titleRes)) {
        description = context.getString(descriptionRes)
    }
}
