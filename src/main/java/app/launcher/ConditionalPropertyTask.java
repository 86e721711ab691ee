/*
 * A queued measurement task that forwards one of three requests to the event hub's session: clear
 * a conditional user property, fetch conditional user properties, or set the current screen. The
 * constructor used fixes taskType, and taskType decides how payload is cast in execute and
 * notifyCallback, so the two must always agree.
 */
package app.launcher;

import android.os.Bundle;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

final public class ConditionalPropertyTask extends MeasurementTask {

	public final int taskType;
	public final Object payload;
	public final String origin;
	public final String eventName;
	public final EventHub eventHub;
	public ConditionalPropertyTask(EventHub eventHub, String origin, String eventName, Bundle bundle) {
		super(eventHub, true);
		taskType = 0;
		this.origin = origin;
		this.eventName = eventName;
		payload = bundle;
		Objects.requireNonNull(eventHub);
		this.eventHub = eventHub;
	}

	public ConditionalPropertyTask(EventHub eventHub, String origin, String eventName, ConditionalPropertyCallback callback) {
		super(eventHub, true);
		taskType = 1;
		this.origin = origin;
		this.eventName = eventName;
		payload = callback;
		Objects.requireNonNull(eventHub);
		this.eventHub = eventHub;
	}

	public ConditionalPropertyTask(EventHub eventHub, ScreenActivityInfo info, String origin, String screenName) {
		super(eventHub, true);
		taskType = 2;
		payload = info;
		this.origin = origin;
		this.eventName = screenName;
		Objects.requireNonNull(eventHub);
		this.eventHub = eventHub;
	}

	@Override
	public void notifyCallback() {
		// Only the fetch variant has a callback, and it receives null; the other types do nothing
		// here.
		switch (taskType) {
		case 1:
			((ConditionalPropertyCallback) payload).onResult(null);
			break;
		default:
			break;
		}
	}

	@Override
	public final void execute() {
		switch (taskType) {
		case 0: {
			// session is read when the task runs, not when it is built, so it must be set by then
			// or checkNotNull throws.
			var measurement = eventHub.session;
			Intrinsics.checkNotNull(measurement);
			measurement.clearConditionalUserProperty(origin, eventName, (Bundle) payload);
		}break;
		case 1: {
			var measurement = eventHub.session;
			Intrinsics.checkNotNull(measurement);
			measurement.getConditionalUserProperties(origin, eventName, (ConditionalPropertyCallback) payload);
		}break;
		// Default shares the screen branch; the constructors set only 0, 1 or 2.
		default:
		case 2: {
			var measurement = eventHub.session;
			Intrinsics.checkNotNull(measurement);
			measurement.setCurrentScreenByScionActivityInfo((ScreenActivityInfo) payload, origin, eventName, timestamp);
		}break;
		}
	}

}
