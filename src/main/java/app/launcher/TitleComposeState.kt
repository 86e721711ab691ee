package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The builder a [TitleBuilderCoroutine] hands its listener: a [DialogBuilder] on the screen's
 * activity, plus what the titled sheet shows besides the dialog's own title, subtitle and icon.
 */
class TitleComposeState(
    val entry: TitleBuilderCoroutine,
    screen: BaseActivity,
    val client: ThemeHost?
) : DialogBuilder(entry, screen) {
    /** Whether the entry is shown at all (its isEnabled). */
    @JvmField var visible = true
    /** Makes the icon put before the title, if any. */
    @JvmField var badge: ((Context) -> Drawable?)? = null
    /** The badge is drawn at text size rather than larger. */
    @JvmField var smallBadge = false
    @JvmField var onClick: Any? = null
    @JvmField var onLongClick: Any? = null
    @JvmField var action: Any? = null
    @JvmField var trailingAction: Any? = null
    @JvmField var hint: CharSequence? = null
    @JvmField var foreground: Any? = null
    @JvmField var style = 0
    @JvmField var isPrimary = false
    @JvmField var lockPin = false
    @JvmField var lockTitle = false
    @JvmField var lockSecondary = false
    @JvmField var highlighted = false
    @JvmField var compact = false
    @JvmField var isBusy = false
    @JvmField var isDisabled = false

    init {
        entry.builder = this
    }
}
