package app.launcher;

/**
 * Transliterates text from one script to another.
 */
public interface TransliteratorWrapper {
    String transliterate(String text);
}
