/*
 * Holds one wallpaper record as six fields fixed at construction, with value equality, a matching
 * hash and a readable string built from all six.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperEntity {

    public final String type;
    public final String wallpaperId;

    /**
     * The only string field that hashCode allows to be null; a null value then contributes 0.
     */
    public final String cropData;

    public final String data;
    public final int entityId;
    public final int appliedAsFreeTheme;

    public WallpaperEntity(int entityId, String wallpaperId, String type, String data, int appliedAsFreeTheme,
            String cropData) {
        this.entityId    = entityId;
        this.wallpaperId = wallpaperId;
        this.type       = type;
        this.data     = data;
        this.appliedAsFreeTheme    = appliedAsFreeTheme;
        this.cropData     = cropData;
    }

    @Override
    public final boolean equals(Object object) {
        // The same-instance check returns early before any field is compared.
        if (this == object) {
            return true;
        }
        if (!(object instanceof WallpaperEntity)) {
            return false;
        }
        WallpaperEntity that = (WallpaperEntity) object;
        // Two entities are equal only when entityId, appliedAsFreeTheme and every string field
        // match; the string fields are compared through Intrinsics.areEqual.
        return this.entityId == that.entityId
                && Intrinsics.areEqual(this.wallpaperId, that.wallpaperId)
                && Intrinsics.areEqual(this.type,            that.type)
                && Intrinsics.areEqual(this.data,          that.data)
                && this.appliedAsFreeTheme == that.appliedAsFreeTheme
                && Intrinsics.areEqual(this.cropData,          that.cropData);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals compares them, so
        // equal entities hash alike; with entityId 2 the next step gives (wallpaperId.hashCode() +
        // 62) * 31.
        int hash = Integer.hashCode(this.entityId);
        // Calls hashCode directly on wallpaperId, type and data, so these must be non-null when
        // hashing.
        hash = (this.wallpaperId.hashCode() + hash * 31) * 31;
        hash = (this.type.hashCode() + hash) * 31;
        hash = (this.data.hashCode() + hash) * 31;
        // appliedAsFreeTheme is added as its raw int value.
        int result = (hash + this.appliedAsFreeTheme) * 31;
        String cropData = this.cropData;
        return result + (cropData == null ? 0 : cropData.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text like WallpaperEntity(entityId=1, wallpaperId=..., cropData=null); null
        // strings print as null.
        StringBuilder sb = new StringBuilder("WallpaperEntity(entityId=");
        sb.append(this.entityId);
        sb.append(", wallpaperId=");
        sb.append(this.wallpaperId);
        sb.append(", type=");
        sb.append(this.type).append(", data=")
                .append(this.data).append(", appliedAsFreeTheme=");
        sb.append(this.appliedAsFreeTheme);
        sb.append(", cropData=");
        sb.append(this.cropData);
        sb.append(")");
        return sb.toString();
    }
}
