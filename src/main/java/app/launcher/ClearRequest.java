package app.launcher;

/** A change of the app's language, handed to each {@link LanguageListener}: the new language tag. */
public final class ClearRequest {
    public final String languageTag;

    public ClearRequest(String languageTag) {
        this.languageTag = languageTag;
    }
}
