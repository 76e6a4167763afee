/*
 * Hosts a LoginFragment under the language-selection variant of the toolbar. onCreate titles the
 * toolbar, routes its back button to onBackPressed, and adds the fragment on first creation only.
 * onResume refreshes the language button each time the screen comes to the front. Both methods
 * cast binding.include to ToolbarBinding, so both depend on staying paired with the
 * inflateWithToolbarLanguage call.
 */
package com.or.cafe_amazon.feature.login;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import kotlin.jvm.functions.Function0;
import app.login.LoginFragment;
import kotlin.Unit;
import toolbar.ToolbarBinding;
import app.login3.Helpers;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

public final class LoginActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // inflateWithToolbarLanguage makes binding.include a ToolbarBinding, not the
        // nested LayoutBinding of the plain toolbar screens. This cast depends on that pairing.
        ToolbarBinding child =
                (ToolbarBinding) binding.include;

        ((TextView) child.titleText).setText(getString(R.string.login));

        Helpers.setDebouncedClickListener((ImageView) child.btnBack, new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // A restored activity already has the fragment back from the FragmentManager, so a new one
        // is added only when there is no saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment loginFragment = new LoginFragment();
            transaction.replace(R.id.contentContainer, loginFragment);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is set in onCreate, which always runs before onResume, so it is non-null here.
        ToolbarBinding child =
                (ToolbarBinding) binding.include;

        ((CustomWhiteLanguageSelectionButton) child.tertiary).updateCheckedButton();
    }
}
