/*
 * Lists the groups that settings are sorted into, each with a readable label for display.
 */
package app.launcher;

public enum SettingCategory {
    FUNCTIONAL("Functional (for users)"),
    BETA_FEATURES("Beta features"),
    LEGACY_BEHAVIOR("Legacy behavior"),
    DEBUG("Debugging"),
    PURCHASE("Purchase / Niagara ID"),
    INTERNAL_ONLY("Internal only"),
    DEBUG_VERSION_ONLY("Debug version only"),
    META("Meta");
    
    /**
     * The label is fixed per constant through the constructor.
     */
    public final String label;

    SettingCategory(String str) {
        this.label = str;
    }
}
