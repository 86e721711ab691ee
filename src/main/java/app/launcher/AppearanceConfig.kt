package app.launcher

/** The appearance settings the first-start screen is given. */
class AppearanceConfig
