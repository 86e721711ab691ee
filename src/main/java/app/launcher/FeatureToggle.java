package app.launcher;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

/**
 * The permission holder the features ask: besides the checks it requests runtime permissions in
 * the shown activity and opens the usage-access settings, and keeps the feature listeners.
 */
public class FeatureToggle extends PermissionHolder2 implements PermissionRequester {
    /** The listeners of the features that depend on a permission. */
    public final CallbackList listeners = new CallbackList();
    public final SharedViewModelImpl activityHost;

    public FeatureToggle(android.content.Context context, SharedViewModelImpl activityHost) {
        super(context);
        this.activityHost = activityHost;
    }

    @Override
    public SharedViewModelImpl getActivityHost() {
        return this.activityHost;
    }

    /** Asks for {@code permission} in the shown activity; the result reaches the permission listeners. */
    public void request(String permission) {
        this.activityHost.post(ref -> {
            android.app.Activity activity = ref.get();
            if (activity != null) {
                activity.requestPermissions(new String[]{permission}, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Opens the usage-access settings unless access is already on; returns whether it is on now.
     * Off the main thread it blocks until the user is back in one of the app's activities, so it
     * answers what the user chose there; on the main thread it answers at once. Where the phone
     * has no usage-access settings, it says so and answers false.
     */
    public boolean requestPermission() {
        if (isEnabled()) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // A phone without the usage-access settings says so, as the app popup's usage stats does; access stays off.
            androidx.core.content.ContextCompat.getMainExecutor(this.context).execute(() ->
                    android.widget.Toast.makeText(this.context, dralalio.launcher.R.string.error_app_not_available, android.widget.Toast.LENGTH_SHORT).show());
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> ((RateActivityHost) this.activityHost).awaitReturn(continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return isEnabled();
    }
}
