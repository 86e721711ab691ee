package app.launcher

import android.content.Context

/**
 * An action the app can run for an item; it runs in [context].
 */
interface AppAction {
    val context: Context
}
