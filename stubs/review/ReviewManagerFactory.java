package com.google.android.play.core.review;

import android.content.Context;

/*
 * Stands in for the Play Core in-app review library's factory (com.google.android.play:review),
 * which the build does not take: hands out a ReviewManager for a device without the Play Store's
 * review service.
 */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager(context.getApplicationContext());
    }
}
