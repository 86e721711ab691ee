package app.launcher

import kotlinx.coroutines.flow.SharedFlow

/**
 * The font sets FontManager publishes, for the views that restyle their text when the font
 * changes.
 */
class FontSetCache(val fontSets: SharedFlow<FontSet?>)
