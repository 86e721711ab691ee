package app.launcher;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.core.Version;
import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

/** Detects the sidecar API version and sidecar implementation available to the app. */
public abstract class SidecarSupport {

  /**
   * Returns the parsed sidecar API version, or {@code null} if the sidecar library is missing or
   * reports no version.
   */
  public static Version loadApiVersion() {
    // The sidecar classes may be absent at runtime, which surfaces as NoClassDefFoundError, so the
    // call is guarded.
    try {
      String apiVersionString = SidecarProvider.getApiVersion();
      // An empty or null version string is treated the same as a missing library.
      if (!TextUtils.isEmpty(apiVersionString)) {
        Version.Companion current = Version.Companion;
        return Version.parse(apiVersionString);
      }
    } catch (NoClassDefFoundError | UnsupportedOperationException ex) {
      // sidecar library not available
    }
    return null;
  }

  public static SidecarInterface createSidecar(Context context) {
    // The application context is passed so the sidecar does not hold on to a shorter-lived
    // context.
    return SidecarProvider.getSidecarImpl(context.getApplicationContext());
  }
}
