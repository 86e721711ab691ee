package app.launcher;

/**
 * A shape of an animation's layer model; create makes the content that draws it inside a layer.
 */
public interface ShapeModel {
    ShapeContent create(StateDrawable drawable, Composition composition, ContentLayer layer);
}
