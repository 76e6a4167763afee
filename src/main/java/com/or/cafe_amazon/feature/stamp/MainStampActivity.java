/*
 * Inflates the shared toolbar layout, titles it with the stamp string, wires its back button to
 * the system back path, and on a fresh start places the stamp tabs in contentContainer.
 */
package com.or.cafe_amazon.feature.stamp;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import promotion.ui.StampTabsFragment;
import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/** Hosts StampTabsFragment, the stamp tabs (to collect, expired), under a toolbar with its title and back button. */
public final class MainStampActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.stamp));
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        // The tabs fragment is created without arguments, and after recreation the fragment
        // manager restores it instead of a second one being added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, new StampTabsFragment()).commit();
        }
    }
}
