/*
 * Static pass-throughs to Locale.toLanguageTag and PowerManager.isPowerSaveMode.
 */
package app.launcher;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemStateUtils {
	public static String toLanguageTag(Locale locale) {
		String tag = locale.toLanguageTag();
		return tag;
	}

	public static boolean isPowerSaveMode(PowerManager pwrManager) {
		return pwrManager.isPowerSaveMode();
	}
}
