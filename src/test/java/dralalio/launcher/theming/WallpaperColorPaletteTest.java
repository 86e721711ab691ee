/*
 * Encodes a palette with the default kotlinx.serialization Json and the palette's generated
 * serializer, decodes it back, and checks that the result is equal and keeps a null secondary
 * colour.
 */
package dralalio.launcher.theming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** ThemeManager keeps the wallpaper's colours as JSON through the palette's own serializer. */
public class WallpaperColorPaletteTest {
    @Test
    public void storedPaletteReadsBack() {
        WallpaperColorPalette palette = new WallpaperColorPalette(0xFF112233, null, 0xFF445566, 4);
        String json = Json.Default.encodeToString(WallpaperColorPalette.Companion.serializer(), palette);
        WallpaperColorPalette read = (WallpaperColorPalette) Json.Default.decodeFromString(WallpaperColorPalette.Companion.serializer(), json);
        assertEquals(palette, read);
        assertNull(read.secondaryColor);
        // The expected value is boxed so that assertEquals compares it with the nullable tertiary
        // colour as objects.
        assertEquals(Integer.valueOf(0xFF445566), read.tertiaryColor);
    }
}
