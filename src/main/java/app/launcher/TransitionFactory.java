package app.launcher;

import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the transitions of the home screen: {@link #transition} animates a change of screen, and
 * {@link #create} one of a sheet's views, started on the view whose children change.
 */
public final class TransitionFactory {
    public final Transition transition;

    public TransitionFactory() {
        this.transition = new AutoTransition();
    }

    /**
     * A transition of the given duration kind (1 short, 2 medium, else long): the spec itself when
     * it is a transition, the default one otherwise.
     */
    public Runner create(int kind, Object spec) {
        Transition base = spec instanceof Transition ? (Transition) spec : transition.clone();
        base.setDuration(kind == 1 ? 150L : kind == 2 ? 250L : 400L);
        return new Runner(base);
    }

    public static final class Runner {
        public final Transition transition;

        Runner(Transition transition) {
            this.transition = transition;
        }

        public void start(View view) {
            if (view instanceof ViewGroup) {
                TransitionManager.beginDelayedTransition((ViewGroup) view, transition);
            }
        }
    }
}
