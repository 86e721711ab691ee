/*
 * Pairs a session's info with an app item; the event type is always SESSION_START and is not
 * stored as a field.
 */
package app.launcher;

public final class SessionEvent {
	public final SessionInfo sessionData;
	public final AppItem applicationInfo;

	public SessionEvent(SessionInfo sessionData, AppItem applicationInfo) {
		this.sessionData = sessionData;
		this.applicationInfo = applicationInfo;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SessionEvent)) {
			return false;
		}
		SessionEvent sessionEvent = (SessionEvent) o;
		// Both fields must be non-null, since equals is called on them directly.
		return sessionData.equals(sessionEvent.sessionData) && applicationInfo.equals(sessionEvent.applicationInfo);
	}

	@Override
	public final int hashCode() {
		// The constant type term adds the same amount for every instance, so only the two fields
		// tell instances apart.
		return (((SessionEventType.SESSION_START.hashCode() * 31) + sessionData.hashCode()) * 31) + applicationInfo.hashCode();
	}

	@Override
	public final String toString() {
		return "SessionEvent(eventType=" + SessionEventType.SESSION_START + ", sessionData=" + sessionData + ", applicationInfo=" + applicationInfo + ')';
	}
}
