/*
 * Checks each preset in ThemeCatalog. ThemeStore must read back the theme whose id is stored, its
 * icon style string must survive a parse and reserialize, and its glance style id must resolve in
 * AtAGlanceStyleRegistry.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import dralalio.launcher.themes.ThemeDefinition;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeCatalogTest {

    /** Each preset theme, once saved, is read back, and the icon style and clock style it applies exist. */
    @Test
    @SuppressWarnings("unchecked")
    public void savedThemeLoadsWithItsIconAndClockStyles() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme-catalog-test", 0);
        AtAGlanceStyleRegistry glanceStyles = new AtAGlanceStyleRegistry();
        for (ThemeDefinition theme : (List<ThemeDefinition>) ThemeCatalog.themes) {
            prefs.edit().putString("dralalio.launcher.key.sbg36J6Xtn", theme.themeId).commit();
            // assertSame: loading must return the catalog's own instance, not an equal copy.
            assertSame(theme, new ThemeStore(prefs).loadTheme());
            assertEquals(theme.anyconsConfig, IconStyle.parse(theme.anyconsConfig).toSerializedKey());
            // The theme id is the failure message, naming the preset that has no such style.
            assertNotNull(theme.themeId, glanceStyles.findStyle(theme.atAGlanceStyleId));
        }
    }
}
