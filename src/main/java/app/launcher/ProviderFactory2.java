/*
 * Provides objects bound to one context. get picks by providerId: 0 the audio manager, 1 a new
 * ContextHelper, 2 a new PreferenceStore, and any other id the process-wide TimeoutRegistry, built
 * on first use. create turns an SQLite open-helper configuration into a DatabaseOpenerImpl for the
 * same context and requires a database name.
 */
package app.launcher;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplies context-bound helpers selected by {@code providerId} and opens databases
 * that use the no backup directory.
 */
public final class ProviderFactory2 implements HostReference, ValueSupplier {

    /**
     * Chooses what get returns; it is fixed at construction, so each instance always supplies the
     * same kind of object.
     */
    public final int providerId;

    public ProviderFactory2(Context context, int providerId) {
        this.providerId = providerId;
        this.context = context;
    }

    public final Context context;

    @Override
    public Object get() {
        switch (providerId) {
            case 0:
                return AndroidCompat.getAudioManager(context);
            case 1:
                return new ContextHelper(context);
            case 2:
                return new PreferenceStore(context);
            default:
                Context context = this.context;
                RegistryLock lock = TimeoutRegistry.LOCK;

                TimeoutRegistry timeoutRegistry;
                // Lazily creates the shared registry instance.
                synchronized (TimeoutRegistry.class) {
                    // The null check runs inside the class lock, so concurrent first calls build
                    // the registry once and all receive the same instance.
                    if (TimeoutRegistry.instance == null) {
                        Long l = -9223372036854775807L;
                        // The registry keeps the application context rather than the given one; a
                        // null context stays null.
                        Context context2 = context == null ? null : context.getApplicationContext();
                        HashMap hashMap = new HashMap(8);

                        // Key 0 gets 1000000, and keys 2, 3, 4, 5, 7, 9 and 10 all share one boxed
                        // Long value.
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, l);
                        hashMap.put(3, l);
                        hashMap.put(4, l);
                        hashMap.put(5, l);
                        hashMap.put(10, l);
                        hashMap.put(9, l);
                        hashMap.put(7, l);
                        TimeoutRegistry.instance = new TimeoutRegistry(context2, hashMap);
                    }
                    timeoutRegistry = TimeoutRegistry.instance;
                }
                return timeoutRegistry;
        }
    }

    @Override
    public DatabaseOpener create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        String string = (String) configuration.name;
        ItemTouchCallback recipientFriendlyErrorHandler = (ItemTouchCallback) configuration.callback;

        // A null or empty name is rejected with IllegalArgumentException before any opener is
        // built.
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("Must set a "
                    + "non-null database name to a configuration that uses the "
                    + "no backup directory.");
        }
        String string2 = string;

        return new DatabaseOpenerImpl(context, string2,
                recipientFriendlyErrorHandler, true, true);
    }
}
