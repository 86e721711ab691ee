package com.google.android.play.core.review;

/*
 * Stands in for the Play Core in-app review library's ReviewInfo: what a successful review flow
 * request hands back (the stand-in ReviewManager makes one only once ReviewStandIn provides the
 * review service).
 */
public abstract class ReviewInfo {
}
