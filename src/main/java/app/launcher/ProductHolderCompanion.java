package app.launcher;

/**
 * Companion of ProductHolder; it holds no state.
 */
public final class ProductHolderCompanion {
    public static final ProductHolderCompanion INSTANCE = new ProductHolderCompanion();
}
