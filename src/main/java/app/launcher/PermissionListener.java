package app.launcher;

/**
 * Told the answer to each permission of a request.
 */
public interface PermissionListener {
    void onResult(BaseActivity activity, String permission, boolean granted);
}
