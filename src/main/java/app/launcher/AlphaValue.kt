package app.launcher

/**
 * The second haptic cue of a fling on the wallpaper crop view, as the crop settles: a thud as
 * strong as the fling was fast (0..1).
 */
class AlphaValue(private val strength: Float) : (AnimationTarget) -> Unit {
    override fun invoke(target: AnimationTarget) {
        target.animate(strength, 2, 0)
    }
}
