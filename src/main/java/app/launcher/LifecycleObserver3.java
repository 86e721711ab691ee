/*
 * Lifecycle observer whose kind field selects one of three behaviours. Kind 0 maps each event to
 * the matching LifecycleTarget method and then forwards it to an optional chained observer in
 * next. Kind 1 reacts only to ON_START, registering itself with a LifecycleOwner2 and calling
 * registerRecreator on the Recreator. Kind 2, built by the one-argument constructor, invokes
 * reflectively found handlers from an EventHandlers table for the observer's class. Any kind other
 * than 0 or 1 takes that table path, so next must then hold EventHandlers.
 */
package app.launcher;

import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class LifecycleObserver3 implements LifecycleObserverBase {
    public final int kind;
    public final Object target;
    public final Object next;

    public LifecycleObserver3(int kind, Object target, Object next) {
        this.kind = kind;
        this.target = target;
        this.next = next;
    }

    /**
     * Handlers come from the Registry cache by class when present, otherwise from createHandlers.
     */
    public LifecycleObserver3(ReflectiveObserver getLifecycleDelegate) {
        this.kind = 2;
        this.target = getLifecycleDelegate;
        Registry registry = Registry.INSTANCE;
        Class observerClass = getLifecycleDelegate.getClass();
        EventHandlers cached = (EventHandlers) registry.handlers.get(observerClass);
        this.next = cached == null ? registry.createHandlers(observerClass, null) : cached;
    }

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                LifecycleTarget lifecycleTarget = (LifecycleTarget) this.target;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        // ON_CREATE calls no target method; getClass() only dereferences the
                        // target.
                        lifecycleTarget.getClass();
                        break;
                    case ON_START:
                        lifecycleTarget.onStart();
                        break;
                    case ON_RESUME:
                        lifecycleTarget.onResume();
                        break;
                    case ON_PAUSE:
                        lifecycleTarget.onPause();
                        break;
                    case ON_STOP:
                        lifecycleTarget.onStop();
                        break;
                    case ON_DESTROY:
                        lifecycleTarget.onDestroy();
                        break;
                    case ON_ANY:
                        // ON_ANY is a wildcard key for handler lookup, not a real event, so
                        // receiving it is rejected.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The chained observer runs after the target's own method, and only when one was
                // supplied.
                LifecycleObserverBase lifecycleObserverBase = (LifecycleObserverBase) this.next;
                if (lifecycleObserverBase != null) {
                    lifecycleObserverBase.onStateChanged(lifecycleSource, lifecycleEvent);
                }

                return;
            case 1:
                // Every event other than ON_START is ignored for kind 1.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((LifecycleOwner2) this.target).addObserver(this);
                    ((Recreator) this.next).registerRecreator();
                }

                return;
            default:
                EventHandlers eventHandlers = (EventHandlers) this.next;
                HashMap handlers = eventHandlers.handlers;
                List eventList = (List) handlers.get(lifecycleEvent);
                Object observer = this.target;
                EventHandlers.dispatch(eventList, lifecycleSource, lifecycleEvent, observer);
                // ON_ANY handlers run after the event-specific ones, for every event delivered.
                List anyList = (List) handlers.get(LifecycleEvent.ON_ANY);
                EventHandlers.dispatch(anyList, lifecycleSource, lifecycleEvent, observer);
        }
    }
}
