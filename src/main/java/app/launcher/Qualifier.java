package app.launcher;

/**
 * What a name is qualified with: the prefix put before it ("prefix.name", see
 * QualifiedNames.qualifiedName) and the settings category the qualifier belongs to; only META
 * qualifiers build qualified names.
 */
public class Qualifier {
    public final SettingCategory category;
    public final String prefix;

    public Qualifier(SettingCategory category, String prefix) {
        this.category = category;
        this.prefix = prefix;
    }
}
