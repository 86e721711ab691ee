/*
 * A Kotlin suspend lambda of two arguments that sends the stored request through the manager's
 * dispatcher. The reply is parsed as a takeout OK response by a JSON parser and passed to a new
 * response handler. invoke creates a fresh instance bound to the given continuation and runs it at
 * once with Unit.
 */
package app.launcher;

import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class TakeoutSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final UsageReportManager serviceLocator;

   public final UploadResult config;

   public TakeoutSyncCoroutine(UsageReportManager serviceLocator, UploadResult config, ContinuationRef continuation) {
      super(2, continuation);
      this.serviceLocator = serviceLocator;
      this.config = config;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any request is sent.
      ResultKt.throwOnFailure(result);
      return ((Collectable)this.serviceLocator.dispatcher).execute(this.config, new JsonResponseParser(21, (KSerializer)TakeoutRequestOkResponse.Companion.serializer()), new ResponseHandler());
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is only cast here; the request ignores it and uses just the stored manager and
      // request data.
      TakeoutSyncCoroutine coroutine = (TakeoutSyncCoroutine)this.create((CoroutineScope)scope, (ContinuationRef)continuation);
      Unit unit = Unit.INSTANCE;
      return coroutine.invokeSuspend(unit);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each call copies both fields into a new instance, so every invocation runs on its own
      // lambda object.
      return new TakeoutSyncCoroutine(this.serviceLocator, this.config, continuation);
   }
}
