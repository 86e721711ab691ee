package app.launcher;

/**
 * A colour given either as a resolved ARGB value or as a colour resource id.
 */
public final class ColorRef {
    public final int value;
    public final boolean isResource;

    public ColorRef(int value, boolean isResource) {
        this.value = value;
        this.isResource = isResource;
    }
}
