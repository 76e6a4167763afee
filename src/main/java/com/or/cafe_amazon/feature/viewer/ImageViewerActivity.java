/*
 * Shows one banner's image in its own screen. It reads the banner from the intent, puts the
 * banner's title in the toolbar and wires the back button. On a fresh start it passes the banner's
 * image to an ImageViewerFragment in the content container.
 */
package com.or.cafe_amazon.feature.viewer;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.viewer.ImageViewerFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.base.BaseImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageViewerActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        Bundle extras = getIntent().getExtras();
        Parcelable bannerExtra = extras != null ? extras.getParcelable("banner") : null;
        // A missing or non-Banner extra leaves banner null; the toolbar title is then set to null
        // and the fragment receives a null image.
        Banner banner = bannerExtra instanceof Banner ? (Banner) bannerExtra : null;
        ((TextView) ((LayoutBinding) binding.header).header).setText(banner != null ? banner.getTitle(this) : null);
        final ImageView backButton = (ImageView) ((LayoutBinding) binding.header).backButton;
        Helpers.setOnClickAction(backButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // Only a fresh start adds the fragment; after a recreation the restored fragment keeps its
        // earlier image argument.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            BaseImage baseImage = banner != null ? banner.image : null;
            ImageViewerFragment fragment = new ImageViewerFragment();
            Bundle arguments = new Bundle();
            // The image is passed under the "image" key, and that key is what carries it to
            // ImageViewerFragment.
            arguments.putParcelable("image", baseImage);
            fragment.setArguments(arguments);

            fragmentTransaction.replace(R.id.contentContainer, fragment);
            fragmentTransaction.commit();
        }
    }
}
