/*
 * Shows a LuckyDrawFragment, with no toolbar, for a banner carried in the launching intent. On
 * first creation the "banner" extra is handed to the fragment under the same key.
 */
package com.or.cafe_amazon.feature.lucky_draw;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import layout.ImageViewerBinding;
import app.luckydraw.LuckyDrawFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

public final class LuckyDrawActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment goes into contentContainer, so this layout must contain a view with that id
        // or the transaction fails when it runs.
        setContentView(ImageViewerBinding.inflate(getLayoutInflater()).getRoot());

        Bundle bundle = getIntent().getExtras();
        Banner banner = null;
        // If the extras are missing, or the extra is not a Banner, banner stays null and the
        // fragment receives null.
        if (bundle != null) {
            Object obj = bundle.getParcelable("banner");
            banner = obj instanceof Banner ? (Banner) obj : null;
        }

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment text = new LuckyDrawFragment();
            Bundle args = new Bundle();
            args.putParcelable("banner", banner);
            text.setArguments(args);
            transaction.replace(R.id.contentContainer, text);
            transaction.commit();
        }
    }
}
