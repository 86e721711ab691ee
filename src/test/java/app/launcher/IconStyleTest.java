package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import kotlinx.serialization.SerializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconStyleTest {

    /**
     * A chosen Anycons style is stored as its key, and the stored key reads back to that style. Each style the look
     * page offers, and a theme's style with other options, reads back from its stored key as the same style with its
     * options in their places.
     */
    @Test
    public void everyStyleKeyReadsBack() {
        IconStyle chosen = new MaterialSettings(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.THIN);
        String key = chosen.toSerializedKey();
        assertEquals("~nld.material.dark.thin", key);

        IconStyle stored = IconStyle.parse(key);
        assertTrue(stored instanceof MaterialSettings);
        assertEquals(AnyconsConfig.Material.Shade.DARK, ((MaterialSettings) stored).shade);
        assertEquals(AnyconsConfig.Material.Thickness.THIN, ((MaterialSettings) stored).thickness);
        assertEquals("Material You", stored.getLabel(RuntimeEnvironment.getApplication()));

        for (IconStyle style : AnyconsStylePresets.all()) {
            stored = IconStyle.parse(style.toSerializedKey());
            assertEquals(style.getClass(), stored.getClass());
            assertEquals(style.toSerializedKey(), stored.toSerializedKey());
        }
        for (String other : new String[] {"~nld.outline.no-fill.bold", "~nld.outline-chroma.bold.colorful", "~nld.dots.diamond.colorful", "~nld.sticker.opal"}) {
            assertEquals(other, IconStyle.parse(other).toSerializedKey());
        }
    }

    /** A key naming an option the style does not have is refused, not read as some default. */
    @Test(expected = SerializationException.class)
    public void unknownOptionIsRefused() {
        IconStyle.parse("~nld.outline.fill.heavy");
    }
}
