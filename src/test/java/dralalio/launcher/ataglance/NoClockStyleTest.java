package dralalio.launcher.ataglance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class NoClockStyleTest {

    /** A chosen style, and the default one (as an empty object), is stored as text and read back as the same style. */
    @Test
    public void styleSurvivesStoringAndReading() {
        NoClockStyle.Serialized style = new NoClockStyle.Serialized(3,
                new AtAGlanceInfo("no_clock", "default", Collections.singletonMap("color", "bright")),
                "0F0E1D2C-0000-4000-8000-000000000001");

        String stored = Json.Default.encodeToString(NoClockStyle.Serialized.$serializer.INSTANCE, style);
        NoClockStyle.Serialized read = (NoClockStyle.Serialized) Json.Default.decodeFromString(NoClockStyle.Serialized.$serializer.INSTANCE, stored);

        assertEquals(style.getUuid(), read.getUuid());
        assertEquals(style.getInfo(), read.getInfo());
        assertFalse(read.isClockStyle());

        // The default style is stored as an empty object and its defaults come back on reading.
        stored = Json.Default.encodeToString(NoClockStyle.Serialized.$serializer.INSTANCE, new NoClockStyle.Serialized());
        assertEquals("{}", stored);
        read = (NoClockStyle.Serialized) Json.Default.decodeFromString(NoClockStyle.Serialized.$serializer.INSTANCE, stored);
        assertEquals(new NoClockStyle.Serialized().getUuid(), read.getUuid());
    }
}
