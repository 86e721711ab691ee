/*
 * Removes the listener registration stored under a key from a request's listener map and reports
 * the outcome through a task completion source. execute runs the removal, and a clean removal
 * completes the task with false. Remote failures become ApiException results, and runtime failures
 * are passed to the task unchanged.
 */
package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiResultCallback2 extends ApiCallBase {
    /**
     * Receives the single outcome of execute: either the false result or an exception.
     */
    public final TaskCompletionSource completer;
    public final ListenerKey key;

    @Override
    public final boolean isAvailable(TaskRequest googleApi) {
        // Throws ClassCastException whenever a listener is registered under the key; with none
        // registered it reports false.
        if (googleApi.listeners.get(this.key) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(TaskRequest executable) {
        if (executable.listeners.get(this.key) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public final void notifyListener(ListenerHolder taskCompletionSource, boolean z) {
    }

    public final void removeRegistration(TaskRequest googleApi) {
        // A non-null removal means a listener was registered, which throws ClassCastException;
        // execute catches that and fails the task with it.
        if (googleApi.listeners.remove(this.key) != null) {
            throw new ClassCastException();
        }
        this.completer.setResult(Boolean.FALSE);
    }

    @Override
    public final void execute(TaskRequest executable) throws DeadObjectException {
        try {
            // Keeps the checked catch clauses below valid.
            if (false) {
                throw (DeadObjectException) null;
            }
            removeRegistration(executable);
        } catch (DeadObjectException e) {
            failFromStatus(ResultCallbackBase.statusFromException(e));
            throw e;
        } catch (RemoteException e2) {
            failFromStatus(ResultCallbackBase.statusFromException(e2));
        } catch (RuntimeException e3) {
            this.completer.setException(e3);
        }
    }

    @Override
    public final void failWithException(Exception e) {
        this.completer.setException(e);
    }

    @Override
    public final void failFromStatus(Status status) {
        this.completer.setException(new ApiException(status));
    }

    public ApiResultCallback2(ListenerKey key, TaskCompletionSource completer) {
        super(4);
        this.completer = completer;
        this.key = key;
    }
}
