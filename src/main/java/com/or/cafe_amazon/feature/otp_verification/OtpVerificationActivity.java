/*
 * Shows the OTP confirmation screen by inflating a layout whose toolbar has a language selector,
 * setting the title and back button, and hosting an OtpVerificationFragment in the content
 * container. onCreate reads the page and provider types, the social or card login info objects, an
 * OTP result and a mobile number from the launching intent's extras. On first creation only, it
 * copies all of them into the fragment's arguments under the same keys. onResume refreshes the
 * toolbar language selector each time the screen comes back to the foreground.
 */
package com.or.cafe_amazon.feature.otp_verification;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import otp.OtpVerificationFragment;
import toolbar.ToolbarBinding;
import app.login3.Helpers;
import app.binding2.LayoutBinding;

public final class OtpVerificationActivity extends BaseActivity {
    public LayoutBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the toolbar variant that carries a language button; binding.extra is cast to
        // ToolbarBinding below, so the title, back button and language selector all come from that
        // inner binding.
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((ToolbarBinding) binding.extra).titleText).setText(getString(com.or.cafe_amazon.R.string.otp_confirmation));//修改標題
        ImageView backButton = (ImageView) ((ToolbarBinding) binding.extra).btnBack;
        //點擊事件
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                OtpVerificationActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });//點擊事件
        // Stays null only when the intent has no extras at all; Bundle.getInt returns 0 for a
        // missing key, so extras without "page_type" give 0, not null.
        Integer pageType = null;
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getInt("page_type"); //導入資料
        }
        Integer providerType = null;
        if (getIntent().getExtras() != null) {
            providerType = getIntent().getExtras().getInt("provider_type"); //導入資料
        }
        FacebookInfo facebookInfo = null;
        if (getIntent().getExtras() != null) {
            // getParcelable yields null for a missing key, and the instanceof test fails on null,
            // so a missing or wrongly typed value leaves facebookInfo null instead of throwing a
            // ClassCastException.
            Object object = getIntent().getExtras().getParcelable("facebook_info");

            if (object instanceof FacebookInfo) {
                facebookInfo = (FacebookInfo) object;
            }
        }
        BluecardInfo bluecardInfo = null;
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getParcelable("bluecard_info");

            if (object instanceof BluecardInfo) {
                bluecardInfo = (BluecardInfo) object;
            }
        }
        LineInfo lineInfo = null;
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getParcelable("line_info");

            if (object instanceof LineInfo) {
                lineInfo = (LineInfo) object;
            }
        }
        GoogleInfo googleInfo = null;
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getParcelable("google_info");

            if (object instanceof GoogleInfo) {
                googleInfo = (GoogleInfo) object;
            }
        }

        // Read the same way as the login info objects, so a missing or wrongly typed extra leaves
        // resultOTP null.
        ResultOTP resultOTP = null;
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getParcelable("result_otp");

            if (object instanceof ResultOTP) {
                resultOTP = (ResultOTP) object;
            }
        }
        // Bundle.getString returns null when the key is absent, so mobileNumber can be null even
        // if extras exist.
        String mobileNumber = null;
        if (getIntent().getExtras() != null) {
            mobileNumber = getIntent().getExtras().getString("mobile_number");
        }

        // After recreation the fragment manager restores the fragment already attached, so a new
        // one is added only on first creation to avoid replacing restored state.
        if ((savedInstanceState == null)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new OtpVerificationFragment();
            Bundle bundle = new Bundle();
            // -1 marks "no extras" for the fragment; for example, with no extras at all the
            // fragment gets -1, but with extras lacking this key it gets 0.
            bundle.putInt("page_type", (pageType == null) ? -1 : pageType); //起始頁面
            bundle.putInt("provider_type", (providerType == null) ? -1 : providerType);
            // Null values are stored as-is, so the fragment must handle each of these info objects
            // being absent.
            bundle.putParcelable("facebook_info", facebookInfo);
            bundle.putParcelable("bluecard_info", bluecardInfo);
            bundle.putParcelable("line_info", lineInfo);
            bundle.putParcelable("google_info", googleInfo);
            bundle.putParcelable("result_otp", resultOTP);
            bundle.putString("mobile_number", mobileNumber);
            fragment.setArguments(bundle);
            // Replace swaps out anything already in contentContainer, so the container ends up
            // holding only this fragment.
            transaction.replace(R.id.contentContainer, fragment);
            transaction.commit(); //換場景
        }
    }

    @Override
    public void onResume() {
        // Re-syncs the language button with the current selection, which may have changed while
        // another screen was in front.
        super.onResume();
        ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.extra).tertiary).updateCheckedButton();
    }
}
