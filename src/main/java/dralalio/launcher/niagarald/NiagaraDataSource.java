/*
 * Keeps the twelve values its constructor receives in public final fields and does no work of its
 * own. Whoever holds an instance reads these dependencies straight from the fields, which cannot
 * be reassigned after construction.
 */
package dralalio.launcher.niagarald;

import android.content.Context;
import android.content.SharedPreferences;

import app.launcher.AccountSource;
import app.launcher.CountryChangeListener;
import app.launcher.DataSource;
import app.launcher.DispatcherProvider;
import app.launcher.HttpClientHolder;
import app.launcher.OnboardingManager;
import app.launcher.RemoteConfigStore;
import app.launcher.TokenClient;
import kotlinx.serialization.json.Json;

/**
 * The account backend's data source as the app's module binds it (DefinitionFactory 22): keeps the
 * startup's account service and what it resolves for it.
 */
public final class NiagaraDataSource {
    /**
     * Typed only as Object, so a reader must cast it to the service type it expects before using
     * it.
     */
    public final Object service;
    public final DataSource dataSource;
    public final DispatcherProvider dispatchers;
    public final Json json;
    public final RemoteConfigStore remoteConfig;
    public final Context context;
    public final SharedPreferences preferences;
    public final HttpClientHolder httpClient;
    public final TokenClient tokenClient;
    public final OnboardingManager premiumService;
    public final AccountSource accounts;
    public final CountryChangeListener countryListener;

    /**
     * Copies each argument into the field of the same name without checking it, so a null passed
     * here stays null in that field. Apart from service, which takes any object, the parameters
     * all have different types, so swapping two of the others fails to compile.
     */
    public NiagaraDataSource(Object service, DataSource dataSource, DispatcherProvider dispatchers, Json json, RemoteConfigStore remoteConfig, Context context, SharedPreferences preferences, HttpClientHolder httpClient, TokenClient tokenClient, OnboardingManager premiumService, AccountSource accounts, CountryChangeListener countryListener) {
        this.service = service;
        this.dataSource = dataSource;
        this.dispatchers = dispatchers;
        this.json = json;
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.preferences = preferences;
        this.httpClient = httpClient;
        this.tokenClient = tokenClient;
        this.premiumService = premiumService;
        this.accounts = accounts;
        this.countryListener = countryListener;
    }
}
