package app.launcher;

/**
 * The item an options sheet was opened for, held by the sheet's actions (rename and the like).
 */
public final class ConfigHolder3 {
    public final Object options;

    public ConfigHolder3(Object options) {
        this.options = options;
    }
}
