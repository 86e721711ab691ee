/*
 * Shape model in one of two layouts chosen by constructor: marker 0 builds a RectangleContent and
 * prints its position and size, and marker 1 builds a DefaultShapeContent and uses Object's
 * toString.
 */
package app.launcher;

public final class RectangleShape implements ShapeModel {
    public final String name;
    public final AnimatableValue position;
    /**
     * Typed as Object because the two constructors pass different size types.
     */
    public final Object size;
    public final AnimatableFloatValue floatValue;
    public final boolean enabled;
    public final int syntheticMarkerA;

    public RectangleShape (String name, AnimatableValue position, AnimatableSizeValue size, AnimatableFloatValue floatValue, boolean enabled) {
        this.syntheticMarkerA = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.floatValue = floatValue;
        this.enabled = enabled;
    }

    /**
     * Parameter order differs from the first constructor: floatValue comes before position, and
     * position here is an AnimatableFloatValue.
     */
    public RectangleShape(String name, AnimatableFloatValue floatValue, AnimatableFloatValue position, AnimatableProperty size, boolean enabled) {
        this.syntheticMarkerA = 1;
        this.name = name;
        this.floatValue = floatValue;
        this.position = position;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final ShapeContent create (StateDrawable drawable, Composition composition, ContentLayer layer) {
        // Only marker 0 gets RectangleContent; any other value falls to the default branch.
        switch (this.syntheticMarkerA) {
            case 0 :
                return new RectangleContent(drawable, layer, this);
            default :
                return new DefaultShapeContent(drawable, layer, this);
        }
    }

    @Override
    public String toString () {
        switch (this.syntheticMarkerA) {
            case 0 :
                return "RectangleShape{position=" + this.position + ", size=" + (AnimatableValue) this.size + "}";
            default :
                return super.toString();
        }
    }
}
