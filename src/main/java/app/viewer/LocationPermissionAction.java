package app.viewer;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import preference.LocationHelper;

/**
 * Executes location retrieval and triggers Catering payload callbacks.
 *
 * Functionality:
 * - Calls LocationHelper.requestCurrentLocation()
 * - On success → Build the Catering payload using the user’s current location.
 * - On failure → show the location request dialog.
 *
 */
public final class LocationPermissionAction extends Lambda implements Function0 {
    public final WebViewerActivity activity;

    public LocationPermissionAction(WebViewerActivity webViewerActivity) {
        super(0);
        this.activity = webViewerActivity;
    }

    /**
     * This only starts the request. Whichever callback runs later also dismisses the loading
     * dialog.
     */
    @Override
    public Object invoke() {
        LocationHelper.requestCurrentLocation(this.activity,
                new LocationReceivedCallback(this.activity),
                new LocationDialogCallback(this.activity)
        );
        return Unit.INSTANCE;
    }
}
