/*
 * Registers a location listener with a location service. The constructor stores the client,
 * operation, listener key, chain, request and holder. execute, given the service and a task
 * source, builds a failure callback from them and hands the request, holder and callback to the
 * service's location manager.
 */
package app.location;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.internal.location.zzba;
import binding.ViewBinding;
import locationclient.LocationServiceImpl;
import tasks.TaskSource;
import java.util.Objects;

/**
 * Library copy, not in the build: the location client's listener registration call, which R8 merged
 * into FragmentViewBinding as kind 0 (moved here unchanged). play-services-location has the real one.
 */
final class LocationRegistrationCall implements ViewBinding {
    /**
     * layoutKind is always 0 here, and every view field is typed Object, so execute must cast each
     * one back to the type the constructor received.
     */
    public final int layoutKind;
    public final Object rootView;
    public final Object viewA;
    public final Object viewB;
    public final Object viewC;
    public final Object viewD;
    public final Object viewE;

    public LocationRegistrationCall(ApiClient apiClient, RegistrationOperation operation,
                               ListenerKey listenerKey, OperationChain chain,
                               zzba request, e_2 holder) {

        this.layoutKind =0;
        this.rootView=apiClient;
        this.viewA=operation;
        this.viewB=listenerKey;
        this.viewC= chain;
        this.viewD=request;
        this.viewE=holder;
    }

    @Override
    public void execute(Object obj, Object obj2) {
        ApiClient apiClient = (ApiClient) this.rootView;
        RegistrationOperation registrationoperation = (RegistrationOperation) this.viewA;
        ListenerKey listenerholder = (ListenerKey) this.viewB;
        OperationChain taskcompletionsource = (OperationChain) this.viewC;
        zzba request = (zzba) this.viewD;
        e_2 registrationmanager = (e_2) this.viewE;
        LocationServiceImpl ilocationcallback =
                (LocationServiceImpl) obj;
        TaskSource taskSource = (TaskSource) obj2;
        // A null client fails here with a NullPointerException, before any callback is built or
        // the request is changed.
        Objects.requireNonNull(apiClient);
        RemoveListenerCallback
                failurelocationcallback = new RemoveListenerCallback(taskSource, new OperationChain(apiClient, registrationoperation, listenerholder, taskcompletionsource));
        // The request gets the client's tag before registration, so the manager receives it
        // already set.
        request.P = apiClient.clientTag;
        // Registration runs while holding the location manager's monitor, so it cannot interleave
        // with other code synchronized on that manager.
        synchronized (ilocationcallback.locationManager) {
            ilocationcallback.locationManager.registerListener(request, registrationmanager, failurelocationcallback);
        }
    }
}
