package app.launcher

/**
 * Hears of the launcher's default-home state and of requests to update the launcher.
 */
interface LauncherCallbacks {
    /** The default home app changed: whether the new one is this launcher, and whether it is now. */
    fun onDefaultLauncherChanged(newLauncherWasNiagara: Boolean, currentLauncherIsNiagara: Boolean)

    /** The user asked for the update card again. */
    fun onUpdateLauncherRequested()
}
