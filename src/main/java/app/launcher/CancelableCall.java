/*
 * Declares a cancelable call with a parent, request, body, headers and cancel state.
 */
package app.launcher;

public interface CancelableCall {
    CancelableCall getParent();

    CallPayload getRequest();

    void cancel();

    CallPayload getBody();

    boolean isCanceled();

    CallHeaders getHeaders();
}
