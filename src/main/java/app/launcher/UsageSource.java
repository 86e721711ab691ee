/*
 * Source subtype that adds no members of its own.
 */
package app.launcher;

public interface UsageSource extends Source {
}
