package app.launcher;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

/**
 * A back callback of the activity's OnBackPressedDispatcher. Subclasses follow the predictive back
 * gesture (started, progressed, cancelled); a plain instance runs its action when back is pressed.
 */
public class BackCallback extends OnBackPressedCallback {
    public final kotlin.jvm.functions.Function1 action;

    public BackCallback(boolean enabled) {
        this(enabled, null);
    }

    public BackCallback(boolean enabled, kotlin.jvm.functions.Function1 action) {
        super(enabled);
        this.action = action;
    }

    public void onBackStarted() {
    }

    public void onBackProgressed(BackEventCompat backEvent) {
    }

    public void onBackCancelled() {
    }

    public void onBackInvoked() {
        this.action.invoke(null);
    }

    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
        onBackStarted();
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        onBackProgressed(backEvent);
    }

    @Override
    public final void handleOnBackCancelled() {
        onBackCancelled();
    }

    @Override
    public final void handleOnBackPressed() {
        onBackInvoked();
    }
}
