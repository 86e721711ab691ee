/*
 * Adapts a two-argument callback from a dialog or view click to one action on a ScreenHost, with
 * the action picked by kind. Each branch casts both arguments, ignores the first and acts through
 * the owner. Kind 0 starts a coroutine, kind 2 posts an action through the owner's role manager,
 * kind 3 schedules an update, and kind 1 and the default call the owner with the clicked view.
 */
package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ViewActionCallback implements Function2 {
    public final int kind;
    public final ScreenHost owner;

    public ViewActionCallback(ScreenHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 2 and 3 expect an AlertDialogHandle as the first argument, kind 1 and every
        // other value a DialogBuilder; a mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                AlertDialogHandle handle = (AlertDialogHandle) obj;
                View view = (View) obj2;
                ScreenHost captured = this.owner;
                // The coroutine is launched in the owner's scope with the clicked view, so its
                // lifetime follows that scope rather than the dialog.
                LaunchDefaults.launch$default(captured.getScope(), null, null, new SetDefaultLauncherBlock(captured, view, null, 0), 3, null);
                break;
            case 1:
                DialogBuilder screen = (DialogBuilder) obj;
                View v = (View) obj2;
                this.owner.launchFromView(v);
                break;
            case 2:
                AlertDialogHandle handle2 = (AlertDialogHandle) obj;
                View v2 = (View) obj2;
                ScreenHost guess = this.owner;
                ((AppCompatHost) guess.roleManager).postAction(new DefaultLauncherAction(guess, 0));
                break;
            case 3:
                AlertDialogHandle handle3 = (AlertDialogHandle) obj;
                View v3 = (View) obj2;
                AppUtils.scheduleUpdate(this.owner);
                break;
            default:
                // Any kind other than 0 to 3 ends here and opens the update link for the clicked
                // view.
                DialogBuilder screen2 = (DialogBuilder) obj;
                View v4 = (View) obj2;
                this.owner.openUpdateLink(v4);
                break;
        }
        // Every kind returns the same Unit instance, so callers get no per-kind result.
        return Unit.INSTANCE;
    }
}
