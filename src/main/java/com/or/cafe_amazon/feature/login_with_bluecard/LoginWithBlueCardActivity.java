package com.or.cafe_amazon.feature.login_with_bluecard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import login.LoginFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import toolbar.ToolbarBinding;
import app.login3.Helpers;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

public final class LoginWithBlueCardActivity extends BaseActivity {

    public LayoutBinding binding;

    /**
     * Initialize the activity and set up UI components.
     *
     * @param savedInstanceState Saved state from previous instance
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language toolbar variant makes binding.include a ToolbarBinding. The
        // casts here and in onResume throw ClassCastException if this inflate call is switched to
        // the plain toolbar.
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.login));

        Helpers.setDebouncedClickListener((ImageView) ((ToolbarBinding) binding.include).btnBack, new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();

                return Unit.INSTANCE;
            }
        });

        // Initialize main content fragment only on first creation
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment loginFragment = new LoginFragment();

            // replace removes whatever fragment contentContainer already holds before adding this
            // one.
            transaction.replace(R.id.contentContainer, loginFragment);
            transaction.commit();
        }
    }

    /**
     * This runs on every resume so the language button's checked state matches the current
     * selection each time the screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.include).tertiary).updateCheckedButton();
    }


}
