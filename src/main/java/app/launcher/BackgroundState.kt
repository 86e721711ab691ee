package app.launcher

import android.content.Context

/**
 * The first-start screen's background; [contextProvider] gives the context once the screen is
 * attached, since it has none when this is built.
 */
class BackgroundState(private val contextProvider: () -> Context)
