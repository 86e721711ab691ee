/*
 * Reads typed values from a configuration service taken from the default FirebaseApp, and starts
 * fetches of new values. Each getter reaches getValue directly or through another getter. getValue
 * looks the key up first in the active snapshot and then in the defaults, but returns a value only
 * when it came from the active snapshot. The getters then convert that value, returning null when
 * the key is absent or the conversion fails. fetchRemoteConfig works on its own and hands fetched
 * results to ApplyConfigAction on the IO dispatcher.
 */
package app.launcher;

import com.google.firebase.FirebaseApp;
import kotlinx.serialization.json.Json;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlin.text.StringsKt;

public final class RemoteConfigStore {
    public static final RemoteConfigCompanion Companion = new RemoteConfigCompanion();
    public final Json appContext;
    public final ConfigService configService;
    public final CallbackList callbacks;

    public RemoteConfigStore(Json appContext) {
        this.appContext = appContext;
        // FirebaseApp.getInstance needs the default app to be initialized before this store is
        // built. The service is looked up once here and kept.
        this.configService = ((ConfigProvider) FirebaseApp.getInstance().get(ConfigProvider.class)).getService();
        this.callbacks = new CallbackList();
    }

    public final Integer getInt(String str) {
        Long l = getLong(str);
        if (l != null) {
            // The cast keeps only the low 32 bits, so a value outside the int range wraps; for
            // example, 4294967297 becomes 1.
            return Integer.valueOf((int) l.longValue());
        }
        return null;
    }

    public final Long getLong(String key) {
        RemoteValue remoteValue = getValue(key);
        if (remoteValue == null) {
            return null;
        }
        try {
            int source = remoteValue.source;
            if (source == 0) {
                return 0L;
            }
            // Whitespace is trimmed first, so " 42 " parses to 42. "abc" is rethrown with the
            // value in the message, then caught below, logged and returned as null.
            String value = (source == 0 ? "" : remoteValue.value).trim();
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        } catch (IllegalArgumentException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public final RemoteValue getValue(String key) {
        RemoteSource remoteSource = this.configService.remote;
        ConfigSnapshot configSnapshot = remoteSource.snapshot.get();
        String activeValue;
        if (configSnapshot != null) {
            try {
                activeValue = configSnapshot.json.getString(key);
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        RemoteValue remoteValue;
        if (activeValue != null) {
            ConfigSnapshot configSnapshot2 = remoteSource.snapshot.get();
            if (configSnapshot2 != null) {
                // Listeners are iterated while holding the set's lock. Each notification is handed
                // to the executor rather than run on the caller's thread.
                synchronized (remoteSource.listeners) {
                    for (ConfigListener configListener : (HashSet<ConfigListener>) remoteSource.listeners) {
                        remoteSource.executor.execute(new ListenerNotifier(configListener, key, configSnapshot2, 1));
                    }
                }
            }
            remoteValue = new RemoteValue(activeValue, 2);
        } else {
            ConfigSnapshot configSnapshot3 = remoteSource.defaults.get();
            String defaultValue;
            if (configSnapshot3 != null) {
                try {
                    defaultValue = configSnapshot3.json.getString(key);
                } catch (JSONException e) {
                    defaultValue = null;
                }
            } else {
                defaultValue = null;
            }
            if (defaultValue != null) {
                remoteValue = new RemoteValue(defaultValue, 1);
            } else {
                remoteValue = new RemoteValue("", 0);
            }
        }
        // The default (source 1) and the empty fallback (source 0) are discarded here. A key that
        // is missing from the active snapshot therefore reads as null even when a default exists.
        if (remoteValue.source != 2) {
            return null;
        }
        return remoteValue;
    }

    public final void fetchRemoteConfig(boolean forceRefresh) {
        // The interval passed to FetchTask is 0 when forced, otherwise 43200.
        long fetchInterval = forceRefresh ? 0L : 43200L;
        FetchRequest fetchRequest = this.configService.request;
        // The headers are copied, so adding the fetch-type header leaves fetchRequest.headers
        // unchanged.
        HashMap hashMap = new HashMap(fetchRequest.headers);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        fetchRequest.client.getService().fetch(fetchRequest.url, new FetchTask(fetchRequest, fetchInterval, hashMap)).then(ResultIdentity.INSTANCE, new FetchResultMapper()).then(ExecutorsKt.asExecutor(Dispatchers.getIO()), new ApplyConfigAction(this));
    }

    public final List getStringList(String key) {
        String s = getString(key);
        if (s != null) {
            if (s.length() != 0) {
                // Splits on commas with no limit and no trimming: "a,b" gives [a, b], "a, b" gives
                // [a, " b"], and "a," ends with an empty element.
                return StringsKt.split(s, new String[]{","}, false, 0);
            }
            // An empty string returns EmptyListHolder.INSTANCE instead of being split, since
            // splitting it would give one empty element.
            return EmptyListHolder.INSTANCE;
        }
        return null;
    }

    public final Boolean getBoolean(String str) {
        RemoteValue remoteValue = getValue(str);
        if (remoteValue != null) {
            try {
                // A value that asBoolean rejects with IllegalArgumentException is logged and read
                // as null.
                return Boolean.valueOf(remoteValue.asBoolean());
            } catch (IllegalArgumentException e) {
                ErrorLogger.log(e);
                return null;
            }
        }
        return null;
    }

    public final String getString(String key) {
        RemoteValue remoteValue = getValue(key);
        if (remoteValue != null) {
            if (remoteValue.source == 0) {
                return "";
            }
            return remoteValue.value;
        }
        return null;
    }
}
