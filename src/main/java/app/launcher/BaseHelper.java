/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package app.launcher;

public abstract class BaseHelper {
}
