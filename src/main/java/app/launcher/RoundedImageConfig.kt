package app.launcher

/** The rounded image settings the first-start screen is given. */
class RoundedImageConfig
