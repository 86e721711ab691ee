package app.launcher

import android.content.ComponentName
import android.content.Intent

/**
 * The activity an item opens, in the item's profile: the stored component of an app slot, a
 * widget's provider, and for an app the model holds no slot for, the launcher activity its package
 * names.
 */
val AppItem.component: ComponentInfo
    get() = when (this) {
        is AppItem2 -> component
        is ClassSourceRecord -> componentInfo
        else -> {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(itemInfo.packageName)
            val activity = context.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ComponentInfo(ComponentName(itemInfo.packageName, activity?.name ?: ""), itemInfo.user)
        }
    }
