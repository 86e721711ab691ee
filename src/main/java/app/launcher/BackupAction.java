package app.launcher;

/**
 * The backup action as the app's modules hand it on (PurchaseScope, CoroutineScopeHolder): the
 * launcher item binder is bound under it (ActionRouter case 17).
 */
public interface BackupAction {
}
