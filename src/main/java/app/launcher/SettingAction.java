package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManager;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;

/**
 * An action of the home-widget settings dialogs (run with the dialog and the tapped view), by kind.
 * 1: opens the settings. 3: opens the clock style picker. 5 and 8: the calendar filter rows open
 * the calendar filter page; 9: the calendar row opens the calendar page. 7: asks the system to
 * uninstall this app. 0: the favorites are picked on the home list's app selection screen, the
 * most-used apps suggested first. 6: writes to support as the help page's mail button does
 * (SupportMailer). 2: the battery dialog's preview shows the home's clock: the clock tile of the
 * current at-a-glance style bound with the home's clock state (CalendarWidget) and the theme's
 * palette, as the style picker binds its cards. 4: moves the clock as the "Move home widget" row
 * does (WidgetAction 1).
 */
public final class SettingAction implements Function2<Object, Object, Object> {
    public final SurveyStepTwentyOne host;
    public final int kind;

    public SettingAction(SurveyStepTwentyOne host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        Context context = ((DialogBuilder) dialog).context;
        switch (this.kind) {
            case 0: {
                BatchStore store = (BatchStore) this.host.batchStore;
                this.host.navigator.setScreen(new PickedAppsScreen(store.favorites, new CategoryItem(0, context.getString(R.string.app_options_edit_favorites), 0),
                        app -> store.cache.contains(app), ((TaskHandler) KoinJavaComponent.get(TaskHandler.class)).usageEnabled));
                // The row keeps the sheet open (its mask's 0x80): the sheet closes onto the picker it put on the home list.
                ((DialogBuilder) dialog).dismiss();
                break;
            }
            case 1:
                AndroidCompat.startActivityOrShowError(new Intent(context, SettingsActivity.class), context, (View) view);
                break;
            case 2:
                GlanceStylesAdapterKt.bindPreview((ViewGroup) view, this.host.coroutineScope,
                        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).currentStyle.getValue(),
                        (TextSource) KoinJavaComponent.get(TextSource.class), (CalendarWidget) KoinJavaComponent.get(CalendarWidget.class),
                        PaletteRoleFactory.create(((ThemeManager) KoinJavaComponent.get(ThemeManager.class)).getThemeColors().getValue().seed));
                break;
            case 3:
                SurveyStepTwentyOne.bind((View) view);
                break;
            case 4:
                CoreUtils.bindValue(this.host.scope, this.host.contentFactory.createCoordinator(this.host.navigator));
                break;
            case 5:
            case 8:
                this.host.scope.post(new SettingsPageBuilder(this.host, 0));
                break;
            case 7:
                Intent uninstall = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", context.getPackageName(), null));
                AndroidCompat.startActivityOrShowError(uninstall, context, (View) view);
                break;
            case 6:
                this.host.supportMailer.launchEmailIntent(context, context.getString(R.string.mail_subject, "1.15.15"), "", (View) view);
                break;
            case 9:
                this.host.scope.post(new SettingsPageBuilder(this.host, 3));
                break;
            default:
                throw new IllegalStateException("No home-widget settings action of kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
