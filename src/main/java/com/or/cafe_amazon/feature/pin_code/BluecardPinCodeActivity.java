/*
 * Shows the PIN confirmation screen for a bluecard flow: it sets the title and back button, reads
 * the "points" and "discount" strings from the intent and, on first creation, passes them to a
 * PinCodeFragment in the content container. The back button closes the activity with finish.
 */
package com.or.cafe_amazon.feature.pin_code;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import com.or.cafe_amazon.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.pincode.PinCodeFragment;
import app.login3.Helpers;
import app.binding2.LayoutBinding;

public final class BluecardPinCodeActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());


        // The nested LayoutBinding's secondary view serves as the back button, as in the other
        // toolbar screens.
        ImageView backButton = (ImageView) ((LayoutBinding) binding.extra).secondary;
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                // Closes this activity directly instead of going through onBackPressed.
                BluecardPinCodeActivity.this.finish();
                return Unit.INSTANCE;
            }
        });

        ((TextView) ((LayoutBinding) binding.extra).extra).setText(getString(R.string.confirmation_pin));//修改標題

        // Null when there are no extras or the key is missing, since getString returns null for
        // absent keys.
        String points = null;
        if (getIntent().getExtras() != null)
            points = getIntent().getExtras().getString("points");

        // Handled the same way as points: null when extras or the key are missing.
        String discount = null;
        if (getIntent().getExtras() != null)
            discount = getIntent().getExtras().getString("discount");

        // Skipped on recreation, when the fragment manager restores the existing PinCodeFragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new PinCodeFragment();
            Bundle bundle = new Bundle();
            // Both values are passed as strings, null if they were absent, under the same keys
            // they were read from.
            bundle.putString("points", points);
            bundle.putString("discount", discount);
            fragment.setArguments(bundle);
            transaction.replace(R.id.contentContainer, fragment);
            transaction.commit();

        }
    }

}
