/*
 * Declares an empty final class with no members or behaviour.
 */
package app.launcher;

public final class FeedPlaceholder {
}
