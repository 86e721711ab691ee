/*
 * Holds the text transition specs and picks one from a pair of flag bits. The constructor's flags
 * only choose the back transition and animation; they are not stored.
 */
package app.launcher;

public final class TextHolder {
    public final TextStyleSpec fadeIn;
    public final TextStyleSpec fadeOut;
    public final TextStyleSpec slideIn;
    public final TextStyleSpec slideOut;
    public final TextStyleSpec pushIn;
    public final TextStyleSpec pushOut;
    public final TextStyleSpec backTransition;
    public final boolean animated;

    public TextHolder(TextStyleSpec fadeIn, TextStyleSpec fadeOut, TextStyleSpec slideIn, TextStyleSpec slideOut, TextStyleSpec pushIn, TextStyleSpec pushOut, TextStyleSpec backTransition, int flags) {
        // Flag 0x40 reuses slideIn as the back transition; flag 0x80 turns animation off.
        TextStyleSpec effective = (flags & 0x40) != 0 ? slideIn : backTransition;
        boolean isAnimated = (flags & 0x80) == 0;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.slideIn = slideIn;
        this.slideOut = slideOut;
        this.pushIn = pushIn;
        this.pushOut = pushOut;
        this.backTransition = effective;
        this.animated = isAnimated;
    }

    /**
     * Bit 0 chooses the slide pair (clear) or the fade pair (set), and bit 1 chooses out (clear)
     * or in (set); flags 0 gives slideOut, 2 gives slideIn, 1 gives fadeOut, 3 gives fadeIn, and
     * higher bits are ignored.
     */
    public static TextStyleSpec selectTransition(TextHolder holder, int flags) {
        boolean wantForward = (flags & 1) == 0;
        boolean wantBack = (flags & 2) == 0;
        if (wantForward) {
            return wantBack ? holder.slideOut : holder.slideIn;
        }
        return wantBack ? holder.fadeOut : holder.fadeIn;
    }
}
