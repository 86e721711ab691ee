/*
 * Immutable shape description made of a name, an index, its segments and a closed flag. As a
 * ShapeProvider it hands drawing to a new ShapePaletteListener built from the drawable, the
 * callback and this object.
 */
package app.launcher;

public final class NamedShapePath implements ShapeProvider {
    public final String name;
    public final int index;
    public final ShapeSegments segments;
    public final boolean isClosed;

    public NamedShapePath(String name, int index, ShapeSegments segments, boolean isClosed) {
        this.name = name;
        this.index = index;
        this.segments = segments;
        this.isClosed = isClosed;
    }

    @Override
    public final PaletteListener createPath(StateDrawable drawable, ShapeParams shapeParams, PaletteCallback callback) {
        // The listener gets this object itself, so it can read name, index, segments and isClosed.
        return new ShapePaletteListener(drawable, callback, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(name);
        sb.append(", index=");
        // Only name and index are shown, as in "ShapePath{name=circle, index=2}".
        return MessageBuilder.appendIntChar(sb, index, '}');
    }
}
