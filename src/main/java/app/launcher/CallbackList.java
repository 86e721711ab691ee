package app.launcher;

import java.util.ArrayList;

/**
 * Listeners of one event. Callers walk items from the end, so a listener may remove itself while
 * being called.
 */
public class CallbackList {
    public final ArrayList items = new ArrayList();

    public void add(Object listener) {
        this.items.add(listener);
    }

    public void remove(Object listener) {
        this.items.remove(listener);
    }

    public boolean contains(Object listener) {
        return this.items.contains(listener);
    }

    public void register(Object listener) {
        add(listener);
    }

    public void addListener(Object listener) {
        add(listener);
    }

    public void removeListener(Object listener) {
        remove(listener);
    }

    /** Runs action on each listener, the newest first. */
    public void dispatch(kotlin.jvm.functions.Function1 action) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            action.invoke(this.items.get(i));
        }
    }

    /** Hands event to each listener (a function of one argument), the newest first. */
    public void post(Object event) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            ((kotlin.jvm.functions.Function1) this.items.get(i)).invoke(event);
        }
    }
}
