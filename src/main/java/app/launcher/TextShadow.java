/*
 * An immutable shadow value compared field by field. Equals uses Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f, which keeps it consistent with hashCode. HashCode folds the four
 * fields with 31, as a data class does.
 */
package app.launcher;

/**
 * A shadow drawn under clock text: blur radius, offset and colour. NONE (a transparent colour
 * with no blur) draws nothing.
 */
public final class TextShadow {
    public static final Companion Companion = new Companion();
    public static final TextShadow NONE = new TextShadow(0.0f, 0.0f, 0.0f, 0);
    /**
     * DEFAULT is the very instance NONE is, so a default shadow equals NONE even by reference.
     */
    public static final TextShadow DEFAULT = NONE;

    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public TextShadow(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextShadow)) {
            return false;
        }
        TextShadow shadow = (TextShadow) other;
        return Float.compare(radius, shadow.radius) == 0 && Float.compare(dx, shadow.dx) == 0
                && Float.compare(dy, shadow.dy) == 0 && color == shadow.color;
    }

    @Override
    public int hashCode() {
        // An overflowing multiply-and-add wraps around, which a hash code allows.
        return (((((Float.hashCode(radius) * 31) + Float.hashCode(dx)) * 31) + Float.hashCode(dy)) * 31) + color;
    }

    @Override
    public String toString() {
        return "TextShadow(radius=" + radius + ", dx=" + dx + ", dy=" + dy + ", color=" + color + ")";
    }

    public static final class Companion {
    }
}
