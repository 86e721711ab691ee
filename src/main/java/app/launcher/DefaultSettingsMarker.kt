package app.launcher

/**
 * The launcher settings whose changes the drawer controller follows.
 */
interface DefaultSettingsMarker {
    val settings: Registration

    interface Registration {
        fun resolve(controller: AppDrawerController)
    }
}
