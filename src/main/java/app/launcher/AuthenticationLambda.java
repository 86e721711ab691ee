/*
 * A two-argument Kotlin suspend lambda that sends the stored upload request through the backend
 * client's HTTP client. It parses the reply as an AuthenticationResponse through a
 * JsonResponseParser. Calling invoke builds a fresh instance via create and then runs
 * invokeSuspend with Unit.
 */
package app.launcher;

import dralalio.launcher.backend.account.model.AuthenticationResponse;
import dralalio.launcher.niagarald.BackendClient;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class AuthenticationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackendClient client;
    public final UploadRequest pageStore;

    public AuthenticationLambda(BackendClient client, UploadRequest pageStore, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.pageStore = pageStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the value this coroutine resumed with is a failed Result, so
        // nothing is sent after a failure.
        ResultKt.throwOnFailure(obj);
        return UploadRequestSender.send(
                client.httpClient,
                pageStore,
                new JsonResponseParser(21, (KSerializer) AuthenticationResponse.Companion.serializer())
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not kept; create copies the captured client and request into a new
        // instance bound to the given continuation.
        return ((AuthenticationLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthenticationLambda(client, pageStore, continuation);
    }
}
