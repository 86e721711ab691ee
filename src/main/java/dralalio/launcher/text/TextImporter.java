package dralalio.launcher.text;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend import that app.launcher.ImportContinuation re-enters after a suspension; each
 * call returns its result or COROUTINE_SUSPENDED.
 */
public interface TextImporter {
    Object runImport(Continuation continuation);

    static Object runImport(TextImporter owner, Continuation continuation) {
        return owner.runImport(continuation);
    }
}
