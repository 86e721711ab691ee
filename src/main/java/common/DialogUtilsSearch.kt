@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions of the search screen.
package common

import app.launcher.BreakerLifecycle
import app.launcher.ColorSettings

/** Has [listener] told through onChanged whenever the pro status changes. */
fun addListener(settings: ColorSettings, listener: BreakerLifecycle) {
    settings.addListener(listener)
}
