package app.launcher;

import android.os.Looper;
import android.view.Choreographer;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.shadows.ShadowPausedChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric calls a shadow's @Resetter only through a ShadowProvider (which its annotation
 * processor writes for its own shadows): this one resets WallpaperManagerShadow (and ends media3's
 * frame-release Choreographer) after each test, so
 * a test's wallpaper, colours listeners and their activities don't reach the next tests, as a
 * finished process's listeners don't stay with the device's wallpaper service.
 */
public class WallpaperShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        WallpaperManagerShadow.reset();
        // A media3 player's frame-release Choreographer runs on a thread of its own that outlives its
        // test; Robolectric lets one Choreographer at a time take the vsync it emulates, so that one
        // took the main thread's frames wherever a test pauses them (ShadowChoreographer.setPaused):
        // its receiver is let go and its thread ends with the test.
        Set<Choreographer> choreographers = ReflectionHelpers.getStaticField(ShadowPausedChoreographer.class, "activeChoreographers");
        for (Choreographer choreographer : new ArrayList<>(choreographers)) {
            Looper looper = ReflectionHelpers.getField(choreographer, "mLooper");
            if (looper.getThread().getName().equals("ExoPlayer:FrameReleaseChoreographer")) {
                ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(choreographer, "mDisplayEventReceiver"), "dispose");
                choreographers.remove(choreographer);
                looper.quit();
            }
        }
        // Firebase's default app outlives its test too, and with it the remote config values a test made
        // active (its config component's): it ends with the test, so the next test's application starts
        // its own, with none active, as a fresh install's does.
        FirebaseApp.clearInstancesForTest();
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
