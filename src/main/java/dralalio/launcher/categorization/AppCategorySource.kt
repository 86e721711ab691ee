package dralalio.launcher.categorization

import app.launcher.AppCategory

/** Where an app's category is looked up: the loaded app category database. */
interface AppCategorySource {
    /** The app's category; null when it is not known. */
    fun categoryOf(packageName: String): AppCategory?
}
