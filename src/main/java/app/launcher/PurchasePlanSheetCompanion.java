package app.launcher;

/**
 * PurchasePlanSheet's companion object; nothing is called on it.
 */
public final class PurchasePlanSheetCompanion {
}
