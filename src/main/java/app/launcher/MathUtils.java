package app.launcher;

/**
 * Number helpers of the wallpaper crop view: a pan offset past its bounds is damped, so the image
 * can be dragged at most an overscroll distance beyond them. Also the plain base a few helper
 * objects extend.
 */
public class MathUtils {
    public MathUtils() {
    }

    /**
     * The value as shown: unchanged within [min, max]; beyond a bound, the excess shrinks so that
     * it approaches but never passes maxOverscroll.
     */
    public static float applyOverscroll(float value, float min, float max, float maxOverscroll) {
        if (value < min) {
            return min - damp(min - value, maxOverscroll);
        }
        if (value > max) {
            return max + damp(value - max, maxOverscroll);
        }
        return value;
    }

    /** If value lies outside [min, max], springs bounds to the nearer bound and returns true. */
    public static boolean settleIntoBounds(EdgeBounds bounds, float value, float min, float max) {
        if (value < min) {
            bounds.snapTo(min);
            return true;
        }
        if (value > max) {
            bounds.snapTo(max);
            return true;
        }
        return false;
    }

    private static float damp(float excess, float maxOverscroll) {
        if (maxOverscroll <= 0f) {
            return 0f;
        }
        return maxOverscroll * (1f - 1f / (excess / maxOverscroll + 1f));
    }
}
