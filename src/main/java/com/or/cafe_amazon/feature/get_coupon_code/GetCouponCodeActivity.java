/*
 * Shows a PromotionDetailFragment for a banner passed in by the launching intent, under a toolbar
 * titled with the coupon string whose back button calls onBackPressed. onCreate reads the banner
 * from the intent extras first. Then, on first creation, it forwards the banner to the fragment
 * under the same "banner" key, so both ends depend on that key matching.
 */
package com.or.cafe_amazon.feature.get_coupon_code;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import kotlin.jvm.functions.Function0;
import app.promotion.PromotionDetailFragment;
import kotlin.Unit;
import app.login3.Helpers;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

public final class GetCouponCodeActivity extends BaseActivity {
    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // The toolbar is a LayoutBinding too; its include field holds the title view
        ((TextView) ((LayoutBinding) binding.include).include).setText(getString(R.string.coupon));

        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.include).btnBack, new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // The banner stays null when there is no intent or no extras, or when the "banner" extra
        // is absent or not a Banner. In those cases the fragment receives a null banner and the
        // activity does not fail.
        Intent intent = getIntent();
        Banner banner = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object obj = bundle.getParcelable("banner");
                banner = obj instanceof Banner ? (Banner) obj : null;
            }
        }

        // This is skipped when restoring, since the restored fragment keeps its own arguments and
        // a second copy would otherwise be added.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment promotionFragment = new PromotionDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("banner", banner);
            promotionFragment.setArguments(args);

            transaction.replace(R.id.contentContainer, promotionFragment);
            transaction.commit();
        }
    }
}
