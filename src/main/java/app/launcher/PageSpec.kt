package app.launcher

/**
 * What an app popup's view is built with besides the popup itself: the client its notification
 * replies are sent through, the state of the popup features, the device state (badges and
 * notification updates) and the home widgets.
 */
class PageSpec(
    @JvmField val client: ApiClient2,
    @JvmField val activityHost: FeatureState,
    @JvmField val deviceState: DeviceStateProvider,
    @JvmField val iteratorState: IteratorState
)
