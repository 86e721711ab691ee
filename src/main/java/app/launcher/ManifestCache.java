/*
 * Pairs a wallpaper collection manifest with the wall-clock time at which it was wrapped. The
 * constructor stamps that time itself, so each instance records its own creation moment. Equality
 * and hashing cover both fields, so two wrappers of the same manifest made in different
 * milliseconds are not equal.
 */
package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestCache {

    public final WallpaperCollectionManifest manifest;
    public final long timestamp;

    public static final ManifestCacheFactory Companion = new ManifestCacheFactory();

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof ManifestCache)) {
            return false;
        } else {
            ManifestCache to = (ManifestCache)object;
            if(!Intrinsics.areEqual(this.manifest, to.manifest)) {
                return false;
            } else {
                return this.timestamp == to.timestamp;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does, then combines it with the manifest hash.
        return this.manifest.hashCode() * 31 + ((int)(this.timestamp ^ this.timestamp >>> 32));
    }

    @Override
    public final String toString() {
        return "ManifestCache(manifest=" + this.manifest + ", timestamp=" + this.timestamp + ")";
    }

    public ManifestCache(WallpaperCollectionManifest manifest) {
        // The time is read here in milliseconds since the epoch, and callers have no way to supply
        // it.
        long timestamp = System.currentTimeMillis();
        this.manifest = manifest;
        this.timestamp = timestamp;
    }

}
