package app.launcher

/** The settings part the start builds eagerly (AppInitializer); nothing else asks for it. */
interface SettingsComponent
