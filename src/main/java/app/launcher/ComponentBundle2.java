package app.launcher;

/**
 * Groups parent, provider, icon and ad action parameters for a component; all fields are fixed at
 * construction.
 */
public final class ComponentBundle2 {

    public final AdActionParams adActionParams;
    public final ImageSource icon;
    public final Marker6 parentInfo;
    public final ProviderMarker providerInfo;

    public ComponentBundle2(Marker6 parentInfo, AdActionParams adActionParams, ImageSource imageSource, ProviderMarker providerInfo) {
        this.parentInfo = parentInfo;
        this.providerInfo = providerInfo;
        this.icon = imageSource;
        this.adActionParams = adActionParams;
    }
}
