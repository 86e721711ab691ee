package app.launcher;

import android.view.View;

/**
 * A haptic pattern that plays on the device through a view (the view the user touched).
 */
public interface HapticEffect {
    void perform(View view);
}
