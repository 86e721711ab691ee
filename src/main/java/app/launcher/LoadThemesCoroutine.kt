package app.launcher

import dralalio.launcher.themes.ThemesActivity

// Runs one of the activity's two theme loaders, picked by dataSourceVariant.
suspend fun loadThemesCoroutine(activity: ThemesActivity, dataSourceVariant: Int) {
    when (dataSourceVariant) {
        // Zero selects loadThemes; every other value, including negatives, selects
        // loadThemesVariant.
        0 -> {
            ThemesActivity.loadThemes(activity)
        }
        else -> {
            ThemesActivity.loadThemesVariant(activity)
        }
    }
}
