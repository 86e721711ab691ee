package app.launcher;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;

/** Builds, on first use, an LRU cache holding at most maxSize entries. */
public final class CacheInitializer implements Function0 {
    public final int maxSize;

    public CacheInitializer(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final Object invoke() {
        return new LruCache(this.maxSize);
    }
}
