package app.launcher;

/** Told when the app's language changes, so that settings kept in the old language are dropped. */
public interface LanguageListener {
    Object clearLanguage(ClearRequest clearRequest);
}
