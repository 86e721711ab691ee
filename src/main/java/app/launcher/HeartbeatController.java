package app.launcher;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Records the app's daily heartbeats and hands them out as a payload; the storage and the user
 * agent are looked up when first needed.
 */
public final class HeartbeatController {
    public final Provider<HeartbeatStorage> heartbeatHolder;
    public final Provider<UserAgentPublisher> clockHolder;

    public HeartbeatController(Provider<HeartbeatStorage> heartbeatHolder, Provider<UserAgentPublisher> clockHolder) {
        this.heartbeatHolder = heartbeatHolder;
        this.clockHolder = clockHolder;
    }
}
