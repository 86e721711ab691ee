package app.launcher

/**
 * The user settings as the set-as-default flow reads them: the launcher's default-home state,
 * which is also the app's UserSettings.
 */
typealias DefaultUserSettings = DefaultRoleState
