package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sheet of a home widget's layout rows (two columns, replace clock, fill screen width): titled
 * with the row, its OK button writes the layout setting the row names. mode 0 turns two widget
 * columns on, 1 puts the widget in the clock's place, 2 turns two columns off so the widget fills
 * the screen's width.
 */
public final class PreferenceToggleTask implements Function1 {
    public static final String KEY_TWO_COLUMNS = "dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN";
    public static final String KEY_SWAP_CLOCK_WITH_WIDGET = "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET";

    public final SharedPreferences preferences;
    public final int mode;

    public PreferenceToggleTask(SharedPreferences preferences, int mode) {
        this.preferences = preferences;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        Context context = builder.context;
        int title;
        String key;
        boolean value;
        switch (this.mode) {
            case 0:
                title = R.string.app_options_widget_two_columns;
                key = KEY_TWO_COLUMNS;
                value = true;
                break;
            case 1:
                title = R.string.widget_replace_clock;
                key = KEY_SWAP_CLOCK_WITH_WIDGET;
                value = true;
                break;
            case 2:
                title = R.string.app_options_widget_fill_screen;
                key = KEY_TWO_COLUMNS;
                value = false;
                break;
            default:
                throw new SwitchCaseException(this.mode);
        }
        builder.setTitle(context.getText(title));
        SharedPreferences preferences = this.preferences;
        Function1 apply = dialog -> {
            preferences.edit().putBoolean(key, value).apply();
            return Unit.INSTANCE;
        };
        DialogUtils.setTitleAndOptions(builder, context.getText(R.string.button_okay), null, false, false, apply, 26);
        return Unit.INSTANCE;
    }
}
