package com.google.android.play.core.review;

/* Stands in for the Play Store's in-app review service behind the stand-in ReviewManager. */
/**
 * Whether the device's Play Store offers in-app review. It starts without it, so every review flow
 * request fails; only a test's own call here makes the service answer.
 */
public final class ReviewStandIn {
    static volatile boolean available;
    static volatile android.app.Activity shownOver;

    private ReviewStandIn() {
    }

    /** From now on review flow requests succeed, as on a device with the Play Store. */
    public static void provideReviewService() {
        available = true;
    }

    /** Back to a device without the review service. */
    public static void reset() {
        available = false;
        shownOver = null;
    }

    /** The activity the last review was shown over (ReviewManager.launchReviewFlow), or null when none was shown. */
    public static android.app.Activity reviewShownOver() {
        return shownOver;
    }
}
