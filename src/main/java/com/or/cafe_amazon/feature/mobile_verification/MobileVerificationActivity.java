package com.or.cafe_amazon.feature.mobile_verification;

import android.os.Bundle;
import android.widget.ImageView;

import app.binding2.LayoutBinding;
import app.login2.MobileVerificationFragment;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import toolbar.ToolbarBinding;

/**
 * Hosts MobileVerificationFragment under the toolbar with the language buttons, and hands it every
 * intent extra (page_type, provider_type and the sign-in infos) as its arguments. The fragment sets
 * the toolbar title through binding.
 */
public final class MobileVerificationActivity extends BaseActivity {
    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        Helpers.setDebouncedClickListener((ImageView) ((ToolbarBinding) binding.extra).btnBack, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        if (savedInstanceState == null) {
            MobileVerificationFragment fragment = new MobileVerificationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
