/*
 * Checked exception that wraps a backend ErrorResponse, keeps it in a public field and builds the
 * message as "reason=…, msg=…, route=…", writing "not provided" when the response has no message.
 */
package dralalio.launcher.internet;

import common.BackendFailureCompanion;
import common.DialogUtils;

import dralalio.launcher.backend.application.model.ErrorResponse;

public final class BackendFailureException extends Exception {
    public static final BackendFailureCompanion Companion = new BackendFailureCompanion();
    public final ErrorResponse errorResponse;

    public BackendFailureException(ErrorResponse errorResponse) {
        super(DialogUtils.concatAll("reason=", errorResponse.reason, ", msg=", errorResponse.message == null ? "not provided" : errorResponse.message, ", route=")
                .append(errorResponse.route).toString());
        Companion.getClass();
        this.errorResponse = errorResponse;
    }
}
