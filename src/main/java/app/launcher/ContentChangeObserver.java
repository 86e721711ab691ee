package app.launcher;

import android.database.ContentObserver;

/**
 * Observes a content provider; kind 3 drops the cached flags of a ProviderFlags and tells its
 * change callback.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object owner;

    public ContentChangeObserver(int kind, Object owner) {
        super(null);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ProviderFlags flags = (ProviderFlags) this.owner;
        synchronized (flags.cacheLock) {
            flags.cachedSettings = null;
        }
        if (flags.onChange != null) {
            flags.onChange.run();
        }
    }
}
