package dralalio.launcher.screen

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * The extended floating button of the themes screen and the home screen. Its show and hide
 * strategies (FabShowState) read and set animState: 0 when no animation runs, 1 while hiding,
 * 2 while showing.
 */
class CustomExtendedFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ExtendedFloatingActionButton(context, attrs) {
    @JvmField
    var animState = 0

    /** Whether the button shows itself again when the list under it settles on a page. */
    var isAutoShowEnabled = true
}
