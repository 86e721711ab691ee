package app.launcher

/**
 * What an icon is rendered for; its value identifies the icon, so the same value gives the same
 * random sequence in AnyconsIconRenderer.render.
 */
interface IconOptions {
    val value: Any?
}
