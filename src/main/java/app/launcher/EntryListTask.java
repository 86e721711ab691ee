package app.launcher;

import android.content.Context;
import android.view.View;

import common.DialogUtils;
import dralalio.launcher.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the changelog sheet (kind 0, the only one): its title and a row per entry of list
 * (EntryListBuilder.Entry); a tap on a row shows that change's video sheet (SwitchLambda 2) with
 * the screen's feature sheet sources (IconPackLoader).
 */
public final class EntryListTask implements Function1 {
    public final List list;
    public final SettingsScreen screen;
    public final View view;
    public final int kind;

    public EntryListTask(List list, SettingsScreen screen, View view, int kind) {
        this.list = list;
        this.screen = screen;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        DialogBuilder builder = (DialogBuilder) dialog;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.pref_changelog), null);
        IconPackLoader sheets = (IconPackLoader) this.screen.primarySource;
        for (Object item : this.list) {
            SelectedValue change = ((EntryListBuilder.Entry) item).change;
            Function1 open = row -> {
                sheets.host.runOnCodeExecution(new SwitchLambda(change, sheets, null, null, 2));
                return Unit.INSTANCE;
            };
            DialogUtils.showPositiveDialog(builder, change, context.getText(change.titleRes), context.getText(change.messageRes), null, open, 0);
        }
        return Unit.INSTANCE;
    }
}
