package app.launcher;

/**
 * What the root settings page hands to its extra page (ExtraPrefScreen), in the order of its constructor.
 */
public final class ExtraPrefArgs {
    public final SettingsContext first;
    public final Object second;

    public ExtraPrefArgs(SettingsContext first, Object second) {
        this.first = first;
        this.second = second;
    }
}
