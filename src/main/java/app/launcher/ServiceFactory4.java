/*
 * Holds six shared dependencies and builds LauncherService instances from them: createInstance
 * passes the per-service key, int, label, component and callback first, then the stored presenter,
 * event channel, dispatcher, layout action, executor and preferences. Every service built by one
 * factory shares those same six objects.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;

public final class ServiceFactory4 {

	public ServiceFactory4(ProfileAppsPresenter presenter, Marker6 presenterEventChannel, EventDispatcher builder, LayoutAction appIconService, MarkerInterface2 executor, SharedPreferences sharedPreferences) {
		this.owner = presenter;
		this.callback = presenterEventChannel;
		this.dispatcher = builder;
		this.flags = appIconService;
		this.executor = executor;
		this.preferences = sharedPreferences;
	}

	public final ProfileAppsPresenter owner;

	public final Marker6 callback;

	public final EventDispatcher dispatcher;

	public final LayoutAction flags;

	public final MarkerInterface2 executor;

	public final SharedPreferences preferences;

	/**
	 * The int parameter named sharedPreferences is forwarded unchanged as the second constructor
	 * argument; the real SharedPreferences comes from the field.
	 */
	public final LauncherService createInstance(String key, int sharedPreferences, String label, ComponentName componentName, Function1 action31) {
		final MarkerInterface2 executor = this.executor;
		final SharedPreferences preferences = this.preferences;
		final ProfileAppsPresenter owner = this.owner;
		final Marker6 callback = this.callback;
		final EventDispatcher dispatcher = this.dispatcher;
		final LayoutAction flags = this.flags;
		return new LauncherService(key, sharedPreferences, label, componentName, action31, owner, callback, dispatcher, flags, executor, preferences);
	}
}
