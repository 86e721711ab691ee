/*
 * Empty interface that declares nothing; implementing it only tags a type.
 */
package app.launcher;

public interface Marker12 {
}
