package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 type covers many unrelated cleanups. caseIndex picks the case, and target and
 * argument must have the types that case casts to, or apply throws ClassCastException. The cases
 * no caller constructs stand in CancelHandlerOrphans.
 */
public final class CancelHandler implements Function1 {

  /** Selects the branch taken by {@link #apply} */
  public final int caseIndex;

  /** The object the selected branch of {@link #apply} works on */
  public final Object target;

  /** The value the selected branch of {@link #apply} hands to the target */
  public final Object argument;

  public CancelHandler(int caseIndex, Object target, Object argument) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object arg0) {
    // Both cases ignore arg0, detach argument from target and return Unit.
    switch (this.caseIndex) {
        case 11: {
            ((BottomSheetDialogBase)this.target).showCallbacks.remove((ShowJob)this.argument);
            return Unit.INSTANCE;
        }
        case 12:
            {
                ((BottomSheetDialogBase)this.target).hideCallbacks.remove((ShowJob)this.argument);
                return Unit.INSTANCE;
            }
        default:
            // Callers build only the cases above; the cases no caller constructs stand in
            // CancelHandlerOrphans.
            throw new IllegalArgumentException("No case " + this.caseIndex);
        }
  }
}
