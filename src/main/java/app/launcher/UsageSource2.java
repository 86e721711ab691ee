/*
 * Joins UsageSource and PaletteListener into one interface and adds no methods.
 */
package app.launcher;

public interface UsageSource2 extends UsageSource, PaletteListener {
}
