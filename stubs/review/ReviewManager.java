package com.google.android.play.core.review;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/*
 * Stands in for the Play Core in-app review manager: a device without the Play Store's review
 * service, so every review flow request fails and no review is ever shown.
 */
public final class ReviewManager {
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    /** Fails at once: the review service of the Play Store is not available. */
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException(
                "In-app review service is not available for " + context.getPackageName()));
    }
}
