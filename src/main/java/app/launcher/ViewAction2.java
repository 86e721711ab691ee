/*
 * Two-argument click callback that takes a DialogBuilder and a View. It sets the shared owner flag
 * to true and then launches a NavigationTask for the target and listener in the dialog's scope.
 * Kind 0 builds the task with mode 1, and any other kind with mode 0.
 */
package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ViewAction2 implements Function2 {
    public final int kind;
    public final MutableBoolean owner;
    public final PurchaseScope target;
    public final ScreenNavigator listener;

    public ViewAction2(MutableBoolean mutableBoolean, PurchaseScope purchaseScope, ScreenNavigator screenNavigator, int kind) {
        this.kind = kind;
        this.owner = mutableBoolean;
        this.target = purchaseScope;
        this.listener = screenNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is passed on to the launched task and picks its mode.
        switch (this.kind) {
            // Kind 0 maps to task mode 1; the mapping is inverted, not passed through.
            case 0: {
                DialogBuilder screen = (DialogBuilder) obj;
                View view = (View) obj2;
                // The flag is set before the launch, so it is already true when the task starts.
                this.owner.element = true;
                // The mask 3 makes the two null arguments take their default values.
                LaunchDefaults.launch$default(screen.scope, null, null, new NavigationTask(this.target, this.listener, null, 1), 3, null);
                return Unit.INSTANCE;
            }
            default: {
                DialogBuilder screen2 = (DialogBuilder) obj;
                View view2 = (View) obj2;
                this.owner.element = true;
                LaunchDefaults.launch$default(screen2.scope, null, null, new NavigationTask(this.target, this.listener, null, 0), 3, null);
                return Unit.INSTANCE;
            }
        }
    }
}
