/*
 * Provides a receiver flow whose events come from a launcher load task built over the
 * constructor's context, item repository and wallpaper API, while the list goes to the base class.
 */
package app.launcher;

import android.content.Context;

import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BroadcastReceiverFlow extends ReceiverFlowBase {
    public static final ReceiverFlowCompanion Companion = new ReceiverFlowCompanion();
    public final Context context;
    public final ItemRepository paths;
    public final WallpaperApi sink;

    public BroadcastReceiverFlow(Context context, ItemRepository paths, WallpaperApi sink, List list) {
        super(list);
        this.context = context;
        this.paths = paths;
        this.sink = sink;
    }

    @Override
    public final EventFlow createFlow() {
        LauncherLoadTask loadTask = new LauncherLoadTask(this.paths, this.sink, this.context, null, 4);
        LoadTaskFlow flow = new LoadTaskFlow(loadTask);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call builds a fresh load task and flow under the standard strategy, so returned
        // flows share no task.
        return FlowBuilders.build(flow, FlowStrategy.STANDARD);
    }
}
