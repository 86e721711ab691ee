/*
 * A three-argument callback whose kind picks one of four dialog actions, using two captured
 * values. Kind 0 resolves a picked font from the selection list, dismisses the dialog, and starts
 * a background task on the text view model when the font's key changed. Kind 1 opens the captured
 * purchase scope on the captured navigator. Kind 2 reads the dialog's edit field and launches a
 * task on the view model's scope with that text and the captured name. Kind 3 stores a newly
 * picked temperature unit in preferences. Any other kind throws IllegalArgumentException.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;
import dralalio.launcher.text.TextViewModel;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function3;

/**
 * The kinds of LambdaAction that no live caller constructs (the font chooser's selection, kind 0,
 * is built only by SwitchLambda's kind 3; the temperature unit's, kind 3, only in
 * DispatchFunctionOrphans; kinds 1 and 2 by nothing). LambdaAction keeps the weather location search.
 */
public final /* synthetic */ class LambdaActionOrphans implements Function3 {
    public final int kind;
    public final Object capture1;
    public final Object capture2;

    public LambdaActionOrphans(int i, Object d1, Object d2) {
        this.kind = i;
        this.capture1 = d1;
        this.capture2 = d2;
    }

    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                FontPair current = (FontPair) capture1;
                TextViewModel tvm = (TextViewModel) capture2;
                HolderBase launcher = (ReferenceHolder) p1;
                ConfirmResult confirmResult = (ConfirmResult) p2;
                List list = (List) p3;
                int size = list.size();
                PreferenceItem fontValue;
                // A list of one is taken as is, and any size other than 1 or 2 throws
                // IllegalStateException. With two, [current, X] gives X, two picks that both
                // differ from current throw IllegalArgumentException, and two equal to current
                // throw NoSuchElementException.
                if (size != 1) {
                    if (size != 2) {
                        throw new IllegalStateException("Invalid number of selections: " + list.size());
                    }
                    // with two selections, take the one that differs from the current value
                    Iterator iterator = list.iterator();
                    Object match = null;
                    boolean found = false;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!Intrinsics.areEqual((PreferenceItem) element, current)) {
                            if (found) {
                                throw new IllegalArgumentException("Collection contains more than one matching element.");
                            }
                            match = element;
                            found = true;
                        }
                    }
                    if (!found) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    fontValue = (PreferenceItem) match;
                } else {
                    fontValue = (PreferenceItem) CollectionsKt.single(list);
                }
                // Only a FontPair result dismisses the dialog. The task starts only when its key
                // differs from the current key, and a null current is compared as a null key.
                if (fontValue instanceof FontPair) {
                    launcher.dismiss();
                    FontPair pair = (FontPair) fontValue;
                    if (!Intrinsics.areEqual(pair.key, current != null ? current.key : null)) {
                        LaunchDefaults.launch$default(tvm.scope, null, null, new LauncherBackgroundTaskOrphans(tvm, pair, null, 16), 3, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PurchaseScope purchaseScope = (PurchaseScope) capture1;
                ScreenNavigator screenNavigator = (ScreenNavigator) capture2;
                ClickedItem item = (ClickedItem) p1;
                View view = (View) p2;
                ((Boolean) p3).booleanValue();
                purchaseScope.open(screenNavigator);
                return Unit.INSTANCE;
            }
            case 2: {
                SpecificItemViewModel specificItemViewModel = (SpecificItemViewModel) capture1;
                String name = (String) capture2;
                DialogHandle dialog = (DialogHandle) p1;
                TextInputLayout textInputLayout = (TextInputLayout) p2;
                EditText editText = (EditText) p3;
                // The text is read here, before the launch, so the task gets the field's value at
                // the moment of the callback; the callback then returns false.
                String text = EditTextUtils.getText(editText);
                LaunchDefaults.launch$default((CoroutineScope) specificItemViewModel.scope, null, null, new WidgetPreviewLoaderXOrphans(specificItemViewModel, text, name, dialog, null, 13), 3, null);
                return Boolean.FALSE;
            }
            case 3: {
                TemperatureUnit unit = (TemperatureUnit) capture1;
                WeatherSettings manager = (WeatherSettings) capture2;
                ReferenceHolder holder = (ReferenceHolder) p1;
                ConfirmResult confirmResult = (ConfirmResult) p2;
                List list = (List) p3;
                // Exactly one selection is required, otherwise "Failed requirement." is thrown.
                // The unit is written only when it is a different instance from the captured one.
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                if (list.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                TemperatureUnit newUnit = (TemperatureUnit) CollectionsKt.first(list);
                if (unit != newUnit) {
                    SharedPreferences.Editor editor = manager.preferences.edit();
                    editor.putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", newUnit.value);
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown LambdaActionOrphans kind: " + kind);
        }
    }
}
