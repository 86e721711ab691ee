package dralalio.launcher.ataglance;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** A chosen flip clock preset is stored as JSON and read back with its palette colours. */
public class FlipClockStyleTest {
    @Test
    public void presetWithColoursSurvivesStoring() {
        FlipClockStyle.Serialized preset = (FlipClockStyle.Serialized) AtAGlanceStylePresets.presets.get(2);

        String stored = Json.Default.encodeToString(FlipClockStyle.Serialized.$serializer.INSTANCE, preset);
        FlipClockStyle.Serialized read = (FlipClockStyle.Serialized) Json.Default.decodeFromString(FlipClockStyle.Serialized.$serializer.INSTANCE, stored);

        assertEquals(preset, read);
        assertEquals(AtAGlanceStyleColor.PaletteColor.class, read.textColorOverride.getClass());
    }
}
