/*
 * Resolves one typed configuration flag lazily and caches it per global generation. getValue
 * recomputes only when sGeneration has moved past this instance's lastGeneration. It first looks
 * in an override map from the FlagStore supplied through sInitializer, then in a content
 * provider's cached settings, then in a GservicesTask lookup, and finally falls back to
 * defaultValue. convert turns raw strings into the type chosen by valueType. sInitializer and
 * sGeneration are shared by every instance, so one increment of the counter invalidates every
 * cached flag at its next read.
 */
package app.launcher;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlagProperty {
    /**
     * Must be set before any getValue call, which checks it with Checks.checkState. It supplies
     * the context and an optional provider of the override store.
     */
    public static volatile FlagInitializer sInitializer;
    public static final Object sLock = new Object();
    /**
     * Shared invalidation counter starting at 0. Raising it makes each instance recompute on its
     * next read.
     */
    public static final AtomicInteger sGeneration = new AtomicInteger();
    public final int valueType;
    public final Object defaultValue;
    public final String flagName;
    public final JsonWriter spec;
    public volatile Object cachedValue;
    /**
     * Starts at -1 so the first read, with sGeneration at 0, computes because -1 < 0.
     */
    public volatile int lastGeneration = -1;

    static {
        new AtomicReference<>();
    }

    public FlagProperty(JsonWriter spec, String flagName, Object defaultValue, int valueType) {
        this.valueType = valueType;

        // A provider URI in spec.out is required up front. getValue reads it again as the key for
        // both the override map and the content provider.
        if ((Uri) spec.out == null) {
            throw new IllegalArgumentException(
                    "Must pass a valid SharedPreferences file name or ContentProvider URI");
        }

        this.spec = spec;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
    }


    public final Object getValue() {
        int was = sGeneration.get();

        // Double-checked: the unlocked test skips the lock while the cache is current. The repeat
        // inside the lock keeps two threads that both saw a stale generation from recomputing
        // twice.
        if (this.lastGeneration < was) {
            synchronized (this) {
                if (this.lastGeneration < was) {
                    FlagInitializer initializer = sInitializer;
                    com.google.common.base.Optional host = com.google.common.base.Optional.absent();
                    Object gservicesValue = null;

                    String flagOverrideValue = null;
                    // The override map is found by the URI's string form, then the flag name is
                    // looked up in it. Either lookup may miss, which leaves flagOverrideValue
                    // null.
                    if (initializer != null && initializer.provider != null) {
                        host = (com.google.common.base.Optional) initializer.provider.get();
                        if (host.isPresent()) {
                            FlagStore store = (FlagStore) host.get();
                            Uri phenotypeUri = (Uri) this.spec.out;
                            String phenotypeFlagName = this.flagName;
                            ArrayMap flagMap = null;
                            if (phenotypeUri != null) {
                                flagMap = (ArrayMap) store.flagMaps.get(phenotypeUri.toString());
                            }
                            if (flagMap != null) {
                                flagOverrideValue = (String) flagMap.get("".concat(phenotypeFlagName));
                            }
                        }
                    }
                    Checks.checkState("Must call PhenotypeFlagInitializer.maybeInit() first",
                            initializer != null);

                    Uri providerUri = (Uri) this.spec.out;
                    if (providerUri == null) {
                        // Flags without a content provider URI are not supported.
                        Context context = initializer.context;
                        throw null;
                    }

                    ProviderFlags flags;
                    // Provider values are read only when the provider is available. An unparsable
                    // string becomes null through convert and counts as missing.
                    if (ProviderAvailability.isAvailable(initializer.context, providerUri)) {
                        flags = ProviderFlags.getInstance(initializer.context.getContentResolver(), providerUri, ProviderColumns.KEY);
                    } else {
                        flags = null;
                    }

                    Object phenotypeFlagValue;
                    if (flags != null) {
                        String str2 = this.flagName;
                        String string = (String) flags.getCachedSettings().get(str2);
                        if (string != null) {
                            phenotypeFlagValue = convert(string);
                        } else {
                            phenotypeFlagValue = null;
                        }
                    } else {
                        phenotypeFlagValue = null;
                    }

                    if (phenotypeFlagValue == null) {
                        // The GservicesTask fallback is consulted only when spec.needsSeparator is
                        // false. Otherwise a missing provider value goes straight to defaultValue.
                        if (!this.spec.needsSeparator) {
                            SettingsObserver observer = SettingsObserver.getInstance(initializer.context);
                            String gservicesFlagName = flagName;
                            Context context = (Context) observer.context;
                            String gservicesFlagValue;
                            // Skips the lookup when there is no context, or when the user is
                            // unlocked but storage is not ready.
                            if (context != null && (!UserStateUtil.isUserUnlocked() || UserStateUtil.isStorageReady(context))) {
                                try {
                                    GservicesTask task = new GservicesTask(observer, gservicesFlagName);
                                    Object result;
                                    try {
                                        // On a SecurityException the task is retried with the
                                        // binder calling identity cleared, so it runs as this
                                        // process. The finally block restores the caller's
                                        // identity even if the retry throws.
                                        result = task.execute();
                                    } catch (SecurityException e) {
                                        long token = Binder.clearCallingIdentity();
                                        try {
                                            result = task.execute();
                                        } finally {
                                            Binder.restoreCallingIdentity(token);
                                        }
                                    }
                                    gservicesFlagValue = (String) result;
                                } catch (IllegalStateException | SecurityException | NullPointerException e2) {
                                    "Unable to read GServices for: ".concat(gservicesFlagName);
                                    gservicesFlagValue = null;
                                }
                            } else {
                                gservicesFlagValue = null;
                            }

                            if (gservicesFlagValue != null) {
                                gservicesValue = convert(gservicesFlagValue);
                            }
                        }

                        if (gservicesValue == null) {
                            phenotypeFlagValue = this.defaultValue;
                        } else {
                            phenotypeFlagValue = gservicesValue;
                        }
                    }

                    // Whenever the store is present, its override map decides the result and
                    // replaces the provider and GservicesTask values. A found entry is converted;
                    // otherwise defaultValue is used even if an earlier source had a value.
                    if (host.isPresent()) {
                        if (flagOverrideValue == null) {
                            phenotypeFlagValue = this.defaultValue;
                        } else {
                            phenotypeFlagValue = convert(flagOverrideValue);
                        }
                    }

                    // Both fields are volatile and cachedValue is written first. A reader whose
                    // unlocked check sees the new generation therefore also sees the new value.
                    cachedValue = phenotypeFlagValue;
                    lastGeneration = was;
                }
            }
        }

        return cachedValue;
    }

    /**
     * Converts a raw value by valueType: 0 gives Long, 1 Boolean, 2 Double, anything else String.
     * Parse failures return null instead of throwing, so getValue treats that source as empty.
     * Value must be non-null for types 0 to 2, since its toString is called on failure.
     */
    public final Object convert(Object value) {
        switch (valueType) {
            case 0: {
                if (value instanceof Long) {
                    return (Long) value;
                }

                if (value instanceof String) {
                    try {
                        // Example: "42" gives 42L, while "4.2" or "abc" fail to parse and return
                        // null.
                        return Long.parseLong((String) value);
                    } catch (NumberFormatException ignored) {
                    }
                }

                // Bad value: falls back to null.
                String str = value.toString();
                int capacity = flagName.length() + 25;
                int length = str.length();
                new StringBuilder(capacity + length);
                return null;
            }

            case 1: {
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }

                if (value instanceof String) {
                    String str = (String) value;
                    // Strings are matched whole against the two patterns, and one matching neither
                    // returns null.
                    if (BooleanPatterns.TRUE_PATTERN.matcher(str).matches()) {
                        return true;
                    }

                    if (BooleanPatterns.FALSE_PATTERN.matcher(str).matches()) {
                        return false;
                    }
                }

                // Bad value: falls back to null.
                String str = value.toString();
                int capacity = flagName.length() + 28;
                int length = str.length();
                new StringBuilder(capacity + length);
                return null;
            }

            case 2: {
                if (value instanceof Double) {
                    return (Double) value;
                }

                if (value instanceof Float) {
                    // A Float is widened so non-null results for this type are always Double.
                    return ((Float) value).doubleValue();
                }

                if (value instanceof String) {
                    try {
                        return Double.parseDouble((String) value);
                    } catch (NumberFormatException ignored) {
                    }
                }

                // Bad value: falls back to null.
                String str = value.toString();
                int capacity = flagName.length() + 27;
                int length = str.length();
                new StringBuilder(capacity + length);
                return null;
            }

            default:
                // Any non-String value, such as a Long, yields null here rather than its text.
                if (value instanceof String) {
                    return (String) value;
                }

                return null;
        }
    }
}
