package app.launcher;

import android.os.IBinder;

/** The binder the billing service sends a subscription's updates to (RemoteServiceProxy2.subscribeListener). */
public interface ListenerBinder extends IBinder {
}
