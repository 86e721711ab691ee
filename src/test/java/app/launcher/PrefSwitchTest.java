package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefSwitchTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref_switch_test", Context.MODE_PRIVATE);
    }

    /** A tap on a switch row flips the boolean stored under its key, and a second tap flips it back. */
    @Test
    public void tapFlipsTheStoredPreference() {
        SharedPreferences preferences = prefs();
        PrefSwitch haptics = new PrefSwitch("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
        haptics.initialChecked = true;
        haptics.sharedPreferences = preferences;
        haptics.bind();
        assertTrue(haptics.checked);

        haptics.onPreferenceClick(null);
        assertFalse(preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true));
        assertFalse(haptics.checked);

        haptics.onPreferenceClick(null);
        assertTrue(preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", false));
    }

    /** onChange may refuse the new value: then nothing is written and the switch stays as it was. */
    @Test
    public void refusedChangeIsNotStored() {
        SharedPreferences preferences = prefs();
        preferences.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", false).commit();
        PrefSwitch battery = new PrefSwitch("dralalio.launcher.key.SHOW_BATTERY");
        battery.onChange = (state, wanted) -> false;
        battery.sharedPreferences = preferences;
        battery.bind();

        battery.onPreferenceClick(null);

        assertFalse(battery.checked);
        assertFalse(preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", true));
    }
}
