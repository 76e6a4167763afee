/*
 * Reads a Banner from the launching intent, shows its title in the toolbar header, makes the back
 * button go back, and on first creation hands the banner's action content to a WebViewerFragment
 * as its "url" argument.
 */
package com.or.cafe_amazon.feature.viewer;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.viewer.WebViewerFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

import kotlin.Unit;

/**
 * Shows a banner's or a setting's web page (the "banner" extra: its title in the toolbar, its
 * action content as the URL) in WebViewerFragment.
 */
public final class WebViewerWithToolbarActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        Bundle extras = getIntent().getExtras();
        // Missing extras or an extra of another type both leave banner null, so the header text
        // and the url argument become null instead of throwing.
        Parcelable bannerExtra = extras != null ? extras.getParcelable("banner") : null;
        Banner banner = bannerExtra instanceof Banner ? (Banner) bannerExtra : null;
        ((TextView) ((LayoutBinding) binding.header).header).setText(banner != null ? banner.getTitle(this) : null);
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would reload the page.
        if (savedInstanceState == null) {
            WebViewerFragment fragment = new WebViewerFragment();
            Bundle arguments = new Bundle();
            arguments.putString("url", banner != null ? banner.actionContent : null);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
