package app.launcher;

import android.os.Process;
import android.os.StrictMode;

/**
 * Runnables kept under one name, told apart by kind: 5 hooks an activity's back dispatcher up to
 * its lifecycle on the main thread; 18 runs a task on a thread made by a
 * {@link NamedThreadFactory}, with that factory's priority and strict-mode policy.
 */
public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                ComponentActivityBase activity = (ComponentActivityBase) first;
                activity.lifecycleRegistry.addObserver(new BackInvokerObserver((androidx.activity.OnBackPressedDispatcher) second, activity));
                return;
            }
            default: {
                NamedThreadFactory factory = (NamedThreadFactory) first;
                Process.setThreadPriority(factory.poolSize);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) second).run();
            }
        }
    }
}
