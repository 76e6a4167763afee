/*
 * Removes a previously registered location listener when executed. execute receives a
 * LocationServiceImpl and a TaskSource as plain Objects and casts them. If the operation is still
 * marked registered, it asks the service to remove the listener identified by listenerKey, with a
 * ResultTaskCallback that completes the task. RemoveListenerCallback.onRelease clears registered,
 * after which execute does nothing.
 */
package app.location;

import com.google.android.gms.common.api.internal.e_2;

import locationclient.LocationServiceImpl;
import tasks.TaskSource;

public final class ListenerRegistrationOperation extends RegistrationOperation {
    public final e_2 listenerKey;

    @Override
    public final void execute(Object obj, Object obj2) {
        LocationServiceImpl ilocationcallback = (LocationServiceImpl) obj;
        TaskSource taskCompletionSource = (TaskSource) obj2;
        // When registered is false, nothing is sent and this method leaves the task untouched.
        if (this.registered) {
            ResultTaskCallback failurelocationcallback = new ResultTaskCallback(taskCompletionSource);
            try {
                e_2.a_2 key = this.listenerKey.c;
                // If listenerKey.c is null, no removal request is made, and the callback created
                // above never receives a result.
                if (key != null) {
                    ilocationcallback.removeListener(key, failurelocationcallback);
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while issuing the request is delivered through the
                // task instead of propagating to the caller.
                taskCompletionSource.setException(e);
            }
        }
    }

    public ListenerRegistrationOperation(ApiClient fusedlocationproviderclient, e_2 registrationmanager) {
        super();
        this.listenerKey = registrationmanager;
    }
}
