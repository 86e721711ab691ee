/*
 * Starts a deferred transition on a view group and keeps a per-thread map of running transitions.
 * beginDelayedTransition skips groups that are already pending or not yet laid out, and clones
 * either the given transition or the default one. It then pauses any transitions the thread-local
 * map records for that group, plays the clone, and registers a RunningTransitionListener for both
 * attach-state and pre-draw events. The static pendingGroups list is shared by all callers and
 * prevents a second start on the same group.
 */
package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitionHelper {

    public static final ArrayList<ViewGroup> pendingGroups = new ArrayList<>();
    public static final TransitionSet defaultTransition;
    public static final ThreadLocal<WeakReference<BuildInfo<ViewGroup, ArrayList<Transition>>>> runningTransitions = new ThreadLocal<>();

    static {
        final TransitionSet transitionSet = new TransitionSet();
        transitionSet.mTransitions = new ArrayList<>();
        transitionSet.mPlayTogether = false;
        transitionSet.mCurrentListeners = 0;
        transitionSet.mStarted = false;
        // The default set holds three transitions added in this order: a mode-2
        // TransitionWithMode, a bounds change, then a mode-1 TransitionWithMode.
        transitionSet.addTransition(new TransitionWithMode(2));
        transitionSet.addTransition(new ChangeBoundsTransition());
        transitionSet.addTransition(new TransitionWithMode(1));
        defaultTransition = transitionSet;
    }


    public static BuildInfo<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        BuildInfo<ViewGroup, ArrayList<Transition>> arrayMap;
        final WeakReference<BuildInfo<ViewGroup, ArrayList<Transition>>> weakReference2 = runningTransitions.get();
        // The map is held only weakly, so once it has been collected a fresh empty map is made and
        // stored for this thread.
        if (weakReference2 == null || (arrayMap = (BuildInfo<ViewGroup, ArrayList<Transition>>) weakReference2.get()) == null) {
            arrayMap = new BuildInfo<>(0);
            runningTransitions.set(new WeakReference<>(arrayMap));
        }
        return arrayMap;
    }

    public static void beginDelayedTransition(final ViewGroup viewGroup, final Transition transition) {
        final ArrayList<ViewGroup> pendingGroups = SceneTransitionHelper.pendingGroups;
        if (pendingGroups.contains(viewGroup)) {
            return;
        }
        final boolean laidOut = viewGroup.isLaidOut();
        if (!laidOut) {
            return;
        }
        pendingGroups.add(viewGroup);
        Transition clone;
        // Both branches clone, so the shared default set itself is never played or changed here.
        if (transition == null) {
            clone = SceneTransitionHelper.defaultTransition.clone();
        } else {
            clone = transition.clone();
        }
        final Object get = getRunningTransitions().get(viewGroup);
        if (get != null && ((ArrayList) get).size() > 0) {
            final ArrayList running = (ArrayList) get;
            final int size = running.size();
            int i = 0;
            while (i < size) {
                final Object item = running.get(i);
                i++;
                ((Transition) item).pause(viewGroup);
            }
        }
        clone.playTransition(viewGroup, true);
        if (viewGroup.getTag(R.id.transition_current_scene) != null) {
            // Any value already stored under the current-scene tag makes the call throw before the
            // tag is cleared and the listener is attached.
            throw new ClassCastException();
        }
        viewGroup.setTag(R.id.transition_current_scene, null);
        final RunningTransitionListener runningTransitionListener = new RunningTransitionListener();
        runningTransitionListener.transition = clone;
        runningTransitionListener.sceneRoot = viewGroup;
        viewGroup.addOnAttachStateChangeListener(runningTransitionListener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(runningTransitionListener);
    }
}
