package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept in SharedPreferences under one key, read and written through this object, also as
 * a Kotlin property delegate. Its type follows the default (Boolean, Integer, Long, Float, String,
 * string set); with no default the stored value is returned as it is, and null when the key is
 * unset. Writing null removes the key. Listeners are told of every change of the key, whoever
 * writes it. A property made on another one (its source) reads and writes through that one and
 * adds its change action to the source's listeners. mask is kept as the callers pass it.
 */
public class PreferenceProperty<T> implements ReadWriteProperty<Object, T>, SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;
    public final PreferenceProperty<T> source;
    private final ArrayList<Object> listeners = new ArrayList<>();

    public PreferenceProperty(SharedPreferences preferences, String key, T defaultValue, int mask) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = null;
    }

    public PreferenceProperty(SharedPreferences preferences, String key, T defaultValue) {
        this(preferences, key, defaultValue, 0);
    }

    public PreferenceProperty(PreferenceProperty<T> source, Object onChange) {
        this.preferences = source.preferences;
        this.key = source.key;
        this.defaultValue = source.defaultValue;
        this.source = source;
        if (onChange != null) {
            source.addListener(onChange);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        if (this.source != null) {
            return this.source.getValue();
        }
        Object value;
        T fallback = this.defaultValue;
        if (fallback instanceof Boolean) {
            value = this.preferences.getBoolean(this.key, (Boolean) fallback);
        } else if (fallback instanceof Integer) {
            value = this.preferences.getInt(this.key, (Integer) fallback);
        } else if (fallback instanceof Long) {
            value = this.preferences.getLong(this.key, (Long) fallback);
        } else if (fallback instanceof Float) {
            value = this.preferences.getFloat(this.key, (Float) fallback);
        } else if (fallback instanceof String) {
            value = this.preferences.getString(this.key, (String) fallback);
        } else if (fallback instanceof Set) {
            value = this.preferences.getStringSet(this.key, (Set<String>) fallback);
        } else {
            value = this.preferences.getAll().get(this.key);
        }
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        if (this.source != null) {
            this.source.setValue(value);
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value == null) {
            editor.remove(this.key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(this.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(this.key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(this.key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(this.key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(this.key, (Set<String>) value);
        } else {
            editor.putString(this.key, value.toString());
        }
        editor.apply();
    }

    public final T get() {
        return getValue();
    }

    public final T read() {
        return getValue();
    }

    public final void set(T value) {
        setValue(value);
    }

    @Override
    public final T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        setValue(value);
    }

    /** listener (a function of the new value, a function of nothing or a Runnable) is told of each later change. */
    public final void addListener(Object listener) {
        if (this.listeners.isEmpty()) {
            this.preferences.registerOnSharedPreferenceChangeListener(this);
        }
        this.listeners.add(listener);
    }

    public final void addListener(Function1<? super T, Unit> listener) {
        addListener((Object) listener);
    }

    public final void observe(Object listener) {
        addListener(listener);
    }

    public final void removeListener(Object listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        if (!this.key.equals(changedKey)) {
            return;
        }
        T value = getValue();
        for (Object listener : new ArrayList<>(this.listeners)) {
            if (listener instanceof Function1) {
                ((Function1<Object, Object>) listener).invoke(value);
            } else if (listener instanceof Function0) {
                ((Function0<Object>) listener).invoke();
            } else if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
