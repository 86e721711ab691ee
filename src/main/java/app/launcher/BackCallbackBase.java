package app.launcher;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

/**
 * A back callback that follows the predictive back gesture: its progress as the finger moves and
 * its cancellation, besides the back press itself.
 */
public abstract class BackCallbackBase extends OnBackPressedCallback {
    public BackCallbackBase(boolean enabled) {
        super(enabled);
    }

    public abstract void onBackProgressed(BackEventCompat backEvent);

    public abstract void onBackCancelled();

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        onBackProgressed(backEvent);
    }

    @Override
    public void handleOnBackCancelled() {
        onBackCancelled();
    }
}
