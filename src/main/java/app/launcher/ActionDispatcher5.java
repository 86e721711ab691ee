/*
 * Packs three two-argument callbacks into one Function2, selected by the kind given at
 * construction: a comparator over ranked apps, a click forwarder for action items, and a click
 * forwarder for error items.
 */
package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher5 implements Function2 {
    public final int kind;

    public ActionDispatcher5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 1:
                // Descending by sort order.
                RankedApp first = (RankedApp) param1;
                // Subtracting first from second puts higher levels first: levels 5 and 2 give 2 -
                // 5 = -3, so the level-5 app sorts ahead.
                return Integer.valueOf(((RankedApp) param2).level - first.level);
            case 2:
                View view = (View) param1;
                Function1 action3 = ((ActionItem) param2).callback;
                // A null callback turns the click into a no-op.
                if (action3 != null) {
                    action3.invoke(view);
                }
                return Unit.INSTANCE;
            case 3:
                View clickedView = (View) param1;
                ((ErrorItem) param2).action.run();
                return Unit.INSTANCE;
        }
        // Every kind except the comparator case yields the unit result.
        return Unit.INSTANCE;
    }
}
