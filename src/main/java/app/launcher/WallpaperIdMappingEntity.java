/*
 * Value object linking an Android wallpaper id and a device id to a wallpaper id. Its equality,
 * hashing and text form are all built from those three final fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperIdMappingEntity {

    public final int androidWallpaperId;

    public final String deviceId;

    public final String wallpaperId;

    public WallpaperIdMappingEntity(String deviceId, int androidWallpaperId, String wallpaperId) {
        this.androidWallpaperId = androidWallpaperId;
        this.deviceId = deviceId;
        this.wallpaperId = wallpaperId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the int is compared before the two
        // strings, and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof WallpaperIdMappingEntity)) {
                return false;
            }
            WallpaperIdMappingEntity other = (WallpaperIdMappingEntity) obj;
            if (this.androidWallpaperId != other.androidWallpaperId) {
                return false;
            }
            // The string fields are compared through Intrinsics.areEqual rather than with a plain
            // equals call on the field.
            if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.wallpaperId, other.wallpaperId)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.androidWallpaperId;
        // Combines the fields as ((id * 31) + deviceId hash) * 31 + wallpaperId hash. For example,
        // id 2 with string hashes 5 and 7 gives (62 + 5) * 31 + 7 = 2084. Equal objects share all
        // three fields, so they hash alike.
        return this.wallpaperId.hashCode() + (this.deviceId.hashCode() + i * 31) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as WallpaperIdMappingEntity(androidWallpaperId=3, deviceId=...,
        // wallpaperId=...), with the fields in that order.
        StringBuilder sb = new StringBuilder("WallpaperIdMappingEntity(androidWallpaperId=");
        sb.append(this.androidWallpaperId);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", wallpaperId=");
        return sb.append(this.wallpaperId).append(")").toString();
    }
}
