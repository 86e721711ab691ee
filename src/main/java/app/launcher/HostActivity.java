package app.launcher;

import androidx.fragment.app.FragmentActivity;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity that hosts fragments through ActivityHost2: it keeps the attach listeners, the view
 * delegate (second of lock), the loaders and the store kept across configuration changes.
 */
public abstract class HostActivity extends FragmentActivity {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Lock lock = new Lock(new HostDelegate());
    public final LoaderRegistry loaders = new LoaderRegistry();
    private final OwnerStore owner = new OwnerStore();

    public void addListener(HostListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HostListener listener) {
        listeners.remove(listener);
    }

    public OwnerStore getOwner() {
        return owner;
    }

    /** The object fragment transactions lock on (first) and the view delegate (second). */
    public static final class Lock {
        public final Object first = new Object();
        public final HostDelegate second;

        Lock(HostDelegate second) {
            this.second = second;
        }
    }
}
