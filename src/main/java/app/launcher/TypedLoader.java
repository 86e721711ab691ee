/*
 * Declares no members beyond those inherited from LoaderBase.
 */
package app.launcher;

public interface TypedLoader extends LoaderBase {
}
