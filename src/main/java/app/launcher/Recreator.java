package app.launcher;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Remembers, in insertion order, the classes to create again when the component is recreated, and
 * saves their names under its own key of the registry it is made for.
 */
public final class Recreator implements StateProvider {
    public static final String KEY = "androidx.savedstate.Restarter";
    public static final String CLASSES_KEY = "classes_to_restore";

    public final Set classNames = new LinkedHashSet();

    public Recreator(ComponentHolder registry) {
        registry.registerSavedStateProvider(KEY, this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(CLASSES_KEY, new ArrayList<String>(classNames));
        return bundle;
    }
}
