package app.launcher;

import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that sends the takeout request through the dispatcher; arity 2 means it is
 * invoked with a scope and a continuation.
 */
public final class TakeoutSyncCoroutine extends SuspendLambda implements TwoArgFunction {

   public final UsageReportManager serviceLocator;

   public final UploadResult config;

   public TakeoutSyncCoroutine(UsageReportManager serviceLocator, UploadResult config, ContinuationRef continuation) {
      super(2, continuation);
      this.serviceLocator = serviceLocator;
      this.config = config;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The response is decoded with the TakeoutRequestOkResponse serializer; the 21 passed
      // alongside it is kept as given.
      return ((Collectable)this.serviceLocator.dispatcher).execute(this.config, new MeasurementCore(21, (KSerializer)TakeoutRequestOkResponse.Companion.serializer()), new ResponseHandler());
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation runs on a fresh copy so the shared instance keeps no state between calls.
      TakeoutSyncCoroutine coroutine = (TakeoutSyncCoroutine)this.create((ContinuationRef)continuation, (TaskScope)scope);
      Unit unit = Unit.INSTANCE;
      return coroutine.invokeSuspend(unit);
   }

   @Override
   public final ContinuationRef create(ContinuationRef continuation, Object value) {
      return new TakeoutSyncCoroutine(this.serviceLocator, this.config, continuation);
   }
}
