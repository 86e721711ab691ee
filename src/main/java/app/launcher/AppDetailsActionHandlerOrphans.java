package app.launcher;

import android.view.View;

import dralalio.launcher.util.SwitchCaseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The first commit's body of AppDetailsActionHandler's row 43 (the Pro row, LAUNCHER_PRO_SCREEN, whose
 * settingsPanel lazy the handler reads as the builder's mostUsedLazy pro text), moved word for word; it is
 * built and called as the handler is.
 */
public final class AppDetailsActionHandlerOrphans extends Cancellable implements Function3 {
    public AppDetailsActionHandlerOrphans(int arity, Object payload, Class owner, String name, String signature, int flags, int kind) {
        super(arity, payload, owner, name, signature, flags, kind);
    }

    @Override
    public final Object invoke(Object rawItem, Object rawHolder, Object rawView) {
        AppOptionsBuilder appOptionsBuilder = (AppOptionsBuilder) this.receiver;
        final View view = (View) rawView;
        OptionType actionType = ((LayoutTypeItem) rawItem).sortKey;
        switch (actionType.ordinal()) {
                case 43:
                    ((SettingsPanel) ((SettingsHolderLazy) appOptionsBuilder.settingsPanel).getValue()).openAction.invoke(view);
                    break;
                default:
                    throw new SwitchCaseException(actionType);
        }
        appOptionsBuilder.owner.onPopupHandled();
        return Unit.INSTANCE;
    }
}
