/*
 * Handles taps on coupon rows for the list fragment it is given. A code tap opens the order screen
 * with the promotion code if the fragment's product store has items; otherwise it shows a warning
 * dialog. An id tap opens the coupon detail screen. The listener reads the fragment's productDao
 * field, so the fragment must have set it before any tap arrives.
 */
package app.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.coupon_detail.CouponDetailActivity;
import com.or.cafe_amazon.feature.order.OrderActivity;

import app.coupon2.CouponAdapter;
import app.dao.ProductDao;
import app.dialog.WarningDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CouponItemListener implements CouponAdapter.CouponListener {
    public final CouponListFragment fragment;

    public CouponItemListener(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public void onCodeClick(String str) {
        CouponListFragment couponListFragment = this.fragment;
        ProductDao productDao = couponListFragment.productDao;
        // productDao is assigned in the fragment's constructor, so this throw only fires if
        // something later cleared it.
        if (productDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        // The promotion code is only useful on the order screen when something has been selected,
        // so an empty product store falls through to the warning instead.
        if (productDao.hasItems()) {
            Intent intent = new Intent(couponListFragment.getContext(), (Class<?>) OrderActivity.class);
            intent.putExtra("promotion_code", str);
            couponListFragment.startActivity(intent);
            Activity activity = couponListFragment.getActivity();
            if (activity != null) {
                // The host activity gets result code 901 before it finishes, so whatever started
                // it can tell that the user went on to order.
                activity.setResult(901);
            }
            Activity activity2 = couponListFragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
                return;
            }
            return;
        }
        String string = couponListFragment.getString(R.string.selected_product_not_found);
        String string2 = couponListFragment.getString(R.string.selected_product_not_found_description);
        WarningDialog warningDialog = new WarningDialog();
        // this warning has no action callback
        WarningDialog.actionCallback = null;
        // BundleUtils fills icon and title, then content and a null action label are added to the
        // same bundle.
        Bundle bundle = BundleUtils.createBundle("icon", R.drawable.ic_popup_warning, "title", string);
        bundle.putString("content", string2);
        bundle.putString("action_label", null);
        warningDialog.setArguments(bundle);
        FragmentManager childFragmentManager = couponListFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        warningDialog.show(childFragmentManager);
    }

    @Override
    public void onIdClick(Integer num) {
        CouponListFragment couponListFragment = this.fragment;
        int i10 = CouponListFragment.DEFAULT_ID;
        couponListFragment.getClass();
        Intent intent = new Intent(couponListFragment.getContext(), (Class<?>) CouponDetailActivity.class);
        // An Integer argument resolves to Intent's Serializable overload rather than the int one,
        // so a null id is stored as null instead of being unboxed and throwing.
        intent.putExtra("promotion_id", num);
        couponListFragment.startActivity(intent);
    }
}
