/*
 * Completes a Void task when the location service answers a listener removal, and tears down the
 * registration chain when it is released. onResult maps the service status either to a null result
 * or to an ApiException. onRelease walks one link of the OperationChain: it marks that link's
 * operation as no longer registered, unregisters its key from the client, and then releases the
 * next link, if there is one.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

import apierror.ApiException;
import locationclient.LocationCallbackBase;
import tasks.TaskSource;

public final class RemoveListenerCallback extends LocationCallbackBase {
    public final OperationChain operationState;
    public final TaskSource<Void> taskSource;

    public RemoveListenerCallback(TaskSource<Void> taskcompletionsource, OperationChain taskcompletionsource1) {
        this.taskSource = taskcompletionsource;
        this.operationState = taskcompletionsource1;
    }

    @Override
    public final void onResult(zzaa result) {
        Status status = result.G;
        TaskSource<Void> source = this.taskSource;
        // A status for which E() returns true completes the task with null. Any other status fails
        // it with an ApiException that wraps the status.
        if (status.E()) {
            source.task.setResult(null);
        } else {
            source.task.setException(new ApiException(status));
        }
    }

    @Override
    public final void onRelease() {
        OperationChain taskcompletionsource = this.operationState;
        ApiClient fusedlocationproviderclient = taskcompletionsource.client;
        RegistrationOperation registrationoperation = taskcompletionsource.operation;
        ListenerKey listenerholder = taskcompletionsource.listenerKey;
        OperationChain taskcompletionsource2 = taskcompletionsource.next;
        // registered is cleared before unregister is called. Once it is cleared, a
        // ListenerRegistrationOperation that executes afterwards sends no removal request.
        registrationoperation.registered = false;
        fusedlocationproviderclient.unregister(listenerholder);
        if (taskcompletionsource2 != null) {
            taskcompletionsource2.release();
        }
    }
}
