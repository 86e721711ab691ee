package app.launcher;

import android.content.Context;

/**
 * Static helpers the shrinker had merged under one name; the serializer ones now call
 * kotlinx.serialization directly, these are the rest.
 */
public final class KeyframeApplier {
    private KeyframeApplier() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission. */
    public static int checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    /** Spreads a hash code over all bits before it is masked into a hash table index. */
    public static int smear(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
