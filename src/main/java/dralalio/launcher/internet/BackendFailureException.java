package dralalio.launcher.internet;

import common.BackendFailureCompanion;
import common.DialogUtils;

import dralalio.launcher.backend.application.model.ErrorResponse;

/**
 * Wraps a backend ErrorResponse and keeps it reachable after the throw.
 */
public final class BackendFailureException extends Exception {
    public static final BackendFailureCompanion Companion = new BackendFailureCompanion();
    public final ErrorResponse errorResponse;

    public BackendFailureException(ErrorResponse errorResponse) {
        Companion.getClass();
        String message = errorResponse.message;
        if (message == null) {
            message = "not provided";
        }
        // Gives a message like "reason=R, msg=M, route=X"; a null message becomes "not provided".
        super(DialogUtils.concatAll("reason=", errorResponse.reason, ", msg=", message, ", route=")
                .append(errorResponse.route).toString());
        this.errorResponse = errorResponse;
    }
}
