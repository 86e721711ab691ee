/*
 * An empty final class with no members or behavior.
 */
package app.launcher;

public final class NoOpHolder2 {
}
