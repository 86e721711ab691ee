/*
 * Immutable holder that passes four collaborators together: a host, a navigator, database access
 * and a terms-acceptance manager.
 */
package app.launcher;

public final class ComponentParams {
    public final BreakerHost host;
    public final DatabaseAccess database;
    public final ScreenNavigator adapter;
    public final TermsAcceptanceManager kind;

    public ComponentParams(BreakerHost host, ScreenNavigator adapter, DatabaseAccess database, TermsAcceptanceManager kind) {
        this.host = host;
        this.adapter = adapter;
        this.database = database;
        this.kind = kind;
    }
}
