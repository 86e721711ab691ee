/*
 * Produces one of two results chosen by type: for 0 it scales the float from the wrapped ValueNode
 * by 2.55, and otherwise it builds a SRC_ATOP PorterDuffColorFilter from the wrapped ColorValue's
 * color.
 */
package app.launcher;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilterFunction extends ValueNode {
    public final int type;
    public final Object source;

    public ColorFilterFunction(int i, Object o) {
        super(16);
        this.type = i;
        this.source = o;
    }

    @Override
    public final Object getResult(EvalContext evalContext) {
        Object result;
        switch (type) {
            case 0:
                result = ((ValueNode)source).getResult(evalContext);
                // A null child result passes through as null; for example, a result of 40 becomes
                // 102.0.
                return result == null ? null : ((float) result) * 2.55f;
            default:
                result = ((ColorValue)source).color;
                return new PorterDuffColorFilter((int) result, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
