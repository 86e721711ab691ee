package app.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;

/**
 * An AndroidX component activity with its lifecycle registry at hand, for the parts that observe
 * it directly.
 */
public class ComponentActivityBase extends ComponentActivity {
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
}
