/*
 * Shows the add-payment-method screen with a fixed title and a back button, and on first creation
 * puts a WebPageActivity fragment into the content container. The fragment gets an empty argument
 * bundle, so nothing from the launching intent is passed to it.
 */
package com.or.cafe_amazon.feature.payment_credit;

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
import app.login3.Helpers;
import app.binding2.LayoutBinding;
import webpage.view.WebPageActivity;

public final class PaymentCreditActivity extends BaseActivity {
    public LayoutBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain toolbar layout, without a language selector; the title view and back button
        // come from the nested LayoutBinding.
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        ((TextView) ((LayoutBinding) binding.extra).extra).setText(getString(com.or.cafe_amazon.R.string.add_payment_method_title));//修改標題
        ImageView backButton = (ImageView) ((LayoutBinding) binding.extra).secondary;
        //點擊事件
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                // Back goes through onBackPressed, so normal back handling applies rather than
                // closing the activity directly.
                PaymentCreditActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });//點擊事件

        // Skipped on recreation so the restored fragment is kept.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new WebPageActivity();
            // Arguments are set to an empty Bundle rather than left null.
            fragment.setArguments(new Bundle());
            transaction.replace(R.id.contentContainer, fragment);
            transaction.commit(); //換場景
        }
    }
}
