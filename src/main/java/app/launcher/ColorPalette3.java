/*
 * Immutable value that holds four int colour fields. Equality, hashing and the text form are all
 * defined over all four fields.
 */
package app.launcher;

public final class ColorPalette3 {

    public final int stroke;
    public final int vivid;
    public final int muted;
    public final int offWhite;

    public ColorPalette3(int stroke, int vivid, int muted, int offWhite) {
        this.stroke = stroke;
        this.vivid = vivid;
        this.muted = muted;
        this.offWhite = offWhite;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early, before any field comparison.
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorPalette3)) {
            return false;
        } else {
            ColorPalette3 palette = (ColorPalette3) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.stroke != palette.stroke) {
                return false;
            } else if (this.vivid != palette.vivid) {
                return false;
            } else if (this.muted != palette.muted) {
                return false;
            } else {
                return this.offWhite == palette.offWhite;
            }
        }
    }

    @Override
    public int hashCode() {
        // This is a standard 31-multiplier hash, and overflow wraps silently. For example,
        // stroke=1, vivid=2, muted=3, offWhite=4 gives 1*31+2=33, then 33*31+3=1026, then
        // 1026*31+4=31810.
        int result = this.stroke;
        result = result * 31 + this.vivid;
        result = result * 31 + this.muted;
        result = result * 31 + this.offWhite;
        return result;
    }

    @Override
    public String toString() {
        return "AtAGlanceColorPalette(stroke=" + this.stroke + ", vivid=" + this.vivid + ", muted=" + this.muted + ", offWhite=" + this.offWhite + ")";
    }
}
