package app.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.content.ContextCompat;

/**
 * The app's permissions: which runtime permissions are granted, whether usage access is on, and
 * the listeners told of each permission result the activities receive.
 */
public class PermissionHolder2 implements PermissionHolder {
    public final Context context;
    /** Told through {@link PermissionListener#onResult} of each permission result. */
    public final CallbackList permissionListeners = new CallbackList();

    public PermissionHolder2(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGranted(String permission) {
        return hasPermission(permission);
    }

    /** Whether the user allowed this app to read the usage statistics. */
    public boolean isEnabled() {
        AppOpsManager appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), this.context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Whether usage access is granted. */
    public boolean hasPermission() {
        return isEnabled();
    }
}
