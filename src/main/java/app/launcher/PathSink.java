package app.launcher;

/**
 * One edge of a shape's outline (as Material's EdgeTreatment): draws the edge, of the given length
 * and centre, into the shape path.
 */
public interface PathSink {
    void applyCornerRadius(float startX, float startY, float corner, PathConfig options);
}
