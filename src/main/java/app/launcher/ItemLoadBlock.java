/*
 * Two-argument callback whose action is chosen by kind: 0 vibrates the held vibrator by amount, 1
 * cancels vibration, and any other kind sets the second argument's pixel width from the widget
 * host's placement span. Every branch returns Unit.
 */
package app.launcher;

import android.os.Vibrator;
import kotlin.jvm.functions.Function2;

public final class ItemLoadBlock implements Function2 {
    public final int amount;
    public final int kind;
    public final Object target;


    /**
     * Kind is fixed to 0, so this constructor always yields a vibrate callback.
     */
    public ItemLoadBlock(int i, Vibrator localPreferences) {
        this.target = localPreferences;
        this.kind = 0;
        this.amount = i;
    }

    public ItemLoadBlock(Object callback, int i, int run) {
        this.kind = run;
        this.target = callback;
        this.amount = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
        case 0: {
            VibrationHelper.vibrate(amount, (Vibrator) target);
            break;
        }
        case 1: {
            VibrationHelper.cancelVibration(amount, (Vibrator) target);
            break;
        }
        default: {
            AdapterHolder holder = (AdapterHolder) target;
            WidgetHostManager.Span sizeSpec = ((WidgetHostManager) holder.callbacks)
                .getPlacement(((ClassSourceRecord)p1)).span;
            ((ResourceEntry)p2).widthPx = KoinHolder.roundToInt(((WidgetHostManager) holder.callbacks).toPixels(amount, sizeSpec) / ((WidgetHostManager) holder.callbacks).context.getResources()
                .getDisplayMetrics().density);
        }
        }
        return kotlin.Unit.INSTANCE;
    }
}
