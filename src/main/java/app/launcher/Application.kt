package app.launcher

/**
 * The leisure-app screen's name for what it hands its base screen last: the dependencies every
 * screen of the navigator is built with (the screen is shown through ScreenNavigator.setScreen).
 */
typealias Application = NodeDependencies
