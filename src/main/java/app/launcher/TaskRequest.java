package app.launcher;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * What a Play services client (BaseClient, SignInClient) reports its connection to: connected,
 * suspended and failed, the callbacks GmsClient takes.
 */
public abstract class TaskRequest implements ConnectionCallbacks, OnConnectionFailedListener {
}
