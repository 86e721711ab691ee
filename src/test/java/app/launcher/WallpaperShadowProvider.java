package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric calls a shadow's @Resetter only through a ShadowProvider (which its annotation
 * processor writes for its own shadows): this one resets WallpaperManagerShadow after each test, so
 * a test's wallpaper, colours listeners and their activities don't reach the next tests, as a
 * finished process's listeners don't stay with the device's wallpaper service.
 */
public class WallpaperShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        WallpaperManagerShadow.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
