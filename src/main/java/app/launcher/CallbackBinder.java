package app.launcher;

import android.os.IBinder;

/** The binder the billing service calls back on with a registered call's result (RemoteServiceProxy2.registerCallback). */
public interface CallbackBinder extends IBinder {
}
