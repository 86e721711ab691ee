package app.launcher;

/**
 * Groups dependencies passed together. All fields are final and assigned only in the constructor.
 */
public final class ComponentHolder {
	public final ComponentHost host;
	public final Marker6 dialogs;
	public final ActivityProvider activityProvider;
	public final IconLoader4 navigator;
	public final ProductHolder callbacks;

	public ComponentHolder(ComponentHost host, Marker6 dialogs, ActivityProvider activityProvider,
                            IconLoader4 navigator, ProductHolder callbacks) {
		this.host = host;
		this.dialogs = dialogs;
		this.activityProvider = activityProvider;
		this.navigator = navigator;
		this.callbacks = callbacks;
	}
}
