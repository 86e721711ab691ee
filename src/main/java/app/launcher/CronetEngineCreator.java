/*
 * Builds a Cronet network engine inside a Kotlin coroutine, from the holder's context and a given
 * user agent. The work runs once, when the coroutine first resumes.
 */
package app.launcher;

import org.chromium.net.CronetEngine;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class CronetEngineCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HttpClientHolder appContext;
    public final String userAgent;

    /**
     * Arity 2 matches the coroutine scope receiver plus the continuation.
     */
    public CronetEngineCreator(HttpClientHolder appContext, String userAgent, Continuation continuation) {
        super(2, continuation);
        this.appContext = appContext;
        this.userAgent = userAgent;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        // A fresh copy is bound to each new continuation, so every call runs its own state rather
        // than reusing this instance.
        return ((CronetEngineCreator) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure. There is no suspension point, so no
        // other resume happens.
        ResultKt.throwOnFailure(obj);
        // Cache mode 1 is Cronet's in-memory HTTP cache, capped at 16777216 bytes (16 MiB).
        return new CronetEngine.Builder(this.appContext.getContext()).setUserAgent(this.userAgent).enableHttpCache(1, 16777216L).enableBrotli(true).build();
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CronetEngineCreator(this.appContext, this.userAgent, continuation);
    }
}
