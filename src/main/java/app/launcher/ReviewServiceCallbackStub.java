/*
 * Builds a binder stub registered under the in-app review service callback interface descriptor.
 * It keeps the client, a session listener and a named verification step.
 */
package app.launcher;

public final class ReviewServiceCallbackStub extends BinderStub {
    public final ReviewServiceClient callback;
    public final VerificationStep requestCallback;
    public final SessionListener sessionListener;

    public ReviewServiceCallbackStub(ReviewServiceClient client, SessionListener sessionListener) {
        super(5);
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.callback = client;
        this.requestCallback = new VerificationStep("OnRequestInstallCallback", 3);
        this.sessionListener = sessionListener;
    }
}
