package app.launcher

/** Which app the system uses as the home screen: this launcher or another one. */
enum class DefaultLauncherStatus {
    NIAGARA_IS_DEFAULT,
    OTHER_IS_DEFAULT,
}
