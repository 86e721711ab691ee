/*
 * Follows one activity through the app-wide lifecycle callbacks and records whether it was started
 * and whether it was destroyed. When that activity was destroyed without ever being started, a
 * later pause of an activity can queue a recreation task. The paused activity must have a token
 * that is the same object as lastActivityKey and must have the hash captured at construction. The
 * task is posted to the front of the main handler's queue, at most once per tracker.
 */
package app.launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final int activityHash;
    public Activity trackedActivity;
    public boolean wasStarted = false;
    public boolean wasDestroyed = false;
    public boolean wasHandled = false;
    public Object lastActivityKey;

    public ActivityLifecycleTracker(Activity activity) {
        trackedActivity = activity;
        activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (trackedActivity == activity) {
            wasStarted = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Carry on only when the tracked activity has been destroyed, was never started, and no
        // task has been posted yet.
        if (!wasDestroyed || wasHandled || wasStarted) {
            return;
        }

        Object lastRecord = lastActivityKey;
        try {
            Object value1 = ActivityRecreationHelper.tokenField.get(activity);
            // This is a reference comparison, so an equal but separate token object does not
            // match.
            if (value1 != lastRecord) {
                return;
            }

            // The hash is compared with the one captured in the constructor, because
            // trackedActivity is null once the activity is destroyed.
            if (activity.hashCode() == activityHash) {
                final Object value2 = ActivityRecreationHelper.mainThreadField.get(activity);
                final Object finalValue1 = value1;
                ActivityRecreationHelper.mainHandler.postAtFrontOfQueue(new RecreationTask(2, value2, finalValue1));
                // Setting wasHandled and clearing the key makes this one-shot, so later pauses
                // return early at the first check.
                wasHandled = true;
                lastActivityKey = null;
            }
        } catch (Throwable t) {
            // reflective access failed; leave the state unchanged
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the exact tracked instance counts, and dropping the reference keeps the tracker
        // from holding a destroyed activity.
        if (trackedActivity == activity) {
            trackedActivity = null;
            wasDestroyed = true;
        }
    }
}
