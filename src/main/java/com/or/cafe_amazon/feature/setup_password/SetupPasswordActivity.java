/*
 * Builds the screen in a fixed order: the toolbar layout is inflated and set as content first,
 * then its title and back button are reached through binding.include, and the fragment goes into
 * contentContainer only on a fresh start.
 */
package com.or.cafe_amazon.feature.setup_password;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import register.SetupPasswordFragment;
import toolbar.ToolbarBinding;

/**
 * The last sign-up step: hosts SetupPasswordFragment under the register toolbar and hands it the
 * intent extras (is_bluecard, mobile_number, request_register) as its arguments.
 */
public final class SetupPasswordActivity extends BaseActivity {
    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.register_title));
        // Back runs onBackPressed, the same path as the system back key, so any back handling in
        // BaseActivity still applies.
        Helpers.setDebouncedClickListener((ImageView) ((ToolbarBinding) binding.include).btnBack, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        // On recreation the fragment manager restores the fragment with its saved arguments, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            SetupPasswordFragment fragment = new SetupPasswordFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
