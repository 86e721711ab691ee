/*
 * Immutable holder that groups a parent info, an action, an image source and provider info so they
 * can be passed together; it has no behavior of its own.
 */
package app.launcher;

public final class ComponentBundle2 {

    public final AppAction adActionParams;
    public final DeviceStateProvider icon;
    public final IconPackCallback parentInfo;
    public final Marker6 providerInfo;

    public ComponentBundle2(IconPackCallback parentInfo, AppAction adActionParams, DeviceStateProvider imageSource, Marker6 providerInfo) {
        this.parentInfo = parentInfo;
        this.providerInfo = providerInfo;
        this.icon = imageSource;
        this.adActionParams = adActionParams;
    }
}
