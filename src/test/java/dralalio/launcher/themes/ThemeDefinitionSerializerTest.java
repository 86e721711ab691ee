/*
 * Round-trips a theme through the default kotlinx JSON codec with its generated serializer, then
 * checks the decoded copy equals the original.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;

import app.launcher.ClipShape;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** A theme is stored as JSON and read back: wallpaper, font and settings go through their lazy serializers. */
public class ThemeDefinitionSerializerTest {
    @Test
    public void themeSurvivesJsonRoundTrip() {
        ThemeDefinition theme = new ThemeDefinition("autumn",
                new ThemeWallpaper.WallpaperCollection("nature", "leaves", null), "orange", "anycons_round",
                "46A6413A-885C-4622-8A9D-757B7920C2A5", ThemeFont.Pro.INSTANCE,
                new ThemeSettings(0.25f, 56, ClipShape.SQUIRCLE, 0), true);

        String json = Json.Default.encodeToString(ThemeDefinition.$serializer.INSTANCE, theme);
        // From Java the generic decode result arrives erased, hence the cast.
        ThemeDefinition read = (ThemeDefinition) Json.Default.decodeFromString(ThemeDefinition.$serializer.INSTANCE, json);

        assertEquals(theme, read);
        // No path is passed in: for collection "nature" and name "leaves" the decoded wallpaper
        // must yield files/nature/leaves.webp.
        assertEquals("files/nature/leaves.webp", ((ThemeWallpaper.WallpaperCollection) read.wallpaper).getPath());
    }
}
