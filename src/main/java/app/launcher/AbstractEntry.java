/*
 * An abstract entry type that adds no members to EntryBase.
 */
package app.launcher;

public abstract class AbstractEntry extends EntryBase {
}
