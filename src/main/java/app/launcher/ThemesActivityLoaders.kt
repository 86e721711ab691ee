package app.launcher

import dralalio.launcher.themes.ThemesActivity

/** Loads the theme list of [activity] when no onboarding is pending (the activity's first launch site). */
suspend fun ThemesActivity.Companion.loadThemes(activity: ThemesActivity) {
    activity.loadThemes()
}

/** Loads the theme list of [activity] once the onboarding flow calls back (the activity's second launch site). */
suspend fun ThemesActivity.Companion.loadThemesVariant(activity: ThemesActivity) {
    activity.loadThemes()
}
