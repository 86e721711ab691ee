package app.launcher

/**
 * The stroke layers an outlined Anycons style draws, as its thickness adds them: each layer's
 * width as a share of the icon's stroke, the colour slot it is drawn in (0 primary, 1 secondary,
 * 2 tertiary) and how much alpha is taken off it (0 opaque, 255 invisible).
 */
class StrokeLayers {
    class Layer(@JvmField val width: Float, @JvmField val colorSlot: Int, @JvmField val fade: Int) {
        /** The layer's alpha, 0 to 255. */
        val alpha: Int get() = 255 - fade
    }

    @JvmField
    val layers = ArrayList<Layer>()

    fun addLayer(width: Float, colorSlot: Int, fade: Int) {
        layers.add(Layer(width, colorSlot, fade))
    }
}
