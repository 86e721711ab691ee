package com.google.android.play.core.review;

/*
 * Stands in for the Play Core in-app review library's ReviewInfo: what a successful review flow
 * request hands back. The stand-in ReviewManager never succeeds, so none is made.
 */
public abstract class ReviewInfo {
}
