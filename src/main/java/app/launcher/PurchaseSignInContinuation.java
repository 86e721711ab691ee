/*
 * Coroutine body that signs in with a Play purchase. It builds a PlayPurchaseSignInRequest from
 * the stored purchase token and product id, the client info and any persisted country. It then
 * serializes that into a request through UploadRequestSender and executes it with a parser built
 * on the AuthenticationResponse serializer. create copies the captured account, request, purchase
 * and loader into a new instance bound to a fresh continuation, and invoke runs that copy.
 */
package app.launcher;

import dralalio.launcher.backend.account.model.AuthenticationResponse;
import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.niagarald.AccountClient;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PurchaseSignInContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountClient account;
    public final InviteRequest purchaseRequest;
    public final PurchaseRecord signInData;
    public final SectionLoader dispatcher;

    public PurchaseSignInContinuation(AccountClient account, InviteRequest httpRequest, PurchaseRecord signInData, SectionLoader executor, Continuation continuation) {
        super(2, continuation);
        this.account = account;
        this.purchaseRequest = httpRequest;
        this.signInData = signInData;
        this.dispatcher = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any request is built.
        ResultKt.throwOnFailure(obj);
        AccountClient accountClient = this.account;
        HttpClientHolder httpClient = accountClient.httpClient;

        PurchaseRecord purchase = this.signInData;

        String country;
        DetectedCountry persistedCountry = ((CountryDetector) accountClient.countryDetector).readPersistedCountry();
        // With no persisted country the request carries a null country instead of failing.
        if (persistedCountry != null) {
            country = persistedCountry.countryCode;
        } else {
            country = null;
        }

        PlayPurchaseSignInRequest playPurchaseSignInRequest = new PlayPurchaseSignInRequest(purchase.purchaseToken, purchase.productId, AccountClient.CLIENT_INFO, country);
        KSerializer serializer = (KSerializer) PlayPurchaseSignInRequest.Companion.serializer();
        SectionLoader executor = this.dispatcher;
        // The request is built on the account client's HTTP holder, and this lambda's
        // SectionLoader is passed along with it.
        Object createHttpRequest = UploadRequestSender.createRequest(httpClient, this.purchaseRequest, playPurchaseSignInRequest, serializer, executor, 16);
        return UploadRequestSender.execute(httpClient, createHttpRequest, new JsonResponseParser(21, (KSerializer) AuthenticationResponse.Companion.serializer()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke goes through create, so every call runs on a new instance rather than on
        // this one's state.
        return ((PurchaseSignInContinuation) create((Object) coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PurchaseRecord purchase = this.signInData;
        SectionLoader executor = this.dispatcher;
        return new PurchaseSignInContinuation(this.account, this.purchaseRequest, purchase, executor, continuation);
    }
}
