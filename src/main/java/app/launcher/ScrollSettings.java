/*
 * Immutable value of three flags copied from an OffloadAttributes builder, with equality and
 * hashing over all three. DEFAULT is whatever a fresh builder builds.
 */
package app.launcher;

public final class ScrollSettings {
    public final boolean showIcon;
    public final boolean showLabel;
    public final boolean showBadge;
    public static final ScrollSettings DEFAULT = (new OffloadAttributes()).build();

    public ScrollSettings(OffloadAttributes builder) {
        this.showIcon = builder.spatialSupported;
        this.showLabel = builder.formatSupported;
        this.showBadge = builder.bridgeSupported;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                // Compares exact classes rather than using instanceof.
                if (ScrollSettings.class != other.getClass()) {
                    return false;
                }

                ScrollSettings otherSettings = (ScrollSettings) other;
                if (this.showIcon != otherSettings.showIcon || this.showLabel != otherSettings.showLabel || this.showBadge != otherSettings.showBadge) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Packs the flags into bits: icon 4, label 2, badge 1. Icon and badge true with label
        // false gives 5, so each of the eight combinations has its own hash.
        return ((this.showIcon ? 1 : 0) << 2) + ((this.showLabel ? 1 : 0) << 1) + (this.showBadge ? 1 : 0);
    }
}
