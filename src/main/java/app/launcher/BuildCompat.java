package app.launcher;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

abstract public class BuildCompat {

  // Reads the SDK extension versions as soon as the class is loaded.
  static {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(30);
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(31);
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(33);
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(1000000);
    }
  }

  /**
   * Whether the SDK is at least 15, or a pre-release SDK that is on 15 or greater.
   *
   * @return Whether the current SDK is at least 15.
   */
  public static final boolean isAtLeast15() {
    int sdkInt = Build.VERSION.SDK_INT;
    String codeName = Build.VERSION.CODENAME;
    // API 35 and above always counts as 15.
    if (sdkInt >= 35) {
      return true;
    }

    // A preview build reports a codename other than REL. On API 34 it counts when that codename
    // sorts at or after VanillaIceCream, ignoring case.
    if (sdkInt >= 34 && !"REL".equals(codeName)) {
      // Locale.ROOT keeps upper-casing the same on every device locale.
      Locale locale = Locale.ROOT;
      if (codeName.toUpperCase(locale).compareTo("VanillaIceCream".toUpperCase(locale)) >= 0) {
        return true;
      }
    }

    return false;
  }

}
