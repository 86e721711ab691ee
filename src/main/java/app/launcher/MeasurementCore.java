package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import dralalio.launcher.R;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.SerializationException;

/**
 * The look page's "App icons" row (kind 24): the launcher-wide icon pack picker. It lists the
 * default icons and the installed icon packs (the apps answering one of the icon pack intents, as
 * AppFlagsTask finds them), the current one checked; the checked pack becomes the icon pack
 * manager's selection when the dialog closes. The built-in Anycons styles follow the installed packs.
 */
public final class MeasurementCore implements ClickCallback {
    public final int kind;
    public final LookPreferences screen;

    public MeasurementCore(int kind, LookPreferences screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        ((ColorModeSource) this.screen.themeContext).host.runOnCodeExecution(receiver -> {
            DialogBuilder d = (DialogBuilder) receiver;
            Context context = d.context;
            IconPackManager manager = (IconPackManager) this.screen.iconPackProvider;
            // The built-in generated styles (Anycons) first, each stored under its style key, as the
            // first commit's loadLauncherPackages lists them; "" stands for the default icons.
            LinkedHashMap<String, IconPackInfo> packs = anyconsStyles(context, manager.getSelectedIconPackPackage());
            // Then the installed packs by package.
            packs.putAll(installedIconPacks(context));
            d.setTitle(context.getText(R.string.app_icons), null);
            DialogUtils.addCheckboxItem(d, "", context.getText(R.string.option_default), null, null, null, null, false, false, null, null, 1020);
            for (IconPackInfo pack : packs.values()) {
                DialogUtils.addCheckboxItem(d, pack.packageName, pack.label, null, null, null, null, false, false, null, null, 1020);
            }
            String current = manager.getSelectedIconPackPackage();
            String selected = current == null ? "" : current;
            d.setSelected(selected);
            d.onSelect = (Function3<Object, Object, Object, Object>) (dialog, answer, values) -> {
                for (Object value : (List) values) {
                    if (!value.equals(selected)) {
                        AppUtils.dispatchWithoutFlag(manager, packs.get(value));
                    }
                }
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        });
        return false;
    }

    /**
     * The Anycons styles (AnyconsStylePresets) as icon packs by style key, labelled with the
     * style's name; a locked style can only be chosen with Pro (IconPackManager.setSelectedIconPack).
     * The selected style (savedKey, such as a theme's) stands in place of its style's preset, as the
     * first commit's loadLauncherPackages puts a saved configuration in place of the default one.
     */
    public static LinkedHashMap<String, IconPackInfo> anyconsStyles(Context context, String savedKey) {
        IconStyle saved = null;
        if (savedKey != null && AnyconsIconPack.isAnyconsPack(savedKey)) {
            try {
                saved = IconStyle.parse(savedKey);
            } catch (SerializationException e) {
                // A key that no longer reads leaves the presets as they are.
            }
        }
        LinkedHashMap<String, IconPackInfo> styles = new LinkedHashMap<>();
        for (IconStyle preset : AnyconsStylePresets.all()) {
            IconStyle style = saved != null && saved.getClass() == preset.getClass() ? saved : preset;
            String key = style.toSerializedKey();
            styles.put(key, new IconPackInfo(key, style.getLabel(context), 0L, !style.experimental, style.locked, true));
        }
        return styles;
    }

    /** The installed icon packs by package, sorted by label as the first commit's pack list (loadLauncherPackages) sorts them (also EditIconClick's list). */
    public static LinkedHashMap<String, IconPackInfo> installedIconPacks(Context context) {
        PackageManager pm = context.getPackageManager();
        LinkedHashMap<String, IconPackInfo> packs = new LinkedHashMap<>();
        for (String action : context.getResources().getStringArray(R.array.icon_pack_launchers)) {
            for (ResolveInfo info : PackageLookup.queryIntentActivities(pm, new Intent(action), 2)) {
                String pkg = info.activityInfo.packageName;
                PackageInfo packageInfo = PackageLookup.getPackageInfo(pm, pkg);
                if (packageInfo != null && !packs.containsKey(pkg)) {
                    // Named by its app, as the first commit's pack info (BackgroundTaskLambda 5) names it, not by the activity answering.
                    packs.put(pkg, new IconPackInfo(pkg, info.activityInfo.applicationInfo.loadLabel(pm).toString(), DialogSections.versionOf(packageInfo), !pkg.equals("ginlemon.iconpackstudio.exported"), false, false));
                }
            }
        }
        LinkedHashMap<String, IconPackInfo> byLabel = new LinkedHashMap<>();
        packs.values().stream().sorted(Comparator.comparing(pack -> pack.label)).forEach(pack -> byLabel.put(pack.packageName, pack));
        return byLabel;
    }
}
