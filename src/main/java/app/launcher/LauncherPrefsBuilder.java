/*
 * Fills a DialogBuilder passed to apply with one of two settings screens: the home-widget
 * preference list or the battery preview dialog. Which one is fixed by the constructor used. Both
 * branches read preferences and license state from the shared settings object and give each row an
 * action object holding that same object. Both return Unit so the class can serve as a function
 * value.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import kotlin.Unit;

public final class LauncherPrefsBuilder implements SingleArgFunction {
    /**
     * 0 is set by the constructor taking the flag first and selects the home-widget list. The
     * other constructor sets 1, and any value other than 0 selects the battery dialog.
     */
    public final int mode;
    public final SurveyStepTwentyOne settings;
    public final boolean advancedMode;

    public LauncherPrefsBuilder(SurveyStepTwentyOne settings, boolean advancedMode) {
        mode = 1;
        this.settings = settings;
        this.advancedMode = advancedMode;
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a DialogBuilder in mode 0 and a DialogBuilder otherwise; a mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Cleared before any row is added, so every row in this branch is built with
                // grouped off.
                dialogBuilder.grouped = false;
                SurveyStepTwentyOne settings = this.settings;
                boolean isAdvanced = this.advancedMode;
                Context context = dialogBuilder.context;
                dialogBuilder.addHeader(context.getText(R.string.pref_category_home_widget), null);
                // The hint line appears only in advanced mode. In that mode every icon below is
                // tinted through the builder; otherwise a plain IconSpec with a null second
                // argument is used.
                if (isAdvanced) DialogUtils.addMessage(dialogBuilder, context.getText(R.string.pref_category_home_widget_hint), false, 14);

                DialogUtils.showPositiveDialog(dialogBuilder, "CLOCK_STYLE", context.getText(R.string.clock_style_dialog_title),
                        null, isAdvanced ? dialogBuilder.tintedIcon(R.drawable.ic_ip_act_clock) : new IconSpec(R.drawable.ic_ip_act_clock, null),
                        new ComponentFactory(21, settings), 468);

                DialogUtils.showPositiveDialog(dialogBuilder, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", context.getText(R.string.pref_home_widget_calendar),
                        context.getString(R.string.concatenation_comma, context.getString(R.string.pref_calendar_home_events), context.getString(R.string.pref_show_date)),
                        isAdvanced ? dialogBuilder.tintedIcon(R.drawable.ic_ip_act_calendar) : new IconSpec(R.drawable.ic_ip_act_calendar, null),
                        new SettingAction(settings, 9), 464);

                CharSequence text2 = context.getText(R.string.pref_weather);
                // The summary joins the location and units strings with the comma-separator
                // resource.
                String summary = ErrorLogger.joinStrings(context, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
                Object icon = isAdvanced ? dialogBuilder.tintedIcon(R.drawable.ic_ip_act_sun) : new IconSpec(R.drawable.ic_ip_act_sun, null);
                SettingsAction2 settingsAction2 = new SettingsAction2(settings, 8);
                SharedPreferences sharedPreferences = settings.preferences;
                // The weather row is checked only when the stored flag (default false) is set and
                // the license is pro. A non-pro user sees it off even with the preference saved as
                // true.
                DialogUtils.addTextWithOptions(dialogBuilder, "KEY_WEATHER", text2, summary, icon, settingsAction2,
                        sharedPreferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((SettingsHolder) settings.proStatus).getLicense().isPro, 288);

                DialogUtils.showPositiveDialog(dialogBuilder, "KEY_WIDGETS", context.getText(R.string.pref_custom_widget_add), null,
                        isAdvanced ? dialogBuilder.tintedIcon(R.drawable.ic_ip_act_widget) : new IconSpec(R.drawable.ic_ip_act_widget, null),
                        new WidgetAction(settings, isAdvanced, 0), 468);

                DialogUtils.showPositiveDialog(dialogBuilder, "KEY_MOVE_HOME_WIDGET", context.getText(R.string.pref_move_home_widget), null,
                        isAdvanced ? dialogBuilder.tintedIcon(R.drawable.ic_ip_act_unfold_more) : new IconSpec(R.drawable.ic_ip_act_unfold_more, null),
                        new WidgetAction(settings, isAdvanced, 1), 468);

                // Media access is read once and passed to both the toggle action and the checked
                // state. When it is unavailable the row shows off whatever the stored value
                // (default true).
                boolean mediaAvailable = ((BadgeSetting) settings.mediaAccess).isEnabled();
                DialogUtils.addTextWithOptions(dialogBuilder, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", context.getText(R.string.pref_media_player), context.getText(R.string.pref_media_player_summary), null,
                        new MediaPlayerToggle(mediaAvailable, settings, dialogBuilder), sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && mediaAvailable, 424);

                // Battery follows the weather rule: stored flag default false, and a pro license
                // required.
                DialogUtils.addTextWithOptions(dialogBuilder, "dralalio.launcher.key.SHOW_BATTERY", context.getText(R.string.pref_show_battery), null, null,
                        new SettingsAction2(settings, 0), sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && ((SettingsHolder) settings.proStatus).getLicense().isPro, 300);

                // The favorites, settings-button and promotion rows exist only outside advanced
                // mode, after a divider.
                if (!isAdvanced) {
                    dialogBuilder.addDivider();
                    DialogUtils.showPositiveDialog(dialogBuilder, "KEY_EDIT_FAVORITES", context.getText(R.string.app_options_edit_favorites), null,
                            new IconSpec(R.drawable.ic_ip_act_star, null), new SettingAction(settings, 0), 468);

                    DialogUtils.showPositiveDialog(dialogBuilder, "KEY_SETTINGS_BUTTON", context.getText(R.string.pref_title), null,
                            new IconSpec(R.drawable.ic_ip_act_settings, null), new SettingAction(settings, 1), 468);

                    if (!((SettingsHolder) settings.proStatus).getLicense().isPro) {
                        // The promo row is added only for non-pro licenses; its title and summary
                        // come from the state returned for ProOpenSource.BOTTOM_HSI.
                        PromoText promo = settings.breakerStatus.updateState(ProOpenSource.BOTTOM_HSI, true);
                        DialogUtils.showPositiveDialog(dialogBuilder, "KEY_NIAGARA_PRO", promo.title, promo.summary,
                                new IconSpec(R.drawable.ic_ip_act_niagara_pro, null), new ViewActionLambda(7, promo), 464);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DialogBuilder dialog = (DialogBuilder) obj;
                SurveyStepTwentyOne settings = this.settings;
                boolean isAdvanced = this.advancedMode;
                dialog.setTitle(dialog.context.getText(R.string.pref_show_battery));
                dialog.expanded = true;
                // The dialog is expanded and filled with the preview layout, bound by a
                // SettingAction on the same settings.
                dialog.setContent(R.layout.dialog_content_at_a_glance_preview, new SettingAction(settings, 2));
                ColorSettings proStatus = settings.proStatus;
                BreakerStatus proOffers = settings.breakerStatus;
                SettingsTask listener = new SettingsTask(settings, null, 5);
                // License state, promo status and the advanced flag are handed over together with
                // a SettingsTask listener built on the same settings.
                DialogUtils.updateState(dialog, proStatus, proOffers, isAdvanced, null, listener, 24);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Differs from the other constructor only in argument order and in setting mode 0.
     */
    public LauncherPrefsBuilder(boolean z, SurveyStepTwentyOne settings) {
        mode = 0;
        this.advancedMode = z;
        this.settings = settings;
    }
}
