/*
 * Abstract holder for one sample with a timestamp, elapsed time, bounds and a value; subclasses
 * define reset.
 */
package app.launcher;

import android.util.Range;

public abstract class RangeSample {
    public long timestamp;
    public long elapsed;
    public Range bounds;
    public double value;

    public abstract void reset();
}
