package common

/**
 * Looks one request up. The answer comes in kotlin.Result's inline form: the value found, or a
 * failure holding the error (ThemeByNameLookup answers a [ThemeNameRequest] with the theme or
 * ThemeNotFound).
 */
interface Lookup {
    suspend fun invoke(request: Any): Any?
}

/** Asks for the theme with this id (ThemeByNameLookup matches it against ThemeDefinition.themeId). */
data class ThemeNameRequest(@JvmField val themeName: String)
