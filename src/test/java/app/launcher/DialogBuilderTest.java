/*
 * Builds a single-choice dialog the way the settings dialogs do, shows it under Robolectric and
 * operates it through its real views. findText locates labels in the window's view tree. One test
 * taps a row and checks the positive result, the chosen value and the dismissal. The other taps
 * the secondary button and checks for a negative result with the preselected value left in place.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import common.DialogUtils;
import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    /**
     * Depth-first search from view that returns the first TextView whose text equals the given
     * text, or null when no view in the subtree matches.
     */
    private static TextView findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A single-choice sheet built the way the settings dialogs build theirs, shown, and answered by a tap. */
    @Test
    public void choiceDialogShowsItsItemsAndReturnsTheTappedOne() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.setTitle("Temperature unit", null);
        String[] labels = {"Celsius", "Fahrenheit", "Kelvin"};
        for (int value = 0; value < labels.length; value++) {
            // Each item's value is its index, so choosing Kelvin should yield 2.
            DialogUtils.addCheckboxItem(dialog, value, labels[value], null, null, null, null, false, false, null, null, 1020);
        }
        // Celsius starts selected, so tapping Kelvin must change the selection.
        dialog.setSelected(0);
        List<Object> answer = new ArrayList<>();
        // The handler stores the result first and the selected values second; the assertions below
        // read them in that order.
        dialog.onSelect = (Function3<Object, Object, Object, Unit>) (session, result, values) -> {
            answer.add(result);
            answer.add(values);
            return Unit.INSTANCE;
        };
        DialogUtils.showPrimary(dialog, "Cancel", null, 2);

        dialog.show();
        // Draining the main looper lets work posted by show run before the window is inspected.
        ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        View root = shown.getWindow().getDecorView();
        assertNotNull(findText(root, "Temperature unit"));
        for (String label : labels) {
            assertNotNull(label, findText(root, label));
        }
        assertNotNull(findText(root, "Cancel"));

        // The label itself has no click listener, so the code climbs to the nearest ancestor that
        // has one, which is the clickable row.
        View row = findText(root, "Kelvin");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();

        // A tap on a row both confirms and closes the dialog, without a separate press on the
        // primary button.
        assertEquals(ConfirmResult.POSITIVE, answer.get(0));
        assertEquals(List.of(2), answer.get(1));
        assertFalse(shown.isShowing());
        // getCompleted throws if the result is not yet complete, so this also proves the dialog
        // finished.
        assertEquals(ConfirmResult.POSITIVE, dialog.result.getCompleted());
    }

    /** The secondary button closes the sheet with a negative result and leaves the selection as it was. */
    @Test
    public void cancelButtonEndsTheDialogNegative() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.setTitle("Theme", null);
        DialogUtils.addCheckboxItem(dialog, "dark", "Dark", null, null, null, null, false, false, null, null, 1020);
        DialogUtils.addCheckboxItem(dialog, "light", "Light", null, null, null, null, false, false, null, null, 1020);
        // Items here use string values, so the selection is the value "light", not an index.
        dialog.setSelected("light");
        DialogUtils.showPrimary(dialog, "Cancel", null, 2);
        dialog.show();
        ShadowLooper.idleMainLooper();

        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(ConfirmResult.NEGATIVE, dialog.result.getCompleted());
        // The selection is still the preset "light" after cancelling.
        assertEquals(List.of("light"), dialog.selectedValues());
    }
}
