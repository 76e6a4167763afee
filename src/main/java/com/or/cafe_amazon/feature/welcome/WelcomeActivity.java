/*
 * Shows the welcome screen by setting the content view from ImageViewerBinding and placing a
 * WelcomeFragment in R.id.contentContainer; setLocale only forwards its argument to
 * changeLanguage, inherited from BaseActivity.
 */
package com.or.cafe_amazon.feature.welcome;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.permission.BaseActivity;
import com.or.cafe_amazon.R;
import layout.ImageViewerBinding;
import app.login3.WelcomeFragment;

public final class WelcomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ImageViewerBinding.inflate(getLayoutInflater()).getRoot());
        // Runs only on a first launch. After recreation the fragment manager restores the earlier
        // fragment from the saved state, so replacing again would swap it for a fresh
        // WelcomeFragment and lose that state.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.contentContainer, new WelcomeFragment());
            transaction.commit();
        }
    }

    /** Shows the app in the given language ("th" or "en"), recreating the screen when it changes. */
    public final void setLocale(String language) {
        changeLanguage(language);
    }
}
