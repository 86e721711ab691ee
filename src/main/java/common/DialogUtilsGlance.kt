@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions of the clock widget.
package common

import app.launcher.BreakerLifecycle
import app.launcher.ColorSettings

/** Has [listener] told through onChanged whenever the pro status changes. */
fun refreshLocation(settings: ColorSettings, listener: BreakerLifecycle) {
    settings.addListener(listener)
}
