package app.launcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A messaging sync task that needs the network: FirebaseTaskReceiver waits for connectivity and
 * then runs it on the scheduler's executor.
 */
public final class TaskMessenger implements Runnable {
    public final Context context;
    public final TaskScheduler scheduler;
    public final Runnable task;

    public TaskMessenger(Context context, TaskScheduler scheduler, Runnable task) {
        this.context = context;
        this.scheduler = scheduler;
        this.task = task;
    }

    /** True once the device has a connected network. */
    public final boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
