/*
 * Fixes describeContents at zero for every subclass, since it is final.
 */
package app.launcher;

public abstract class AbstractParcelableModel implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
