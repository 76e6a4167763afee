/*
 * Shows a payment method screen with a toolbar title and back button, and hosts a
 * PaymentMethodFragment. It reads "page_type" from the intent and uses it both to pick the title
 * and, on first creation, to pass it on as the fragment's only argument.
 */
package com.or.cafe_amazon.feature.payment;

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
import app.cafe.model.AuthPurpose;
import app.payment.PaymentMethodFragment;
import app.login3.Helpers;
import app.binding2.LayoutBinding;

public final class PaymentMethodActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // Stays null only when there are no extras; with extras but no key, getInt gives 0.
        Integer pageType = null;
        if (getIntent().getExtras() != null)
            pageType = getIntent().getExtras().getInt("page_type");
        // The payment title is used only when pageType equals AuthPurpose.Payment's value; null or
        // any other value, including 0 from a missing key, shows the management title.
        String title = getString((pageType != null && pageType == AuthPurpose.Payment.getValue()) ? R.string.payment_method_title : R.string.payment_management_title);            //標題更新

        ((TextView) ((LayoutBinding) binding.extra).extra).setText(title);
        // Here binding.extra is itself a LayoutBinding whose extra is the title view and whose
        // secondary is the back button.
        ImageView backButton = (ImageView) ((LayoutBinding) binding.extra).secondary;
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                PaymentMethodActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        //到第一頁
        if (savedInstanceState == null) {
            // Only on first creation, since the fragment manager restores the existing fragment
            // after recreation.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new PaymentMethodFragment();
            Bundle bundle = new Bundle();
            // AuthPurpose.Unknown's value is passed only when the intent had no extras.
            bundle.putInt("page_type", pageType != null ? pageType : AuthPurpose.Unknown.getValue()); //起始頁面
            fragment.setArguments(bundle);
            transaction.replace(R.id.contentContainer, fragment);
            transaction.commit(); //換場景

        }
    }
}
