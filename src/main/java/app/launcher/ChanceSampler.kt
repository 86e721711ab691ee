/*
 * Returns the primary source's value if it lies in 0..1, otherwise the fallback's, otherwise 1.0;
 * sampleSuspending samples both sources.
 */
package app.launcher

class ChanceSampler(
    val primary: FractionSource,
    val fallback: FractionSource,
) {
    suspend fun sampleSuspending() {
        primary.sample()
        fallback.sample()
    }

    fun sampleFraction(): Double {
        val fromPrimary = primary.value()?.toDouble()
        // Out-of-range values, such as 1.5, fall through just as null does.
        if (fromPrimary != null && fromPrimary in 0.0..1.0) return fromPrimary
        val fromFallback = fallback.value()?.toDouble()
        if (fromFallback != null && fromFallback in 0.0..1.0) return fromFallback
        return 1.0
    }
}
