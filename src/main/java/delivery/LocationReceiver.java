/*
 * Receives a location fix and stores its coordinates in user preferences. It then builds a
 * DeliveryAddress for them with an address from MapUtils, shows the new address's text in the
 * current-location row, and hides the progress view. The new address becomes the fragment's
 * deliveryAddress, which the add and map actions pass on. Any exception during this work restarts
 * the permission check, and so the location request.
 */
package delivery;

import android.location.Location;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import com.google.android.material.datepicker.b_2;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import preference.MapUtils;

import app.login3.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class LocationReceiver extends Lambda implements Function1 {
    public final DeliveryAddressFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "location");
        DeliveryAddressFragment owner = this.fragment;
        int unusedValue = DeliveryAddressFragment.initialValue;
        Objects.requireNonNull(owner);
        try {
            Double latitudeValue = location.getLatitude();
            // A null latitude falls back to the saved preference string parsed as a double, and to
            // 0.0 when that string is absent or unparseable; "1.5" gives 1.5, "x" gives 0.0.
            if (latitudeValue == null) {
                String latitude = owner.getPreferenceUtil().getLatitude();
                if (latitude != null) {
                    latitudeValue = StringsKt.toDoubleOrNull(latitude);
                    if (latitudeValue == null) {
                        latitudeValue = Double.valueOf(0.0d);
                    }
                } else {
                    latitudeValue = Double.valueOf(0.0d);
                }
            }
            Double longitudeValue = location.getLongitude();
            // Longitude follows the same fallback as latitude, using its own saved preference.
            if (longitudeValue == null) {
                String longitude = owner.getPreferenceUtil().getLongitude();
                if (longitude != null) {
                    longitudeValue = StringsKt.toDoubleOrNull(longitude);
                    if (longitudeValue == null) {
                        longitudeValue = Double.valueOf(0.0d);
                    }
                } else {
                    longitudeValue = Double.valueOf(0.0d);
                }
            }
            double doubleValue = latitudeValue.doubleValue();
            double doubleValue2 = longitudeValue.doubleValue();
            // The coordinates are saved as strings so the fallback above can parse them on a later
            // fix.
            owner.getPreferenceUtil().setLatitude(String.valueOf(doubleValue));
            owner.getPreferenceUtil().setLongitude(String.valueOf(doubleValue2));
            MapUtils mapUtils = owner.mapUtil;
            if (mapUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
                throw null;
            }
            // One expression both stores the new address on the fragment and keeps a local
            // reference for the text below. The address comes from MapUtils using the fragment's
            // context and the two coordinates.
            DeliveryAddress address = owner.deliveryAddress = new DeliveryAddress(0, null, doubleValue, doubleValue2, null, mapUtils.getAddress(owner.requireContext(), doubleValue, doubleValue2), null, false, 211);
            b_2 addressBinding = owner.binding;
            if (addressBinding != null) {
                TextView textView = (TextView) addressBinding.h;
                textView.setText(address.addrInfo);
                b_2 progressBinding = owner.binding;
                if (progressBinding != null) {
                    FrameLayout frameLayout = (FrameLayout) progressBinding.f;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
                    // The progress view is hidden only after the row has its text.
                    Helpers.gone(frameLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception unused) {
            // Any exception thrown above, for example from an unset preferenceUtil, mapUtil or
            // binding, leads here. It makes the same checkPermission call as onResume with a new
            // PermissionRequestAction, which asks for a location again.
            owner.checkPermission("android.permission.ACCESS_FINE_LOCATION", new PermissionRequestAction(owner));
        }
        return Unit.INSTANCE;
    }

    public LocationReceiver(DeliveryAddressFragment deliveryAddressFragment) {
        super(1);
        this.fragment = deliveryAddressFragment;
    }
}
