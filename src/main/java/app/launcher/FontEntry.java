package app.launcher;

/**
 * A bundled font as the licences screen lists it: its key, the string of its name, the optional
 * string of its copyright line (shown above the licence) and the string of its licence text.
 */
public final class FontEntry {
    public final String key;
    public final int titleRes;
    public final Integer headerRes;
    public final int licenseRes;

    public FontEntry(String key, int titleRes, Integer headerRes, int licenseRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.headerRes = headerRes;
        this.licenseRes = licenseRes;
    }
}
