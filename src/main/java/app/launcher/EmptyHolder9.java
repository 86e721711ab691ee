/*
 * Final class with no members, holding no state or behaviour.
 */
package app.launcher;

final public class EmptyHolder9 {}
