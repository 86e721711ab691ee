/*
 * API client for location updates. requestUpdates validates the priority and builds one location
 * request at that priority. It then schedules the request as a task with request code 2415. When a
 * cancellation token is supplied, the task handed back is tied to that token instead of being the
 * scheduled task itself.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.os.WorkSource;

public final class LocationClient extends ApiClient {
    /**
     * API descriptor registered under the name LocationServices.API.
     */
    public static final FinderList API = new FinderList("LocationServices.API", new ClientFactory(7), new ApiVariant(11));

    public LocationClient(Context context, Activity activity, FinderList api, ScreenDefaults options, ClientSettings clientSettings) {
        super(context, activity, api, options, clientSettings);
    }

    public final VoidFuture requestUpdates(int priority, TypedDelegateOrphans cancellationToken) {
        // The priority is checked before any request object is built.
        FontLoader.checkPriority(priority);
        LocationRequest request = new LocationRequest(10000L, 0, priority, Long.MAX_VALUE, false, 0, new WorkSource(null), null);
        if (cancellationToken != null) {
            // A token whose target task is already cancelled is rejected before anything is
            // scheduled.
            ObjectUtils.checkArgument("cancellationToken may not be already canceled", !((VoidFuture) cancellationToken.target).isCancelled());
        }

        RequestBuilder builder = RequestBuilder.obtain();
        builder.request = new FinderList(29, request, cancellationToken);
        builder.requestCode = 2415;
        VoidFuture task = scheduleTask(0, builder.build());
        if (cancellationToken != null) {
            // Route the result through the token so cancelling it cancels the returned task.
            CancellationBridge bridge = new CancellationBridge(cancellationToken);
            task.addOnCompleteListener(TaskExecutors.DIRECT, new TrackedId(15, bridge));
            // The caller receives the bridge's task, not the scheduled one.
            task = bridge.task;
        }
        return task;
    }
}
