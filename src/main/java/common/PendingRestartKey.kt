package common

/**
 * A restart the theme manager leaves with the shared host ([app.launcher.ActivityHost.pendingRestart])
 * when a change needs more than the open screen rebuilt: [kind] and [reason] say who asked (the
 * manager asks with kind 2, reason 7 for a new primary colour and 8 for a wallpaper's new colours),
 * [extra] any detail. Equal keys stand for one restart.
 */
data class PendingRestartKey(val kind: Int, val reason: Int, val extra: Any?)
