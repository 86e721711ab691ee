/*
 * Checked exception whose message and cause both go straight to Exception's constructor.
 */
package dralalio.launcher.item_info;

public final class CustomLauncherAppsImpl$queryAllAppActivities$1$QueryAppsException extends Exception {
    public CustomLauncherAppsImpl$queryAllAppActivities$1$QueryAppsException(String str, Throwable th) {
        super(str, th);
    }
}
