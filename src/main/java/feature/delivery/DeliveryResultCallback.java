package feature.delivery;

import app.register.EcUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.o_2;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serving several callback interfaces for the address detail screen; every method
 * forwards to the fragment. The index argument is not stored.
 */
public final class DeliveryResultCallback implements i6.a_2.g_2, i6.a_2.f_2, i6.a_2.h_2, androidx.activity.result.a_2 {
    public final DeliveryAddressDetailFragment fragment;

    @Override
    public void a(Object o) {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) o;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        int resultCode = activityResult.G;
        // -1 is Activity.RESULT_OK. Any other code except 903 is ignored.
        if (resultCode != -1) {
            // Result code 903 is forwarded to the host activity, which then closes
            if (resultCode == 903) {
                Activity activity = detailFragment.getActivity();
                if (activity != null) {
                    activity.setResult(903);
                }
                Activity activity1 = detailFragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
            }
        } else {
            Intent intent = activityResult.H;
            DeliveryAddress address = null;
            Bundle extras;
            DeliveryAddress parcelable;
            // A missing intent, missing extras or a missing delivery_address entry all leave
            // address null.
            if (intent != null && (extras = intent.getExtras()) != null) {
                parcelable = (DeliveryAddress) extras.getParcelable("delivery_address");
            } else {
                parcelable = null;
            }
            if (parcelable instanceof DeliveryAddress) {
                address = parcelable;
            }
            DeliveryAddress address1 = detailFragment.address;
            if (address1 != null) {
                // A result without an address resets the coordinates instead of keeping them. For
                // example, a stored 13.7, 100.5 becomes 0.0, 0.0.
                address1.latitude = address == null ? 0.0 : address.latitude;
                address1.longitude = address != null ? address.longitude : 0.0;
            }
            // Redraws even when the fragment has no address.
            detailFragment.showAddress();
        }
    }

    @Override
    public void b() {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        detailFragment.showAddress();
    }

    @Override
    public boolean c(k6.b_2 item) {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        detailFragment.launchAddressPicker();
        // The picker is launched first in every case; afterNavigate runs only while the fragment
        // is attached to an activity.
        o_2 activity = detailFragment.getActivity();
        if (activity != null) {
            EcUtil.afterNavigate(activity);
        }
        return true;
    }

    public DeliveryResultCallback(DeliveryAddressDetailFragment fragment, int index) {
        this.fragment = fragment;
    }
}
