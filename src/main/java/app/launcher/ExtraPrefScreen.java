package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The root settings' page between the Pro row and the community page. The one settings-page click
 * no page uses (MultiTask 3) shows a dialog of a page's controller (OnboardingCoroutineOrphans 1,
 * ControllerDialog(controller, 0)), but that controller, its dialog and any key, title or icon of
 * the page stand nowhere in these sources, so the page adds no row: building it hands back the
 * root page as built so far.
 */
public final class ExtraPrefScreen extends BasePrefScreen {
    public final Object dependency;

    public ExtraPrefScreen(SettingsContext settingsContext, Object dependency) {
        super(settingsContext, null);
        this.dependency = dependency;
    }

    @Override
    public final PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        return parent.build();
    }
}
