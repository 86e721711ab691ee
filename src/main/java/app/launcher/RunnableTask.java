/*
 * Runnable whose type picks one of six callbacks, and each case reads payload and target as the
 * types it expects. The cases are a service disconnect notice, a request timeout, a connection
 * result that may be retried, a job hand-off to a service and delivery of a billing response;
 * every other type reports a billing failure. A payload or target of the wrong type for its case
 * throws ClassCastException.
 */
package app.launcher;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;

public final class RunnableTask implements Runnable {

    public final int type;
    public final Object payload;
    public final Object target;

    public RunnableTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ServiceConnectionHandler) this.target).client.onDisconnected((ComponentName) this.payload);
                return;
            case 1:
                // Fails a request that got no response in time.
                MessengerConnection connection = (MessengerConnection) this.payload;
                // The timeout only acts while the request id is still in pendingRequests. The lock
                // on connection makes lookup and removal one step for other code holding that
                // lock, and a missing entry leaves everything untouched.
                PendingRequest timedOutRequest = (PendingRequest) this.target;
                int requestId = timedOutRequest.requestId;
                synchronized (connection) {
                    PendingRequest pendingRequest = (PendingRequest) connection.pendingRequests.get(requestId);
                    if (pendingRequest != null) {
                        connection.pendingRequests.remove(requestId);
                        pendingRequest.fail(new zzt("Timed out waiting for response", null));
                        connection.maybeUnbind();
                    }
                }
                return;
            case 2:
                ServiceClient client = ((ServiceConnectionHandler) this.target).client;
                // pendingConnection is cleared whatever the status, before either a retry or a
                // finish.
                client.pendingConnection = null;
                ConnectionStatus status = (ConnectionStatus) this.payload;
                // A status of 7777 schedules this task again after a delay.
                if (status.code == 7777) {
                    if (client.scheduler == null) {
                        // The single-thread scheduler is created on the first retry and reused for
                        // later ones.
                        client.scheduler = Executors.newScheduledThreadPool(1);
                    }
                    client.scheduler.schedule(new TaskRunnable(4, this), ((Long) ConfigFlags.RETRY_DELAY_MS.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                client.finishConnection();
                return;
            case 3:
                ClxListener clxListener = (ClxListener) this.payload;
                ((JobHostService) ((Service) clxListener.service)).handleJob((JobParameters) this.target);
                return;
            case 4:
                BillingClientCore billingClient = (BillingClientCore) this.payload;
                BillingResponse billingResponse = (BillingResponse) this.target;
                // With no repository the response is not delivered anywhere.
                if ((BillingRepository) billingClient.listenerHolder.repository != null) {
                    ((BillingUpdateHandler) ((Lazy) ((BillingRepository) billingClient.listenerHolder.repository).scope).getValue()).onResult(billingResponse);
                    return;
                }
                int loggerLevel = BillingLogger.LEVEL;
                Log.isLoggable("BillingClient", 5);
                return;
            default:
                BillingClientCore timeoutClient = (BillingClientCore) this.payload;
                MultiTask taskListener = (MultiTask) this.target;
                timeoutClient.getClass();
                BillingResponse failedResponse = BillingResponses.FAILED;
                // The failure is reported through the client before the listener receives
                // onFailure with the same FAILED response.
                timeoutClient.reportResult(24, 13, failedResponse);
                taskListener.onFailure(failedResponse);
                return;
        }
    }

    /**
     * In this handler form the Parcelable becomes payload, which type 0 reads as a ComponentName
     * and type 2 reads as a ConnectionStatus.
     */
    public RunnableTask(ServiceConnectionHandler handler, Parcelable parcelable, int i) {
        this.type = i;
        this.payload = parcelable;
        this.target = handler;
    }
}
