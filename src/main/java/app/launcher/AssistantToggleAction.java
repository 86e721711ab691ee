package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The icon assistant dialog's switch footer (ActionDispatcher2 opcode 1): the switch is bound to
 * the assistant's restoreEnabled, so a change is kept in it and in the app's preferences.
 * kind 0 is the only kind built.
 */
public final class AssistantToggleAction implements Function3<Object, Object, Object, Object> {
    public final PurchaseScope purchase;
    public final Continuation completion;
    public final int kind;

    public AssistantToggleAction(PurchaseScope purchase, Continuation completion, int kind) {
        this.purchase = purchase;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object checked) {
        PurchaseAction settings = this.purchase.settings;
        settings.restoreEnabled = (Boolean) checked;
        settings.preferences.edit().putBoolean(PurchaseAction.ENABLED_KEY, settings.restoreEnabled).apply();
        return Unit.INSTANCE;
    }
}
