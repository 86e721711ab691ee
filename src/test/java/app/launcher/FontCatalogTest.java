/*
 * Checks the credits that FontCatalog lists for each bundled font. Each entry's key and shown name
 * must be unique, the name and licence text must not be blank, and the header text is checked only
 * when the font has one.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCatalogTest {

    /** Each bundled font is credited once, with its name, its copyright line if any, and its licence text. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyBundledFontHasItsCredits() {
        Context context = RuntimeEnvironment.getApplication();
        Set<String> keys = new HashSet<>();
        Set<String> names = new HashSet<>();
        // The unchecked cast reads the catalog's list as FontEntry items, which is why the method
        // suppresses the warning.
        for (FontEntry font : (List<FontEntry>) FontCatalog.fonts) {
            String name = context.getString(font.titleRes);
            // HashSet.add returns false for a value already seen, so a repeated key or name fails
            // this assertion, and the font key is the failure message.
            assertTrue(font.key, keys.add(font.key) && names.add(name) && !name.trim().isEmpty());
            assertFalse(font.key, context.getString(font.licenseRes).trim().isEmpty());
            // headerRes may be null, and a null header is allowed.
            if (font.headerRes != null) {
                assertFalse(font.key, context.getString(font.headerRes).trim().isEmpty());
            }
        }
    }
}
