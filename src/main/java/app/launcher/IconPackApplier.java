package app.launcher;

import android.app.Activity;

/**
 * Applies the icon pack an icon-pack app asked for (ApplyIconPackActivity, LauncherSuspendLambda
 * kind 5): the answer is whether the pack was applied, or the suspension marker until it is known,
 * when the caller's frame (a Continuation, passed as {@code frame}) is resumed with it.
 */
public interface IconPackApplier {
    Object run(IconPackManager manager, String packName, Activity activity, Object frame);
}
