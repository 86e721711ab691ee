package app.launcher;

/**
 * Radii of the display's rounded corners in pixels: top left, top right, bottom left, bottom
 * right.
 */
public final class CornerRadii {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public CornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
