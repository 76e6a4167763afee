/*
 * Shows the coupon tabs inside the shared toolbar layout, titled with the coupon string, with the
 * back button wired to onBackPressed.
 */
package com.or.cafe_amazon.feature.coupon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.coupon.CouponTabFragment;
import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/** Hosts CouponTabFragment, the coupon tabs (ready, used, expired), under a toolbar with its title and back button. */
public final class MainCouponActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.coupon));
        // The click lambda returns Unit.INSTANCE because the helper expects a Kotlin function with
        // a Unit result.
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        // Runs only on first creation. After recreation the fragment manager restores
        // CouponTabFragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, new CouponTabFragment()).commit();
        }
    }
}
