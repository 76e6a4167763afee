/*
 * Hosts a LinkBluecardFragment in contentContainer beneath a toolbar titled with the
 * link-to-bluecard string, whose back button calls onBackPressed. The fragment is created without
 * arguments, and only when the activity is not being restored.
 */
package com.or.cafe_amazon.feature.link_to_bluecard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import bluecard.link.LinkBluecardFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.login3.Helpers;

import com.or.cafe_amazon.R;

public final class LinkToBluecardActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        // The layout must be set before the toolbar views are read through binding. It must also
        // contain contentContainer, or the later replace cannot find its target.
        setContentView(binding.getConstraintRoot());

        // The toolbar is a LayoutBinding too; its include field holds the title view
        ((TextView) ((LayoutBinding) binding.include).include).setText(getString(R.string.link_to_bluecard));

        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.include).btnBack, new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace clears whatever sits in contentContainer before adding this fragment.
            Fragment linkFragment = new LinkBluecardFragment();
            transaction.replace(R.id.contentContainer, linkFragment);
            transaction.commit();
        }
    }

}
