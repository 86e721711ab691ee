package app.launcher;

import android.view.View;

/** Gives the transition of a kind and style, which a view then attaches to run it. */
public interface TransitionController {
    Transition getTransition(int kind, TransitionStyle style);

    interface Transition {
        void attach(View view);
    }
}
