package app.launcher;

import android.widget.EditText;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.koin.java.KoinJavaComponent;

/**
 * Kind 2: the rename dialog's okay button and done key (RenameDialog; the dialog, its input layout
 * and edit text) for the menu's item holder and its current label: gives the item the typed
 * label. A shortcut's label is written to its Shortcut row (IconDatabase.rename) and the launcher
 * model's shortcut item on the database's query executor, an app's to its App row and the launcher
 * model's app slot (AppRepository.relabel), so the home list shows it; a blank text leaves it as it is.
 */
public final class RenameSubmitAction implements Function3 {
    public final int kind;
    public final ConfigHolder3 module;
    public final String label;

    public RenameSubmitAction(int kind, ConfigHolder3 module, String label) {
        this.kind = kind;
        this.module = module;
        this.label = label;
    }

    @Override
    public final Object invoke(Object dialog, Object layout, Object editText) {
        AppItem item = (AppItem) module.options;
        String text = ((EditText) editText).getText().toString().trim();
        if (!text.isEmpty()) {
            Database database = (Database) KoinJavaComponent.get(Database.class);
            int id = item.itemKey.id;
            LauncherModel model = (LauncherModel) KoinJavaComponent.get(MarkerInterface2.class);
            if (item instanceof CheckItem) {
                database.getQueryExecutor().execute(() -> {
                    database.getIconDatabase().rename(id, text);
                    // The model's item is rebuilt from the renamed row (ResultCollector.queueUpdate).
                    ResultCollector changes = new ResultCollector(model);
                    changes.queueUpdate(ItemMapper.toRecord(database.getIconDatabase().getById(id)));
                    changes.commit();
                });
            } else {
                database.getQueryExecutor().execute(() -> AppRepository.relabel(model, id, text));
            }
        }
        return Unit.INSTANCE;
    }
}
