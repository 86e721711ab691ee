package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rename dialog of an item's long-press menu (the title of DetailsPopup, RenameClick): opcode 6
 * of the shrinker-merged ActionDispatcher2, moved word for word from ActionDispatcher2Orphans now
 * that a live caller builds it. primary is the menu's item holder, secondary the label text the
 * dialog hands to its input callbacks.
 */
public final class RenameDialog implements Function1 {
    public final Object primary;
    public final Object secondary;

    public RenameDialog(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        Object obj = secondary;
        Object self = primary;
        // Opcode 6: rename dialog for the module's item. Its header shows the item's icon, loaded
        // once the dialog shows, above a text input prefilled with the current label.
        ConfigHolder3 module = (ConfigHolder3) self;
        String entityId = (String) obj;
        DialogBuilder dialog = (DialogBuilder) receiver;
        dialog.runAsync(true, true, new CheckListener((AppItem) module.options, null, 1));
        Context context = dialog.context;
        AppItem item = (AppItem) module.options;
        dialog.setTitle(context.getString(R.string.app_options_rename, item.label));
        // Plain text input; suggestions are turned off unless the shortcut says otherwise.
        int inputType = item instanceof CheckItem
                && ((CheckItem) item).isWidgetType() ? 1 : 524289;
        DialogUtils.addTextInput(dialog, item.label, null, entityId, 0, inputType, null,
                new TextCallback(6, entityId), new RenameSubmitAction(2, module, entityId),
                new InputValidator(6, entityId), 218);
        return unit;
    }
}
