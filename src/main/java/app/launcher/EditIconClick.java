package app.launcher;

import common.DialogUtils;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.io.ByteArrayOutputStream;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

/**
 * The edit button beside the details popup's title, for installed apps: changes the item's icon
 * (its content description is app_options_edit_icon). Not ClickAction, a Function1 of another job
 * under the same name. The plain form of the icon dialog (SwitchLambda2 kind 4, whose pack entries
 * and icon grid no class holds): the reset row and the installed icon packs (as the look page's
 * icon pack picker, MeasurementCore, finds them); the checked pack's icon for the item's package
 * becomes the item's custom icon under the launcher's current pack (CacheDao.setIcon), and the
 * item's slot is loaded again (AppRepository.reload) so its home row shows it.
 */
public final class EditIconClick implements View.OnClickListener {
    public final DetailsPopup popup;

    public EditIconClick(DetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        AppItem item = popup.itemDetails;
        popup.host.getViewModel().runOnCodeExecution((Function1<Object, Object>) receiver -> {
            DialogBuilder d = (DialogBuilder) receiver;
            Context context = d.context;
            d.setTitle(context.getString(R.string.change_app_icon, item.label), null);
            // "" stands for the reset row.
            DialogUtils.addCheckboxItem(d, "", context.getText(R.string.edit_reset_icon), null, null, null, null, false, false, null, null, 1020);
            for (IconPackInfo pack : MeasurementCore.installedIconPacks(context).values()) {
                DialogUtils.addCheckboxItem(d, pack.packageName, pack.label, null, null, null, null, false, false, null, null, 1020);
            }
            d.onSelect = (Function3<Object, Object, Object, Object>) (dialog, answer, values) -> {
                Database database = (Database) KoinJavaComponent.get(Database.class);
                for (Object value : (List) values) {
                    database.getQueryExecutor().execute(() -> setIcon(item, (String) value, database));
                }
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        });
    }

    /**
     * Stores the pack's icon for the item's package (the pack's appfilter, read by IconPackManager)
     * as the item's custom icon, or with "" takes it away; a pack without an icon for the item
     * leaves it as it is.
     */
    static void setIcon(AppItem item, String pack, Database database) {
        IconPackManager manager = (IconPackManager) KoinJavaComponent.get(IconPackManager.class);
        String current = manager.getSelectedIconPackPackage();
        String launcherPack = current == null ? "" : current;
        if (pack.isEmpty()) {
            database.customIconDao().setIcon(item.itemKey.id, item.itemKey.type, null, null, launcherPack, new byte[0]);
            reload(item);
            return;
        }
        Object source;
        try {
            source = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.loadIconPack(pack, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (!(source instanceof ThirdPartyIconSource)) {
            return;
        }
        ThirdPartyIconSource icons = (ThirdPartyIconSource) source;
        String packageName = item.itemInfo.packageName;
        ComponentName component = item instanceof AppItem2 ? ((AppItem2) item).component.componentName : new ComponentName(packageName, "");
        Drawable drawable = icons.getIcon(component);
        if (drawable == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DialogSections.toBitmap(drawable, 0, 0).compress(Bitmap.CompressFormat.PNG, 100, out);
        database.customIconDao().setIcon(item.itemKey.id, item.itemKey.type, pack, icons.fileFor(component), launcherPack, out.toByteArray());
        reload(item);
    }

    /** The app's slot is built again from its App row, so the home list shows its new icon. */
    private static void reload(AppItem item) {
        AppRepository.reload((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class), item.itemKey.id);
    }
}
