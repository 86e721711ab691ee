package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.themes.ThemeDefinition;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the selected theme from the preferences and looks it up among the known themes.
 */
public final class ThemeStore {

  public final SharedPreferences preferences;

  public ThemeStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public final ThemeDefinition loadTheme() {
    // Returns null when no theme was ever saved, and also when the saved id matches no theme in
    // the catalog, so callers must handle both cases the same way.
    String themeId = preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null);
    if (themeId == null) {
      return null;
    }
    for (ThemeDefinition theme : (Iterable<ThemeDefinition>) ThemeCatalog.themes) {
      // The first catalog entry with a matching id wins if ids repeat.
      if (Intrinsics.areEqual(theme.themeId, themeId)) {
        return theme;
      }
    }
    return null;
  }
}
