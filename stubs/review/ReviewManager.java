package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/*
 * Stands in for the Play Core in-app review manager: a device without the Play Store's review
 * service, so every review flow request fails and no review is ever shown, unless a test's own
 * call (ReviewStandIn.provideReviewService) gives the device that service.
 */
public final class ReviewManager {
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    /** Fails at once while the review service of the Play Store is not available. */
    public Task<ReviewInfo> requestReviewFlow() {
        if (ReviewStandIn.available) {
            return Tasks.forResult(new ReviewInfo() {
            });
        }
        return Tasks.forException(new IllegalStateException(
                "In-app review service is not available for " + context.getPackageName()));
    }

    /** Shows the review the request handed back over the activity (ReviewStandIn notes which) and completes. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewStandIn.shownOver = activity;
        return Tasks.forResult(null);
    }
}
