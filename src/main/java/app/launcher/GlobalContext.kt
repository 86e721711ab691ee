package app.launcher

import javax.inject.Qualifier

/**
 * Marks an injected [android.content.Context] as the application's own context, which outlives
 * any activity, rather than a screen's.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class GlobalContext
