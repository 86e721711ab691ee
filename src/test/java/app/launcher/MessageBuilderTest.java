package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBuilderTest {

    @Test
    public void themeIconKeyJoinsStyleAndOptionNames() {
        // The theme presets build their icon keys this way: "~nld.", the style, then each option.
        List options = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD);
        StringBuilder key = TextBuilders.newBuilder("~nld.");
        assertFalse(TextBuilders.appendStyle(AnyconsStyle.MATERIAL, key, options));
        TextBuilders.joinTo(options, key, ".", ".", 56);
        assertEquals("~nld.material.colored.bold", key.toString());
    }

    @Test
    public void categoryDatabaseErrorsNameTheirCause() {
        assertEquals("Invalid checksum", new BinaryAppCategoryDatabaseException(4, 2).getMessage());
        assertEquals("Unsupported version", new BinaryAppCategoryDatabaseException(3, 2).getMessage());
    }
}
