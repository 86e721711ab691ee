/*
 * Holds a media3 TrackGroup together with one int and one boolean per entry of that group. The
 * constructor checks both arrays against the group's length and keeps its own copies. equals and
 * hashCode compare by content, so two instances built from equal inputs match.
 */
package app.launcher;

import java.util.Arrays;

public final class ArrayLayout {
    public final androidx.media3.common.TrackGroup type;
    public final int[] intValues;
    public final boolean[] boolValues;
    public final boolean useBools;

    public final int size;

    public ArrayLayout(androidx.media3.common.TrackGroup layoutType, boolean usePacked, int[] initialValues, boolean[] boolValues) {

        this.size = layoutType.length;

        // The check receives true only when both arrays have exactly size entries; e.g. a group of
        // length 2 with arrays of length 2 and 3 fails.
        ObjectUtils.checkArgument((this.size != initialValues.length || this.size != boolValues.length) ? false : true);

        this.type = layoutType;

        // A single-entry group never sets useBools, even when usePacked is true.
        this.useBools = usePacked && this.size > 1;

        // Copied so later writes to the caller's arrays cannot change equals or hashCode.
        this.intValues = initialValues.clone();

        this.boolValues = boolValues.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ArrayLayout.class == obj.getClass()) {
            ArrayLayout viewSpec = (ArrayLayout) obj;
            if (this.useBools == viewSpec.useBools && this.type.equals(viewSpec.type) && Arrays.equals(this.intValues, viewSpec.intValues) && Arrays.equals(this.boolValues, viewSpec.boolValues)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.boolValues) + ((Arrays.hashCode(this.intValues) + (((this.type.hashCode() * 31) + (this.useBools ? 1 : 0)) * 31)) * 31);
    }

    static {
        androidx.media3.common.util.Util.intToStringMaxRadix(0);
        androidx.media3.common.util.Util.intToStringMaxRadix(1);
        androidx.media3.common.util.Util.intToStringMaxRadix(3);
        androidx.media3.common.util.Util.intToStringMaxRadix(4);
    }
}
