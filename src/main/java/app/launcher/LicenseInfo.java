package app.launcher;

/**
 * One row of the licences screen: its preference key, the title (library or font), the author
 * (none for fonts) and the licence text shown when the row is expanded.
 */
public final class LicenseInfo {
    public final String key;
    public final String title;
    public final String author;
    public final CharSequence text;

    public LicenseInfo(String key, String title, String author, CharSequence text) {
        this.key = key;
        this.title = title;
        this.author = author;
        this.text = text;
    }
}
