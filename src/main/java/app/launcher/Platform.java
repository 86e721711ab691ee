package app.launcher;

import android.os.Build;

/** Platform features the player card checks: ImageDecoder (API 28) and MediaDescription.getMediaUri (API 23). */
public final class Platform {
    public static final boolean supportsImageDecoder = Build.VERSION.SDK_INT >= 28;
    public static final boolean supportsMediaUri = Build.VERSION.SDK_INT >= 23;

    private Platform() {
    }
}
