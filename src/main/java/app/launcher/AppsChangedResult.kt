package app.launcher

import android.content.ComponentName

/** An app's launcher activity in the profile with the serial number [userSerial]: the key of an App row. */
data class ComponentUserKey(val componentName: ComponentName, val userSerial: Long)

/**
 * What CheckAppsChangedTask found: the apps to write (new or changed), to remove, to disable and to
 * hide; [complete] is false when some stored apps were left out until the missing apps can be told.
 */
data class AppsChangedResult(
    val upsert: Set<ComponentUserKey>,
    val remove: Set<ComponentUserKey>,
    val disable: Set<ComponentUserKey>,
    val hide: Set<ComponentUserKey>,
    val complete: Boolean
)
