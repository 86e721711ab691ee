package app.launcher

/** The app configuration handed to the first-start screen and the item conversion. */
class Config
