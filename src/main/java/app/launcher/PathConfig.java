package app.launcher;

import com.google.android.material.shape.ShapePath;

/**
 * The path a shape's edges are drawn into: Material's ShapePath, which keeps the lines and arcs
 * each edge adds.
 */
public class PathConfig extends ShapePath {
}
