package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The icon assistant dialog's footer action (ActionDispatcher2 opcode 1), beside the switch
 * AssistantToggleAction binds: it leaves the dialog for the settings, where the assistant's own
 * item ("IconAssistant", PreferenceItemList) is kept. The screen listing the icons the assistant
 * changed (EditIconsScreen, Destination.CUSTOM_ICON_OVERVIEW) cannot be built in these sources
 * yet, so the navigator it would open on is only kept. kind 1 is the only kind built.
 */
public final class AssistantNavigateAction implements Function3<Object, Object, Object, Object> {
    public final PurchaseScope purchase;
    public final ScreenNavigator navigator;
    public final Continuation completion;
    public final int kind;

    public AssistantNavigateAction(PurchaseScope purchase, ScreenNavigator navigator, Continuation completion, int kind) {
        this.purchase = purchase;
        this.navigator = navigator;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object checked) {
        SettingsActivity.openSettings(((DialogBuilder) dialog).context, view instanceof View ? (View) view : null);
        return Unit.INSTANCE;
    }
}
