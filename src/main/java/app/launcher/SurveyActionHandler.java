package app.launcher;

import kotlin.jvm.functions.Function1;

// Bundles several small survey actions; the kind passed in chooses which one apply runs.
public final class SurveyActionHandler implements Function1 {
    public final int kind;

    public SurveyActionHandler(int i) {
        this.kind = i;
    }

    /**
     * Kind 18 (the one its live caller builds; the other kinds are in SurveyActionHandlerOrphans)
     * takes an AppItem and returns its label.
     */
    @Override
    public final Object invoke(Object obj) {
        // The local copy shadows the field. Apply never writes to the field, so both always hold
        // the same value.
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            default:
            case 18:
                // Returns the label unchanged, which lets an AppItem be mapped straight to its
                // display text.
                return ((AppItem) obj).label;
        }
    }
}
