package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The look page's background colour mode dialog (ActionDispatcher's kind 4, moved word for word):
 * the modes the colour mode source labels, the current one selected, and the black-as-dark option.
 * When it closes, the checked mode becomes the theme's dark background mode and the option's state
 * is stored as the black dark theme.
 */
public final class BackgroundModeDialog implements Function1 {
    public final LookPreferences owner;

    public BackgroundModeDialog(LookPreferences owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        Object data = this.owner.themeContext;
        ThemeManager theme = (ThemeManager) ((ColorModeSource) data).theme;
        int idx = theme.getDarkModeStrategy();
        ((DialogBuilder) receiver).onSelect = (Function3<Object, Object, Object, Object>) (dialog, answer, values) -> {
            // The modes are the values 0 to 3; the black-as-dark option's value is -1.
            for (Object value : (List) values) {
                if ((Integer) value >= 0) {
                    theme.setDarkModeStrategy((Integer) value);
                }
            }
            boolean black = ((List) values).contains(-1);
            boolean blackChanged = black != theme.getUseBlackAsDarkTheme();
            theme.setUseBlackAsDarkTheme(black);
            PreferenceUtils.putBoolean(this.owner.prefs, "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", black);
            if (blackChanged) {
                // The open activities (the home behind the settings) take the black background, or leave it, once they show.
                ((ActivityHost) org.koin.java.KoinJavaComponent.get(ActivityHost.class)).refresh(theme.scope);
            }
            return Unit.INSTANCE;
        };
        {
            ColorModeSource backgroundColorTheme = (ColorModeSource) data;
            DialogBuilder d = (DialogBuilder) receiver;
            Context context4 = d.context;
            d.setTitle(context4.getText(R.string.pref_background_color_mode), null);
            CharSequence title2 = backgroundColorTheme.getLabel(0);
            DialogUtils.addCheckboxItem(d, 0, title2, null, null, null, null, false, false, null, null, 1020);
            // The hybrid option with id 3 is listed only when the feature flag is on;
            // items appear in the order default, hybrid, 2, 1.
            if (FeatureFlags.hybridEnabled) {
                title2 = context4.getText(R.string.background_color_hybrid);
                DialogUtils.addCheckboxItem(d, 3, title2, null, null, null, null, false, false, null, null, 1020);
            }
            title2 = backgroundColorTheme.getLabel(2);
            DialogUtils.addCheckboxItem(d, 2, title2, null, null, null, null, false, false, null, null, 1020);
            title2 = backgroundColorTheme.getLabel(1);
            DialogUtils.addCheckboxItem(d, 1, title2, null, null, null, null, false, false, null, null, 1020);
            // Selection is applied after all items are added, so idx must match one of
            // the ids 0, 1, 2 or 3 used above.
            d.setSelected(idx);
            DialogUtils.addTextWithOptions(d, -1,
                    context4.getText(R.string.pref_use_black_as_dark_theme),
                    context4.getText(R.string.pref_use_black_as_dark_theme_summary), null, null,
                    ((dralalio.launcher.theming.ThemeManager) backgroundColorTheme.theme).getUseBlackAsDarkTheme(),
                    440);
            return unit;
        }
    }
}
