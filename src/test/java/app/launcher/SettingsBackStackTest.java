/*
 * A two-level settings tree is driven through SettingsBackStack shown in a RecyclerView. The root
 * holds a Features page, which holds one switch. Clicks open the page, flip the switch and pop
 * back to the root. layout() must run after every change, because RecyclerView only creates child
 * views in a layout pass. row() looks only among those laid-out children, matching them by title
 * text.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsBackStackTest {
    /**
     * The switch writes under this key, and the test reads the stored value back with it.
     */
    private static final String LOCK_KEY = "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED";

    private static void layout(RecyclerView recycler) {
        // An exact 1080×1920 size gives the list room to lay out every row these small pages have.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView recycler, String title) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            TextView titleView = child.findViewById(android.R.id.title);
            // contentEquals compares with the CharSequence from getText, whatever its concrete
            // type.
            if (title.contentEquals(titleView.getText())) {
                return child;
            }
        }
        return null;
    }

    /** The settings list shows a page's rows; a page row opens its page, a switch row flips its setting, back returns. */
    @Test
    public void pageOpensAndASwitchRowFlipsItsSetting() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);
        SharedPreferences preferences = context.getSharedPreferences("settings_back_stack_test", Context.MODE_PRIVATE);
        // The root takes the preferences directly, having no activity; Features is built first and
        // added to the root, and the root is built last.
        PreferenceScreenBuilder root = new PreferenceScreenBuilder((Activity) null);
        root.sharedPreferences = preferences;
        PreferenceScreenBuilder features = new PreferenceScreenBuilder(root, "KEY_SCREEN_FEATURES");
        features.title = "Features";
        PrefSwitch lockScreen = new PrefSwitch(LOCK_KEY);
        lockScreen.title = "Double tap to lock";
        lockScreen.initialChecked = false;
        features.add(lockScreen);
        root.add(features.build());
        PreferenceScreen page = root.build();

        SettingsBackStack list = new SettingsBackStack();
        // The built root page is pushed first, and pushNewSettings then shows its rows, so before
        // any click only the Features row exists and the switch row is absent.
        list.stack.push(page);
        list.pushNewSettings();
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(list);
        layout(recycler);
        assertNull(row(recycler, "Double tap to lock"));

        // Clicking the page row opens Features; its rows exist as views only after the next layout
        // pass.
        row(recycler, "Features").performClick();
        layout(recycler);
        View lockRow = row(recycler, "Double tap to lock");
        assertNotNull(lockRow);
        assertFalse(((CompoundButton) lockRow.findViewById(R.id.switch_widget)).isChecked());

        // One click flips the stored value from false to true, and after relayout the switch
        // widget shows it checked.
        lockRow.performClick();
        layout(recycler);
        assertTrue(preferences.getBoolean(LOCK_KEY, false));
        assertTrue(((CompoundButton) row(recycler, "Double tap to lock").findViewById(R.id.switch_widget)).isChecked());

        // pop answers true while a page above the root is open, and false once only the root
        // remains, where the single item is the Features row.
        assertTrue(list.pop());
        layout(recycler);
        assertNotNull(row(recycler, "Features"));
        assertEquals(1, list.getItemCount());
        assertFalse(list.pop());
    }
}
