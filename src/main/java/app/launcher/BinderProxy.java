/*
 * Concrete binder proxy that hands the binder, descriptor and code to its base class.
 */
package app.launcher;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements ServiceProxyContract {

   public BinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
