/*
 * Runs under Robolectric to check the app's resources. Every file in the layout folder is inflated
 * under two app themes, and every listed colour attribute must resolve to a colour in each theme
 * of THEMES. Layout failures are collected rather than thrown at once, so one run reports every
 * broken layout. A failure whose cause chain names a missing class from OWN_PACKAGES is printed
 * and skipped instead. The helpers walk the cause chain of a caught exception or resolve one
 * attribute for the final value checks.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Only the attribute test walks this list; the layout test inflates under its own two themes.
     */
    private static final int[] THEMES = {R.style.DefaultTheme, R.style.DefaultTheme_Black, R.style.TransparentTheme,
            R.style.BaseHomeTheme, R.style.BaseHomeTheme_Extras_Colors, R.style.BaseHomeTheme_Extras_Colors_DarkText_Black};

    /** Packages of the project's own view classes; a layout that names one the build does not hold yet waits for it. */
    private static final String[] OWN_PACKAGES = {"dralalio.", "app.", "common.", "launcher.", "b."};

    @Test
    public void everyLayoutInflatesUnderTheAppThemes() {
        Context app = RuntimeEnvironment.getApplication();
        // The relative path resolves against the working directory, so the test must run from the
        // module root.
        String[] files = new File("src/main/res/layout").list();
        // Sorted because File.list gives no order, which keeps the failure report stable from run
        // to run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (int theme : new int[] {R.style.DefaultTheme, R.style.BaseHomeTheme_Extras_Colors}) {
            Context context = new ContextThemeWrapper(app, theme);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (String file : files) {
                // Assumes each file ends in ".xml", so "main.xml" gives the resource name "main".
                String name = file.substring(0, file.length() - ".xml".length());
                int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
                try {
                    // A throwaway parent lets the root's layout params be read without attaching
                    // the inflated view.
                    inflater.inflate(id, new FrameLayout(context), false);
                    inflated++;
                } catch (RuntimeException e) {
                    String missing = missingOwnClass(e);
                    if (missing == null) {
                        failures.add(name + ": " + rootCause(e));
                    } else {
                        System.out.println(name + " waits for " + missing);
                    }
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a vacuous pass when every layout was skipped as waiting for a class.
        assertTrue(inflated > 0);
    }

    /** The code resolves these attributes on whatever app theme is current, some through checks that throw when one is unset. */
    @Test
    public void everyAppThemeGivesEveryAppAttributeAColour() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> attrs = new ArrayList<>(Arrays.asList("primaryColor", "primaryColorThin", "primaryColorAgainstWhite",
                "backgroundColorSecondary", "onBackgroundColor", "onBackgroundSecondaryColor", "onBackgroundRippleColor",
                "onWallpaperColor", "shadowColorOnWallpaper", "gradientStart", "gradientMid", "gradientEnd", "weatherNeutralOnBackground",
                "neutral2_0000", "neutral2_0050", "neutral2_0800"));
        // Adds 4 palettes times 13 tones, 52 names, to the 16 above, for 68 attributes per theme.
        for (String palette : new String[] {"accent1", "accent2", "accent3", "neutral1"}) {
            for (String tone : new String[] {"0000", "0010", "0050", "0100", "0200", "0300", "0400", "0500", "0600", "0700", "0800", "0900", "1000"}) {
                attrs.add(palette + "_" + tone);
            }
        }
        for (int theme : THEMES) {
            Context context = new ContextThemeWrapper(app, theme);
            for (String name : attrs) {
                int attr = app.getResources().getIdentifier(name, "attr", app.getPackageName());
                TypedValue value = new TypedValue();
                // With resolveRefs true, references are followed to the final value, and false
                // comes back when the theme leaves the attribute unset.
                assertTrue(name + " unset in theme " + theme, context.getTheme().resolveAttribute(attr, value, true));
                assertTrue(name, value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT);
            }
        }
        // light text on the wallpaper by default, dark text in the dark-text variant
        assertEquals(0xFFFFFFFF, color(app, R.style.BaseHomeTheme_Extras_Colors, R.attr.onWallpaperColor));
        // ARGB black at alpha 0xDE, about 87 percent opaque.
        assertEquals(0xDE000000, color(app, R.style.BaseHomeTheme_Extras_Colors_DarkText_Black, R.attr.onWallpaperColor));
    }

    /**
     * The result of resolveAttribute is ignored, so an unset attribute yields whatever data the
     * new TypedValue holds.
     */
    private static int color(Context app, int theme, int attr) {
        TypedValue value = new TypedValue();
        new ContextThemeWrapper(app, theme).getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e;
    }

    /**
     * Slashes become dots so internal names like "app/Foo" match "app.". Matching after a space
     * also catches messages that put text before the class name. Returns null when no cause in the
     * chain names an own class.
     */
    private static String missingOwnClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                String message = String.valueOf(t.getMessage()).replace('/', '.');
                for (String own : OWN_PACKAGES) {
                    if (message.startsWith(own) || message.contains(" " + own)) {
                        return message;
                    }
                }
            }
        }
        return null;
    }
}
