/*
 * Sends a view click to one of several handlers, chosen by an integer id, so one listener class
 * serves several screens. The two-argument constructor marks form 2, whose clicks go to
 * onPopupClick. The three-argument constructor marks form 0, whose switch in onClick casts owner
 * and extra to the types each case expects. Cases 0 and 1 launch a coroutine block, case 2 reports
 * an item's error to a state store, and case 5 passes the click on to a widget item.
 */
package app.launcher;

import kotlinx.coroutines.Job;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Second object a case needs, cast per case; the popup form leaves it null.
     */
    public final Object extra;
    /**
     * Object whose action runs; its runtime type must match what the chosen case casts it to, or a
     * ClassCastException is thrown.
     */
    public final Object owner;
    public final int actionId;
    // Which callers' cases actionId picks from: 0 (kind, owner, extra), 2 the notification
    // popup's (popup, kind); the purchase sheet's form 1 is in ActionClickListenerOrphans.
    public final int form;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.owner = obj;
        this.extra = obj2;
        this.form = 0;
    }

    public ActionClickListener(Object popup, int i) {
        this.actionId = i;
        this.owner = popup;
        // Null here because onPopupClick reads only owner and actionId.
        this.extra = null;
        this.form = 2;
    }

    /** The notification popup: 0 is the resize group's done button, 1 sends the reply, 2 closes. */
    private void onPopupClick() {
        AdapterHolder popup = (AdapterHolder) this.owner;
        if (this.actionId == 1) {
            popup.sendReply(popup.getReplyEditText().getText());
        } else {
            popup.dismiss();
        }
    }

    // actionId selects which of the merged click handlers runs
    @Override
    public final void onClick(View view) {
        // Form is checked before the switch because popup ids reuse the case numbers; popup id 1
        // sends a reply, not a style action.
        if (this.form == 2) {
            onPopupClick();
            return;
        }
        int i = this.actionId;
        Object obj = this.extra;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                AccessDeniedActivity activity = (AccessDeniedActivity) obj2;
                TextView fileLocationView = (TextView) obj;
                AccessDeniedCompanion companion = AccessDeniedActivity.Companion;
                // The controller is fetched from the activity's Koin scope on each click rather
                // than held, with no qualifier or parameters.
                BackupController reminderFlow = (BackupController) AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(BackupController.class), null, null);
                // The block is given both the controller and the text view and runs in the
                // controller's scope.
                LaunchDefaults.launch$default(reminderFlow.scope, null, null, new ReminderBlock(reminderFlow, fileLocationView), 3, null);
                return;
            case 1:
                GlanceStylesAdapter stylesAdapter = (GlanceStylesAdapter) obj2;
                StyleCardItem item = (StyleCardItem) obj;
                // Runs in the adapter's actions scope with the clicked card item.
                LaunchDefaults.launch$default(stylesAdapter.getActions(), null, null, new StyleBlock(stylesAdapter, item), 3, null);
                return;
            case 2:
                GlanceStylesAdapter errorAdapter = (GlanceStylesAdapter) obj2;
                StyleErrorItem errorItem = (StyleErrorItem) obj;
                ErrorHandlerHost layoutObserver = errorAdapter.getStateStore();
                Throwable error = errorItem.error;
                // Only the item's error is passed; the first argument to report is null.
                layoutObserver.report(null, error);
                return;
            case 5:
                WidgetStackAdapter widgetAdapter = (WidgetStackAdapter) obj2;
                IconSource widget = (IconSource) obj;
                ListItem3 clickableItem = widgetAdapter.getItemFor(widget);
                // A widget with no matching item ignores the click.
                if (clickableItem != null) {
                    // The adapter's parent is cast to ResourceLoader, and the clicked view is
                    // passed along.
                    clickableItem.handleClick((ResourceLoader) widgetAdapter.parent, widget, view);
                }
                return;
            default:
                // Callers build only the cases above; the others stand in ActionClickListenerOrphans.
                throw new IllegalArgumentException("No case " + i);
        }
    }
}
