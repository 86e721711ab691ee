package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda under the shrinker's names: KDPf3HiLbJ0 is invokeSuspend and
 * qQRNpilAzjzElZsif1wFymobL3 is create, with the completion first.
 */
public abstract class mnTnRpSvxGZqqaqyw8omqo extends SuspendLambda {
   public mnTnRpSvxGZqqaqyw8omqo(int arity, Continuation completion) {
      super(arity, completion);
   }

   public abstract Object KDPf3HiLbJ0(Object result);

   public abstract Continuation qQRNpilAzjzElZsif1wFymobL3(Continuation completion, Object value);

   @Override
   protected final Object invokeSuspend(Object result) {
      return KDPf3HiLbJ0(result);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return qQRNpilAzjzElZsif1wFymobL3(completion, value);
   }
}
