/*
 * Abstract Binder subclass implementing NotificationSideChannel, with a zero default constant.
 */
package app.launcher;

import android.os.Binder;

public abstract class BinderStub extends Binder  implements NotificationSideChannel{
	public static final int DEFAULT_VALUE = 0;
}
