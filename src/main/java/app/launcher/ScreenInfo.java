package app.launcher;

/**
 * The display's real size in pixels and, from Android 12, its corner radii (else null).
 */
public final class ScreenInfo {
    public final int width;
    public final int height;
    public final CornerRadii cornerRadii;

    public ScreenInfo(int width, int height, CornerRadii cornerRadii) {
        this.width = width;
        this.height = height;
        this.cornerRadii = cornerRadii;
    }
}
