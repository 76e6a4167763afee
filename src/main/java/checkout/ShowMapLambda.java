/*
 * A Function0 that passes the captured latitude, longitude and a label to the fragment's
 * MapUtils.openMapLocation, using the fragment's activity. The label comes from a shared
 * Ref.ObjectRef read at invoke time. So if the caller assigns a new value to the ref after
 * building the lambda, that newer value is the one passed.
 */
package checkout;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import preference.MapUtils;

public final class ShowMapLambda extends Lambda implements Function0 {

    public final CheckoutFragment fragment;
    public final double latitude;
    public final double longitude;
    public final Ref.ObjectRef<String> name;

    public ShowMapLambda(CheckoutFragment fragment, double lat, double lng, Ref.ObjectRef<String> name) {
        super(0);
        this.fragment = fragment;
        this.latitude = lat;
        this.longitude = lng;
        this.name = name;
    }

    @Override
    public Object invoke() {
        MapUtils mapUtil = fragment.mapUtil;
        // A null mapUtil throws before the activity is requested.
        if (mapUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
            throw null;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        mapUtil.openMapLocation(activity, latitude, longitude, name.element);
        return Unit.INSTANCE;
    }
}
