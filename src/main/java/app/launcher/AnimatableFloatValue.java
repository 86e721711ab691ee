/*
 * Each call to createItemList wraps the inherited value, cast to a List, in a new
 * FloatKeyframeEvaluator.
 */
package app.launcher;

import java.util.List;

public final class AnimatableFloatValue extends PlayerStateHolder {
    @Override
    public final FloatKeyframeEvaluator createItemList() {
        return new FloatKeyframeEvaluator((List)value);
    }

    public AnimatableFloatValue(int i, Object obj) {
        super(i, obj);
    }
}
