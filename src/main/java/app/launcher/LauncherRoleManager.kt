package app.launcher

/**
 * The default-launcher role as the set-as-default trial sees it: which variant of the "keep it as
 * your home screen?" question the remote config picks. The keep variant asks "Happy with your new
 * home screen?" (Keep / Switch back, dialog 22), the other "Keep it as your home screen?" (Yes /
 * Switch back, dialog 23).
 */
class LauncherRoleManager(private val remoteConfig: RemoteConfigStore) {
    /** True when the remote config turns the keep variant on; unset means the other variant. */
    val isKeepVariant: Boolean
        get() = remoteConfig.getBoolean(KEEP_VARIANT_KEY) == true

    companion object {
        const val KEEP_VARIANT_KEY = "set_as_default_trial_keep_variant"
    }
}
