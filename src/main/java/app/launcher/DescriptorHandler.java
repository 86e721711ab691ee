package app.launcher;

/**
 * A handle to a described entry, carrying the int value that identifies it; records and
 * descriptors hold it, and ParcelableIntList parcels the value of the first one.
 */
public class DescriptorHandler {
    public final int value;

    public DescriptorHandler(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DescriptorHandler && ((DescriptorHandler) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
