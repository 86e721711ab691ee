package app.launcher;

/**
 * The secret commands typed in the search field as "/" + name (then "." + each argument, as the
 * run dialog shows them, ActionDispatcher2Orphans 20). Each name is the key of the debug flag the
 * command switches, as the code writes it: the usage breaker's debug mode and the licence flag
 * (their readers, DebugUsageSuspendLambda 2 and 1).
 */
public enum CommandKind {
    DEBUG_USAGE_BREAKER("DEBUG_USAGE_BREAKER", SettingCategory.DEBUG),
    gvSsAw54FS("gvSsAw54FS", SettingCategory.PURCHASE);

    /** The word typed after the "/". */
    public final String name;
    /** What the run dialog says of the command; none of the commands has one in the code. */
    public final String description = null;
    public final SettingCategory category;

    CommandKind(String name, SettingCategory category) {
        this.name = name;
        this.category = category;
    }
}
