package app.launcher;

import android.graphics.Matrix;

/**
 * A shared identity matrix for path building that needs no transform.
 */
public final class MatrixHolder {
    public static final Matrix identity = new Matrix();

    private MatrixHolder() {}
}
