/*
 * Builds a media store from an encoder, a memory cache and a disk cache kept under the app cache's
 * "media" folder. It then starts a coroutine in the given scope during construction.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.io.File;
import kotlinx.coroutines.BuildersKt;

public final class MediaCache {
    public final Context context;
    public final AlertContext store;
    public MemoryCache memoryCache;

    public MediaCache(Context context, CoroutineScope coroutineScope, SourceFactory sourceFactory) {
        this.context = context;
        // The store holds this same cache object, so assigning a new object to memoryCache later
        // leaves the store's reference unchanged.
        this.memoryCache = new MemoryCache(context, new CacheLimit(3));
        File file = new File(context.getCacheDir(), "media");
        KeyFactory keyFactory = new KeyFactory();
        DiskCache diskCache = new DiskCache(file, keyFactory, sourceFactory);
        AlertContext alertContext = new AlertContext();
        alertContext.encoder = new Encoder();
        alertContext.memory = this.memoryCache;
        alertContext.disk = diskCache;
        this.store = alertContext;
        // The launched coroutine receives this instance, and every field is assigned before this
        // line.
        LaunchDefaults.launch$default(coroutineScope, null, null, new OnboardingCoroutineOrphans(this, null, 25), 3, null);
    }
}
