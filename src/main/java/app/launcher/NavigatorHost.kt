package app.launcher

/** The host of a navigator's screens, which the start hands to the home controller. */
interface NavigatorHost
