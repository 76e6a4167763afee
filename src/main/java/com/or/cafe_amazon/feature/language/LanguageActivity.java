/*
 * Hosts a LanguageFragment under a toolbar titled with the language string. onCreate inflates the
 * toolbar layout, sets the title, routes the back button to onBackPressed, and adds the fragment
 * to contentContainer only on first creation. The fragment is given no arguments.
 */
package com.or.cafe_amazon.feature.language;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import app.binding2.LayoutBinding;
import kotlin.jvm.functions.Function0;
import language.LanguageFragment;
import kotlin.Unit;
import app.login3.Helpers;

import com.or.cafe_amazon.R;

public final class LanguageActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // The toolbar is a LayoutBinding too; its include field holds the title view
        ((TextView) ((LayoutBinding) binding.include).include).setText(getString(R.string.language_title));

        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.include).btnBack, new Function0() {
            @Override
            public Object invoke() {
                // Back presses go through the activity's normal back handling; Unit.INSTANCE is
                // only the return value the Kotlin callback type requires.
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // A saved state means the FragmentManager has already restored the fragment, so it is not
        // added again.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment languageFragment = new LanguageFragment();
            transaction.replace(R.id.contentContainer, languageFragment);
            transaction.commit();
        }

    }
}
