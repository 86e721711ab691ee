/*
 * Loader callbacks for a sign-in hub activity. They create a sign-in loader bound to the activity
 * and a shared set. When the load completes, they finish the activity with result values the
 * activity already stores.
 */
package app.launcher;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;

public final class SignInLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity activity;

    public SignInLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }

    public final LoaderTaskBase onCreateLoader(int i, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.activity;
        Set set = SharedLocks.lock;
        synchronized (set) {
        }
         // The loader receives the same shared set object that SharedLocks exposes, not a copy.
         return new SignInLoader(signInHubActivity, set);
    }

    /**
     * The loaded value is cast to Void, so it carries no data. Only the completion event matters.
     */
    public final void onLoadFinished(LoaderTaskBase loader, Object obj) {
        Void unused = (Void) obj;
        SignInHubActivity activity = this.activity;
       // The result comes from the activity's own stored fields, not from the loader.
       activity.setResult(activity.SDIbzW4EdSOJ3,activity.lB6Zzurh4kwVXB9jsAw);
        activity.finish();
    }

    public final void onLoaderReset(LoaderTaskBase loader) {
    }
}
