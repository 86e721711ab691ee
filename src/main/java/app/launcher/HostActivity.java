package app.launcher;

import androidx.fragment.app.FragmentActivity;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Pair;

/**
 * An activity that hosts fragments through ActivityHost2: it keeps the attach listeners, the view
 * delegate (second of lock), the loaders and the store kept across configuration changes.
 */
public abstract class HostActivity extends FragmentActivity {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Pair lock = new Pair(new Object(), new HostDelegate());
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
}
