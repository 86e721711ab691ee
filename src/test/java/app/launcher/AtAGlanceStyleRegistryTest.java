/*
 * Checks the at-a-glance style registry. findStyle returns the same instance it holds for a
 * preset's uuid, and returns the default style for a null id or for the default's own uuid. The
 * static putStyle refuses a second style whose uuid is already in the map and leaves the map
 * unchanged.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dralalio.launcher.ataglance.AtAGlanceStylePresets;
import dralalio.launcher.ataglance.NoClockStyle;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtAGlanceStyleRegistryTest {

    /** All stored styles register under distinct ids; a chosen one is found again, no choice is the default. */
    @Test
    public void storedStylesAreFoundByTheirIds() {
        AtAGlanceStyleRegistry registry = new AtAGlanceStyleRegistry();
        // A preset taken from the shared preset list must come back as the very same instance, not
        // an equal copy.
        AtAGlanceStyle preset = (AtAGlanceStyle) AtAGlanceStylePresets.presets.get(2);

        assertSame(preset, registry.findStyle(preset.getUuid()));
        assertSame(registry.defaultStyle, registry.findStyle(null));
        assertSame(registry.defaultStyle, registry.findStyle(registry.defaultStyle.getUuid()));
        assertNull(registry.findStyle("00000000-0000-0000-0000-000000000000"));
    }

    /** A second style under a taken id is refused instead of replacing the first. */
    @Test
    public void aTakenIdIsRefused() {
        LinkedHashMap<String, AtAGlanceStyle> styles = new LinkedHashMap<>();
        NoClockStyle.Serialized first = new NoClockStyle.Serialized();
        AtAGlanceStyleRegistry.putStyle(styles, first);
        try {
            // A new Serialized instance has the same uuid as the first, so putStyle is expected to
            // throw here. Reaching fail() means the duplicate was accepted.
            AtAGlanceStyleRegistry.putStyle(styles, new NoClockStyle.Serialized());
            fail();
        } catch (IllegalArgumentException expected) {
            // After the refusal the map still holds only the first style under its uuid.
            assertSame(first, styles.get(first.getUuid()));
            assertEquals(1, styles.size());
        }
    }
}
