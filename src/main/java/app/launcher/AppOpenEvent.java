/*
 * Value object that records which app target was opened, when, and by which kind of open. Equality
 * and hashing use all three fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenEvent {
    public final AppTarget packageUser;
    public final long timestamp;
    public final int type;

    public AppOpenEvent(AppTarget appTarget, long j, int i) {
        this.packageUser = appTarget;
        this.timestamp = j;
        this.type = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events are equal only when the target, the timestamp and the type all match.
        return (obj instanceof AppOpenEvent) && Intrinsics.areEqual(this.packageUser, ((AppOpenEvent) obj).packageUser) && this.timestamp == ((AppOpenEvent) obj).timestamp && this.type == ((AppOpenEvent) obj).type;
    }

    public final int hashCode() {
        int hashCode = this.packageUser.hashCode() * 31;
        // The long timestamp is folded into an int by XORing its high and low 32 bits, as
        // Long.hashCode does. It is then combined in steps of 31 with the target hash and the type
        // term.
        long j = this.timestamp;
        return MessageBuilder.decrement(this.type) + ((hashCode + ((int) (j ^ (j >>> 32)))) * 31);
    }

    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder("AppOpenEvent(packageUser=");
        builder.append(this.packageUser);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", type=");
        int i = this.type;
        str = "null";
        // Type 1 prints APP_LAUNCH, type 2 prints NOTIFICATION_OPEN, and any other value prints
        // the text null.
        builder.append(i != 1 ? i != 2 ? str : "NOTIFICATION_OPEN" : "APP_LAUNCH");
        builder.append(")");
        return builder.toString();
    }
}
