package com.or.cafe_amazon.feature.delivery_channel;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import status.ResultCodes;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.main.MainActivity;

import kotlin.Unit;

/**
 * Asks how to order: pick up at a store or have it delivered. Pick-up closes with TAB_STORE when the
 * main screen asked (its tabs answer it by switching to the store tab, as for the store banner), and
 * with RESULT_OK when a screen above it did (the product viewer passes that on, and its menu list
 * then posts the store tab).
 * Delivery opens the delivery address list; whatever that chain ends with (RESULT_OK after an
 * order, 903, TAB_STORE) is passed back and closes this screen, while a plain back stays here.
 */
public final class DeliveryChannelActivity extends BaseActivity {

    public LayoutBinding toolbar;

    /** Registered as a field initializer, before the activity reaches STARTED. */
    public final ActivityResultLauncher<Intent> deliveryAddressLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> {
                int resultCode = result.getResultCode();
                if (resultCode != RESULT_CANCELED) {
                    setResult(resultCode);
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_delivery_channel, null, false);
        setContentView(root);
        toolbar = LayoutBinding.bindToolbar(root.findViewById(R.id.include));
        ((TextView) toolbar.header).setText(getString(R.string.delivery_channel_title));
        Helpers.setDebouncedClickListener((ImageView) toolbar.backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnPickup), () -> {
            ComponentName caller = getCallingActivity();
            boolean fromMain = caller != null && MainActivity.class.getName().equals(caller.getClassName());
            setResult(fromMain ? ResultCodes.TAB_STORE : RESULT_OK);
            finish();
            return Unit.INSTANCE;
        });
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnDelivery), () -> {
            deliveryAddressLauncher.launch(new Intent(this, DeliveryAddressActivity.class), null);
            return Unit.INSTANCE;
        });
    }
}
