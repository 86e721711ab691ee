package app.launcher;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.text.TextViewModel;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class LambdaAction implements Function3 {
    public final int kind;
    public final Object capture1;
    public final Object capture2;

    public LambdaAction(int i, Object d1, Object d2) {
        this.kind = i;
        this.capture1 = d1;
        this.capture2 = d2;
    }

    /**
     * Dispatches on kind to one of four lambda bodies; captures and parameters are cast to the
     * types that kind expects, so a wrong pairing throws ClassCastException.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                FontPair current = (FontPair) capture1;
                TextViewModel tvm = (TextViewModel) capture2;
                HolderBase launcher = (ReferenceHolder) p1;
                ConfirmResult confirmResult = (ConfirmResult) p2;
                List list = (List) p3;
                // Exactly one or two selections are accepted; any other count throws.
                int size = list.size();
                PreferenceItem fontValue;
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
                        // Two selections are expected to be the current value plus the new pick;
                        // two differing entries or none both throw.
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
                // Only a FontPair selection closes the dialog; any other item leaves it open.
                if (fontValue instanceof FontPair) {
                    launcher.dismiss();
                    FontPair pair = (FontPair) fontValue;
                    // The background update runs only when the chosen key differs from the current
                    // one; a null current counts as key null.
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
                String text = EditTextUtils.getText(editText);
                LaunchDefaults.launch$default((CoroutineScope) specificItemViewModel.scope, null, null, new WidgetPreviewLoaderXOrphans(specificItemViewModel, text, name, dialog, null, 13), 3, null);
                // False is returned to the dialog after starting the save in the background.
                return Boolean.FALSE;
            }
            case 3: {
                TemperatureUnit unit = (TemperatureUnit) capture1;
                WeatherSettings manager = (WeatherSettings) capture2;
                ReferenceHolder holder = (ReferenceHolder) p1;
                ConfirmResult confirmResult = (ConfirmResult) p2;
                List list = (List) p3;
                // Exactly one temperature unit must be selected.
                if (list.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                TemperatureUnit newUnit = (TemperatureUnit) CollectionsKt.first(list);
                // Preferences are written only on a real change; apply persists asynchronously.
                if (unit != newUnit) {
                    SharedPreferences.Editor editor = manager.preferences.edit();
                    editor.putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", newUnit.value);
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultRef resultRef = (ResultRef) capture1;
                WeatherSettings provider = (WeatherSettings) capture2;
                DialogHandle dialog = (DialogHandle) p1;
                TextInputLayout inputLayout = (TextInputLayout) p2;
                EditText searchInput = (EditText) p3;
                // The search runs in the dialog's own scope, so it ends with the dialog.
                LaunchDefaults.launch$default(dialog.scope, null, null, new LocationSearchContinuation(searchInput, resultRef, provider, inputLayout, dialog, null), 3, null);
                return Boolean.FALSE;
            }
        }
    }
}
