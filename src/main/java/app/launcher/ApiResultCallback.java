/*
 * Runs a result holder's remote work against a task's client and records each failure on that
 * holder as a Status. execute hands the client to runWith: remote failures are recorded with code
 * 8, and other runtime failures go through onFailure with code 10. Statuses delivered from outside
 * go straight to setFailure. registerPending records the holder in a registry map and then
 * attaches a callback to it.
 */
package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiResultCallback extends ResultCallbackBase {
    public final ResultHolder resultHolder;

    public ApiResultCallback(ResultHolder resultHolder) {
        super(1);
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onFailure(Exception e) {
        // The message joins the exception's simple class name and its localized message. For
        // example, an IllegalArgumentException with message "bad key" gives
        // "IllegalArgumentException: bad key".
        Status status = new Status(10, MessageBuilder.concatThree(e.getClass().getSimpleName(), ": ", e.getLocalizedMessage()), null, null);
        try {
            this.resultHolder.setFailure(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void execute(TaskRequest apiType) throws DeadObjectException {
        try {
            ResultHolder resultHolder = this.resultHolder;
            ClientKey client = apiType.client;
            try {
                resultHolder.runWith(client);
            } catch (DeadObjectException e) {
                resultHolder.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                resultHolder.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e2) {
            onFailure(e2);
        }
    }

    @Override
    public final void deliverStatus(Status status) {
        try {
            this.resultHolder.setFailure(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void registerPending(PendingRegistry ramUsageEstimator, boolean z) {
        BasePendingResult resultHolder = this.resultHolder;
        ((Map) ramUsageEstimator.pendingResults).put(resultHolder, Boolean.valueOf(z));
        resultHolder.yKK5gf3GTJ6uQ4jfCvLrByDS2Ia(new PendingCallback(ramUsageEstimator, resultHolder));
    }
}
