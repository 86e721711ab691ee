package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The button of the usage breaker's "no usage access" tip: opens the system's usage access
 * settings through the app's permission holder (the features' FeatureToggle) unless access is on.
 */
class GrantUsageAccess : KoinComponent {
    operator fun invoke(): Boolean = (get<PermissionHolder2>() as FeatureToggle).requestPermission()
}
