package app.launcher

/**
 * An image given by its stored location (a file path or content URI), as a wallpaper source.
 */
class ImageSource(@JvmField val value: String)
