/*
 * Mutable set of offload capability flags that build() turns into ScrollSettings.
 */
package app.launcher;

public final class OffloadAttributes {
    public boolean bridgeSupported;
    public boolean formatSupported;
    public boolean spatialSupported;

    public ScrollSettings build() {
        // Spatial or bridge support needs format support, while all three false is accepted; e.g.
        // format false, spatial true, bridge false throws.
        if (this.formatSupported || (!this.spatialSupported && !this.bridgeSupported)) {
            return new ScrollSettings(this);
        }
        throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
    }

    public OffloadAttributes(boolean z, boolean z2, boolean z3) {
        this.formatSupported = z;
        this.spatialSupported = z2;
        this.bridgeSupported = z3;
    }

    public OffloadAttributes() {
    }
}
