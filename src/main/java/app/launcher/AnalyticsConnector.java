/*
 * Connects callers to a MeasurementCore. registerListener keeps at most one listener per accepted
 * name in a concurrent map. logEvent validates an event, adjusts one specific case, then posts it
 * to the core's event hub as a task.
 */
package app.launcher;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

final public class AnalyticsConnector implements EventConnector {

	public final MeasurementCore measurement;
	public final ConcurrentHashMap listeners;
	public static volatile AnalyticsConnector instance;

	public AnalyticsConnector(MeasurementCore measurement) {
		Intrinsics.checkNotNull(measurement);
		this.measurement = measurement;
		listeners = new ConcurrentHashMap();
	}

	public final ListenerRegistration registerListener(String name, ConnectorCallback callback) {
		// Rejects an invalid name, or a non-empty name that already maps to a listener, so
		// registering "fiam" a second time returns null.
		if (!ParamValidator.isValidName(name) || !(name.isEmpty() || !listeners.containsKey(name)
				|| listeners.get(name) == null)) {
			return null;
		}
		Object listener = null;
		if ("fiam".equals(name)) {
			listener = new FiamListener(measurement, callback);
		} else if ("clx".equals(name)) {
			listener = new ClxListener(measurement, callback);
		}
		// Names other than "fiam" and "clx" pass validation but get no listener and return null.
		if (listener == null) {
			return null;
		}
		listeners.put(name, listener);
		return new ListenerRegistration(11);
	}

	public final void logEvent(String origin, String name, Bundle params) {
		if (!ParamValidator.isValidName(origin) || !ParamValidator.isValidParams(name, params)
				|| !ParamValidator.isValidEvent(origin, name, params)) {
			return;
		}
		// Writes into the caller's own Bundle, so the added "_r" entry stays visible to whoever
		// passed params.
		if ("clx".equals(origin) && "_ae".equals(name)) {
			params.putLong("_r", 1L);
		}
		var events = (EventHub) measurement.eventHub;
		events.post(new EventLogTask(events, origin, name, params, true));
	}

}
