package app.launcher;

/**
 * One of the inputs PurchaseSheetArgs bundles (the icon assistant's PurchaseScope is built with
 * it); nothing reads it yet, so it only holds it.
 */
public interface PlanInfo {
}
