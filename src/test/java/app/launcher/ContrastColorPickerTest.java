package app.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContrastColorPickerTest {

    /** Text on a theme colour is light on a dark colour and dark on a light one. */
    @Test
    public void picksReadableTextColour() {
        int onNavy = new ContrastColorPicker(0xFF1A237E).getBestColor();
        assertEquals(0xFFFFFF, onNavy & 0xFFFFFF);

        int onYellow = new ContrastColorPicker(0xFFFFEB3B).getBestColor();
        assertEquals(0x000000, onYellow & 0xFFFFFF);
    }
}
