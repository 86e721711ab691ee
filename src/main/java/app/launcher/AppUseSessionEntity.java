/*
 * Immutable record of one app-use session: the app id, start time, duration and time-zone offset
 * in milliseconds. equals compares all four fields, and hashCode mixes the same four, so equal
 * sessions always hash alike.
 */
package app.launcher;

public final class AppUseSessionEntity {
    public final long appId;
    public final long startTimeMillis;
    public final long durationMillis;
    public final int timeZoneOffsetMillis;

    /**
     * The offset comes first here, ahead of the order the fields are declared in, so callers must
     * pass it first.
     */
    public AppUseSessionEntity(int timeZoneOffsetMillis, long appId, long startTimeMillis, long durationMillis) {
        this.appId = appId;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUseSessionEntity)) {
            return false;
        }
        AppUseSessionEntity appUseSessionEntity = (AppUseSessionEntity) obj;
        return this.appId == appUseSessionEntity.appId && this.startTimeMillis == appUseSessionEntity.startTimeMillis && this.durationMillis == appUseSessionEntity.durationMillis && this.timeZoneOffsetMillis == appUseSessionEntity.timeZoneOffsetMillis;
    }

    public final int hashCode() {
        long appId = this.appId;
        // Each long is folded into an int with high bits XOR low bits. Example: appId 1 and the
        // other fields 0 give 31 here, then 961, 29791 and finally 923521.
        int result = ((int) (appId ^ (appId >>> 32)) * 31) + (int) (this.startTimeMillis ^ (this.startTimeMillis >>> 32));
        long durationMillis = this.durationMillis;
        // The trailing multiplication accounts for the constant flags value of 0
        return ((((result * 31) + (int) (durationMillis ^ (durationMillis >>> 32))) * 31) + this.timeZoneOffsetMillis) * 31;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.builderWithLong(this.appId, "AppUseSessionEntity(appId=", ", startTimeMillis=");
        builder.append(this.startTimeMillis);
        builder.append(", durationMillis=");
        builder.append(this.durationMillis);
        builder.append(", timeZoneOffsetMillis=");
        // The final suffix reports a flags value of 0, which the class has no field for.
        return StringBuilderUtils.finishWithInt(builder, this.timeZoneOffsetMillis, ", flags=0)");
    }
}
