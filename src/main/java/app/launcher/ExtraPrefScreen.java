package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The root settings' page between the Pro row and the community page. Its key, its second
 * dependency and its rows stand nowhere in these sources, so building it throws naming itself.
 */
public final class ExtraPrefScreen extends BasePrefScreen {
    public final Object dependency;

    public ExtraPrefScreen(SettingsContext settingsContext, Object dependency) {
        super(settingsContext, null);
        this.dependency = dependency;
    }

    @Override
    public final PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        throw new UnsupportedOperationException("The root settings' extra page (ExtraPrefScreen) is not in these sources");
    }
}
