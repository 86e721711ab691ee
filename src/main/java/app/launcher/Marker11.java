/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package app.launcher;

public interface Marker11 {
}
