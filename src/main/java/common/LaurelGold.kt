package common

import android.content.Context
import android.graphics.RuntimeShader
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A view that plays the laurel gold animation: it follows the lifecycle it is attached to, so the
 * animation pauses while the screen is paused and resumes with it.
 */
interface LaurelGoldController : DefaultLifecycleObserver {
    fun resumeAnimation()

    fun pauseAnimation()

    fun onShow()

    fun onHide()

    fun releaseAnimator()

    override fun onResume(owner: LifecycleOwner) = resumeAnimation()

    override fun onPause(owner: LifecycleOwner) = pauseAnimation()

    override fun onDestroy(owner: LifecycleOwner) = releaseAnimator()
}

/**
 * The laurel's gold: the laurel mask filled with a vertical gradient between the two background
 * colours, with a band of light that sweeps diagonally across it where the reflection mask allows.
 * The masks are sized to the view's width and centred vertically; the time is in seconds.
 */
class LaurelGoldShader : RuntimeShader(SOURCE) {
    fun setSize(width: Int, height: Int) {
        setFloatUniform("in_size", width.toFloat(), height.toFloat())
    }

    fun setTime(seconds: Float) {
        setFloatUniform("in_time", seconds)
    }

    private companion object {
        const val SOURCE = """
uniform shader in_bitmap;
uniform float2 in_bitmap_size;
uniform shader in_bitmap_reflection;
uniform float2 in_bitmap_reflection_size;
layout(color) uniform half4 in_backgroundColor;
layout(color) uniform half4 in_backgroundColor2;
uniform float2 in_size;
uniform float in_time;

half4 main(float2 fragCoord) {
    half mask = in_bitmap.eval(fragCoord - float2(0.0, (in_size.y - in_bitmap_size.y) * 0.5)).a;
    half reflection = in_bitmap_reflection.eval(
        fragCoord - float2(0.0, (in_size.y - in_bitmap_reflection_size.y) * 0.5)).a;
    float band = fract((fragCoord.x + fragCoord.y) / max(in_size.x + in_size.y, 1.0) - in_time / 3.0);
    half shine = half(smoothstep(0.0, 0.15, band) * (1.0 - smoothstep(0.15, 0.3, band)));
    half4 gold = mix(in_backgroundColor, in_backgroundColor2, half(fragCoord.y / max(in_size.y, 1.0)));
    gold.rgb = mix(gold.rgb, in_backgroundColor2.rgb, shine * reflection);
    return gold * mask;
}
"""
    }
}

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
