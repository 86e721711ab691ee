/*
 * Plain holder of a position, a fraction and an extent, without logic.
 */
package app.launcher;

public class ItemPosition {
    public int extent;
    public float fraction;
    public int position;
}
