package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * What the launcher opens before its Koin definitions run: the database, the snapshot read from
 * it, the remote config store and the account service. The base module hands each out as a
 * binding of its own (DefinitionFactory 16, 14, 13) and the account data source gets the service
 * (DefinitionFactory 22).
 */
public final class ProviderHolder {
    public final Database transport;
    public final DatabaseSnapshot settings;
    public final RemoteConfigStore repository;
    public final Object service;

    public ProviderHolder(Database transport, DatabaseSnapshot settings, RemoteConfigStore repository, Object service) {
        this.transport = transport;
        this.settings = settings;
        this.repository = repository;
        this.service = service;
    }
}
