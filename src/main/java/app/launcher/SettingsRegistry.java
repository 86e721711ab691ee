package app.launcher;

/**
 * The weather source the app's definitions hand to the weather settings: it keeps the listeners
 * of the app's language and tells them when it changes.
 */
public final class SettingsRegistry implements WeatherSource {
    public final CallbackList languagePref = new CallbackList();

    /** Tells every language listener, the latest registered first, that the language is now languageTag. */
    public void onLanguageChanged(String languageTag) {
        ClearRequest request = new ClearRequest(languageTag);
        for (int i = this.languagePref.items.size() - 1; i >= 0; i--) {
            ((LanguageListener) this.languagePref.items.get(i)).clearLanguage(request);
        }
    }
}
