/*
 * Holds the saved state of a suspended runImport call and re-enters runImport with that state when
 * the coroutine resumes.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Coroutine continuation for {@link dralalio.launcher.text.TextImporter#runImport}. */
public final class ImportContinuation extends ContinuationImpl {
  public final dralalio.launcher.text.TextImporter owner;
  public int label;
  public Object result;

  public ImportContinuation(dralalio.launcher.text.TextImporter owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the next runImport entry as a resumption rather than a fresh
    // call.
    this.label |= Integer.MIN_VALUE;
    return dralalio.launcher.text.TextImporter.runImport(owner, this);
  }
}
