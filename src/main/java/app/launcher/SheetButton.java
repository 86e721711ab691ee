package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A button of a simple purchase sheet: its label and what a tap does with the sheet.
 */
public final class SheetButton {
    public final int labelResId;
    public final Function1<PurchaseSheet, Unit> action;

    public SheetButton(int labelResId, Function1<PurchaseSheet, Unit> action) {
        this.labelResId = labelResId;
        this.action = action;
    }
}
