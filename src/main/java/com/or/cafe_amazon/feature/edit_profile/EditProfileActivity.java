/*
 * Hosts an EditProfileFragment under a shared toolbar layout. onCreate inflates the toolbar
 * variant of LayoutBinding, sets the title, wires the back button to onBackPressed, and places the
 * fragment into contentContainer with an empty argument bundle, but only on first creation.
 */
package com.or.cafe_amazon.feature.edit_profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import kotlin.jvm.functions.Function0;
import app.profile.EditProfileFragment;
import kotlin.Unit;
import app.login3.Helpers;

import com.or.cafe_amazon.R;

public final class EditProfileActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // The toolbar is a LayoutBinding too; its include field holds the title view
        ((TextView) ((LayoutBinding) binding.include).include).setText(getString(R.string.edit_user_info_title));

        // The Kotlin Function0 callback must return a value, so after triggering the normal back
        // handling it hands back Unit.INSTANCE.
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.include).btnBack, new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // On recreation the FragmentManager restores the earlier fragment itself, and adding
        // another here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment editProfileFragment = new EditProfileFragment();
            Bundle args = new Bundle();
            // An empty bundle still gives the fragment non-null arguments.
            editProfileFragment.setArguments(args);

            transaction.replace(R.id.contentContainer, editProfileFragment);
            transaction.commit();
        }

    }
}
