/*
 * Holds the settings an image loader is built from: the application context, request defaults,
 * three lazily supplied values (main coroutine context, memory cache, disk cache) and the
 * component registry. Equality, hashing and the text form cover all six fields plus the shared
 * ConfigurationUtil.eventListenerFactory, which is read from a static rather than stored per
 * instance. The text form also reports a logger that is always null.
 */
package app.launcher;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderOptions {

    public final Context application;
    public final RequestDefaults defaults;
    public final LazyValue2 mainCoroutineContextLazy;
    public final LazyValue2 memoryCacheLazy;
    public final LazyValue2 diskCacheLazy;
    public final ImageComponentRegistry componentRegistry;

    public ImageLoaderOptions(Context application, RequestDefaults defaults, LazyValue2 mainCoroutineContextLazy, LazyValue2 memoryCacheLazy, LazyValue2 diskCacheLazy, ImageComponentRegistry componentRegistry) {
        this.application = application;
        this.defaults = defaults;
        this.mainCoroutineContextLazy = mainCoroutineContextLazy;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.componentRegistry = componentRegistry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLoaderOptions)) {
            return false;
        }
        ImageLoaderOptions options = (ImageLoaderOptions) other;
        // The application is compared with Intrinsics.areEqual, which also accepts two nulls; the
        // other fields are compared with their own equals.
        if (!Intrinsics.areEqual(application, options.application) ||
                !defaults.equals(options.defaults) ||
                !mainCoroutineContextLazy.equals(options.mainCoroutineContextLazy) ||
                !memoryCacheLazy.equals(options.memoryCacheLazy) ||
                !diskCacheLazy.equals(options.diskCacheLazy)) {
            return false;
        }
        // The event listener factory is a static value, so it is the same object for both
        // instances being compared.
        final ConfigurationUtil loggerFactory = ConfigurationUtil.eventListenerFactory;
        return loggerFactory.equals(loggerFactory) &&
                componentRegistry.equals(options.componentRegistry);
    }

    @Override
    public final int hashCode() {
        // Each term multiplies the running value by 31 before adding the next field's hash; for
        // field hashes 2 and 5 the first two steps give 31 * 2 + 5 = 67.
        int result = application.hashCode();
        result = 31 * result + defaults.hashCode();
        result = 31 * result + mainCoroutineContextLazy.hashCode();
        result = 31 * result + memoryCacheLazy.hashCode();
        result = 31 * result + diskCacheLazy.hashCode();
        result = 31 * result + ConfigurationUtil.eventListenerFactory.hashCode();
        result = 31 * result + componentRegistry.hashCode();
        // The last step multiplies by 31 and adds nothing, which is the same as adding a zero
        // term.
        return 31 * result;
    }

    @Override
    public final String toString() {
        return "Options(" +
                "application=" + application + ", " +
                "defaults=" + defaults + ", " +
                "mainCoroutineContextLazy=" + mainCoroutineContextLazy + ", " +
                "memoryCacheLazy=" + memoryCacheLazy + ", " +
                "diskCacheLazy=" + diskCacheLazy + ", " +
                "eventListenerFactory=" + ConfigurationUtil.eventListenerFactory + ", " +
                "componentRegistry=" + componentRegistry + ", " +
                "logger=" + null + ")";
    }
}
