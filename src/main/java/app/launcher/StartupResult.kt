package app.launcher

import android.content.Context

/**
 * What the start's first step (StartSuspendLambda 13) hands back: AppInitializer registers it in
 * Koin before anything else is resolved, for the app's [context] it started with.
 */
class StartupResult(@JvmField val context: Context)
