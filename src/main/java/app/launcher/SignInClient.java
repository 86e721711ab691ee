/*
 * Client for the identity sign-in service in Google Play services. It gives BaseClient the values
 * 212 and 0 and names the service's start action and interface descriptor. It requires an account,
 * a minimum Play services version and the features in ThemeAttrs.requiredFeatures. The extras
 * Bundle is created once and the same one is returned each time.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends BaseClient {
   public final Bundle extras;

   public SignInClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, TaskRequest connectionCallbacks, TaskRequest connectionFailedListener) {
      super(context, looper, 212, clientSettings, connectionCallbacks, connectionFailedListener, 0);
      this.extras = new Bundle();
   }

   @Override
   public final Bundle buildExtraBundle() {
      return this.extras;
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.auth.api.identity.service.signin.START";
   }

   @Override
   public final ApiFeature[] getRequiredFeatures() {
      return ThemeAttrs.requiredFeatures;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.auth.api.identity.internal.ISignInService";
   }

   @Override
   public final int getMinApkVersion() {
      return 17895000;
   }

   @Override
   public final IInterface createServiceInterface(IBinder service) {
      // A null binder yields no interface.
      if (service == null) {
         return null;
      } else {
         IInterface local = service.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
         // A local implementation of the descriptor that is already a BinderProxy is used as is;
         // anything else gets the binder wrapped in a new BinderProxy with the descriptor.
         return local instanceof BinderProxy ? (BinderProxy) local : new BinderProxy(service, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
      }
   }

   @Override
   public final boolean requiresAccount() {
      return true;
   }

   @Override
   public final boolean isSignInService() {
      return true;
   }
}
