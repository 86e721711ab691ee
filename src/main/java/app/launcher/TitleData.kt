package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * What a [TitleBuilderCoroutine]'s listener composed, frozen for the sheet: read as text it is
 * the built [title] (icon spans and text), so the sheet can show it directly.
 */
class TitleData(
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence?,
    @JvmField val onClick: Any?,
    @JvmField val onLongClick: Any?,
    @JvmField val action: Any?,
    @JvmField val description: CharSequence?,
    @JvmField val hint: CharSequence?,
    @JvmField val isPrimary: Boolean,
    @JvmField val lockPin: Boolean,
    @JvmField val foreground: Any?,
    @JvmField val badge: ((Context) -> Drawable?)?,
    @JvmField val lockTitle: Boolean,
    @JvmField val lockSecondary: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val style: Int,
    @JvmField val trailingAction: Any?,
    @JvmField val hasIcon: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val isBusy: Boolean,
    @JvmField val isDisabled: Boolean
) : CharSequence by title {
    override fun toString(): String = title.toString()
}
