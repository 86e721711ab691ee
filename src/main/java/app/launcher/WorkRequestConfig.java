/*
 * Fills a configuration with defaults in its only constructor. It builds three ProviderFactory2
 * instances from the context with arguments 1, 2 and 3, and a MediaSourceFactoryCache around the
 * given DASH factory. It also takes a looper from the calling thread and sets fixed timing,
 * backoff and network values. All fields are final except dirty and preloadQueue, so only those
 * two can change after construction.
 */
package app.launcher;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.dash.DashMediaSource;

import java.util.Objects;

public final class WorkRequestConfig {
    public final Context context;
    public final ProviderFactory2 providerFactory;
    public final ProviderFactory2 dataLoader;
    public final SharedInstance2 priority;
    public final NetworkType networkType;
    public final NetworkRequirement networkRequirement;
    public final BackoffPolicy backoffPolicy;
    public final long initialDelayMs;
    public final long maxDelayMs;
    public final boolean keepAlive;
    public final BackoffMode backoffType;
    public final String tag;
    public final Looper looper;
    public final boolean enabled;
    public final int parallelism;
    public final int sortOrder;

    public boolean dirty;
    public HostReference preloadQueue;
    public final MediaSourceFactoryCache mediaSourceFactory;

    public WorkRequestConfig(Context context, DashMediaSource.Factory factory) {
        ProviderFactory2 provider = new ProviderFactory2(context, 1);
        MediaSourceFactoryCache factoryCache = new MediaSourceFactoryCache(20, factory);
        ProviderFactory2 queueProvider = new ProviderFactory2(context, 2);
        ProviderFactory2 loaderProvider = new ProviderFactory2(context, 3);

        // The null check runs after context has already been handed to the three ProviderFactory2
        // constructors above.
        Objects.requireNonNull(context);
        this.context = context;
        this.providerFactory = provider;
        this.mediaSourceFactory = factoryCache;
        this.preloadQueue = queueProvider;
        this.dataLoader = loaderProvider;
        // value unused; the read only touches TimeUtils
        String timeName = TimeUtils.name;
        Looper myLooper = Looper.myLooper();
        // When the constructing thread has no looper, such as a plain worker thread, the main
        // looper is used instead.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.priority = SharedInstance2.INSTANCE;
        this.parallelism = 1;
        this.enabled = true;
        this.networkType = NetworkType.ANY;
        this.networkRequirement = NetworkRequirement.NONE;
        // The backoff bounds are converted by TimeUtils.toMillis, while initialDelayMs and
        // maxDelayMs below are stored as given.
        long millis = TimeUtils.toMillis(20L);
        long millis2 = TimeUtils.toMillis(500L);
        this.backoffPolicy = new BackoffPolicy(millis, millis2);
        this.backoffType = BackoffMode.DEFAULT;
        this.initialDelayMs = 500L;
        this.maxDelayMs = 2000L;
        this.keepAlive = true;
        this.tag = "";
        this.sortOrder = -1000;
        new TaskStarter();
    }
}
