/*
 * Runs one of two three-argument callbacks chosen by kind, each reading the values captured at
 * construction in p0 to p2 together with the three passed to invoke. Kind 0 reports an Anycons
 * variant choice; any other kind saves a calendar ID filter to preferences.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * The three-argument callbacks of ActionHandler (Anycons variant pick, calendar filter dialog); no
 * live code constructs them (only DialogLambdaOrphans builds kind 2).
 */
public final class ActionHandlerOrphans implements Function3 {
    /**
     * 0 selects the variant pick; every other value takes the calendar branch.
     */
    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;

    public ActionHandlerOrphans(Object p0, Object p1, Object p2, int i) {
        this.kind = i;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        switch (this.kind) {
            case 0: {
                AnyconsVariantPicker picker = (AnyconsVariantPicker) this.p0;
                AnyconsIconSource iconSource = (AnyconsIconSource) this.p1;
                AnyconsConfig.AnyconsVariant variant = (AnyconsConfig.AnyconsVariant) this.p2;
                PickerItem item = (PickerItem) obj;
                View view = (View) obj2;
                // Acts only when the third argument is true; the picker then gets the item and the
                // icon source built for the captured variant.
                if (((Boolean) obj3).booleanValue()) {
                    picker.onVariantSelected.invoke(item, iconSource.forVariant(variant));
                }
                return Unit.INSTANCE;
            }
            default: {
                Ref.BooleanRef changed = (Ref.BooleanRef) this.p0;
                CalendarSettings calendarSettings = (CalendarSettings) this.p1;
                ArrayList arrayList = (ArrayList) this.p2;
                CalendarPickerDialog dialog = (CalendarPickerDialog) obj;
                DialogAction action = (DialogAction) obj2;
                List<String> list = (List) obj3;
                // Nothing is written unless the captured flag was set. The filter is the captured
                // list followed by the distinct values of the passed list, joined with commas: [a]
                // and [b, b] give "a,b".
                if (changed.element) {
                    String filter = LaunchDefaults.joinToString$default(CollectionsKt.plus(arrayList, CollectionsKt.toSet(list)), ",", null, null, 0, null, null, 62, null);
                    SharedPreferences.Editor editor = calendarSettings.preferences.edit();
                    editor.putString("dralalio.launcher.key.CALENDAR_ID_FILTER", filter);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
