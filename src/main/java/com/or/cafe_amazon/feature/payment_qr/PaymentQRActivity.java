/*
 * Shows the payment QR screen: it sets the title and back button, reads an Order from the "order"
 * extra and, on first creation, hands it to a PaymentQrFragment in the content container. The back
 * button closes the activity directly with finish.
 */
package com.or.cafe_amazon.feature.payment_qr;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.order.Order;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import sc.PaymentQrFragment;
import app.login3.Helpers;
import app.binding2.LayoutBinding;

public final class PaymentQRActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        ImageView backButton = (ImageView) ((LayoutBinding) binding.extra).secondary;

        // Debounced click listener on the toolbar back button.
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                // finish closes this activity immediately instead of going through onBackPressed.
                PaymentQRActivity.this.finish();
                return Unit.INSTANCE;
            }
        }); //回上頁

        //修改標題
        ((TextView) ((LayoutBinding) binding.extra).extra).setText(getString(R.string.payment_qr_title));

        // Left null when extras are missing, the key is absent or the stored value is not an
        // Order, since the instanceof test fails on null or other types.
        Order order = null;
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getParcelable("order");
            if (object instanceof Order) {
                order = (Order) object;
            }
        }

        // Only on first creation; after recreation the fragment manager restores the fragment
        // along with its arguments.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new PaymentQrFragment();
            Bundle bundle = new Bundle();
            // A null order is still put under "order", so the fragment reads it as absent.
            bundle.putParcelable("order", order);
            fragment.setArguments(bundle);
            transaction.replace(R.id.contentContainer, fragment);
            transaction.commit();
        }


    }


}
