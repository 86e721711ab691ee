/*
 * Interface with no methods that exposes the shared companion singleton as a constant.
 */
package app.launcher;

public interface ProductHolder {
    public static final ProductHolderCompanion Companion = ProductHolderCompanion.INSTANCE;
}
