/*
 * Opens the registration-details step. It reads a register token, a mobile number, optional
 * Facebook, Bluecard, LINE and Google account info and a provider type from the launching intent.
 * It copies them under the same keys into the arguments of a new RegisterInfoFragment shown in the
 * content container. The toolbar gets the register title and a back button, and onResume refreshes
 * the toolbar's language button.
 */
package com.or.cafe_amazon.feature.register_info;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

import app.login3.Helpers;

import kotlin.Unit;

import app.binding2.LayoutBinding;

import app.register.RegisterInfoFragment;

import toolbar.ToolbarBinding;

public final class RegisterInfoActivity extends BaseActivity {
  public LayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
    setContentView(binding.getRoot());
    ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.register_title));
    ImageView btnBack = (ImageView) ((ToolbarBinding) binding.include).btnBack;
    Helpers.setDebouncedClickListener(btnBack, () -> {
      onBackPressed();
      return Unit.INSTANCE;
    });

    // Each value falls back to null when the intent carries no extras, and a missing key also
    // yields null from getString and getParcelable.
    Bundle extras = getIntent().getExtras();
    String registerToken = extras == null ? null : extras.getString("register_token");
    extras = getIntent().getExtras();
    String phoneNumber = extras == null ? null : extras.getString("mobile_number");
    extras = getIntent().getExtras();
    Parcelable parcelable = extras == null ? null : extras.getParcelable("facebook_info");
    // The instanceof check turns both a missing entry and a parcelable of another class into null
    // instead of throwing ClassCastException.
    FacebookInfo facebookInfo = parcelable instanceof FacebookInfo ? (FacebookInfo) parcelable : null;
    extras = getIntent().getExtras();
    parcelable = extras == null ? null : extras.getParcelable("bluecard_info");
    BluecardInfo bluecardInfo = parcelable instanceof BluecardInfo ? (BluecardInfo) parcelable : null;
    extras = getIntent().getExtras();
    parcelable = extras == null ? null : extras.getParcelable("line_info");
    LineInfo lineInfo = parcelable instanceof LineInfo ? (LineInfo) parcelable : null;
    extras = getIntent().getExtras();
    parcelable = extras == null ? null : extras.getParcelable("google_info");
    GoogleInfo googleInfo = parcelable instanceof GoogleInfo ? (GoogleInfo) parcelable : null;
    extras = getIntent().getExtras();
    // Bundle.getInt returns 0 for an absent key, so this is null only when the intent has no
    // extras at all; extras without "provider_type" give 0, not -1.
    Integer linkAccountProvider = extras == null ? null : extras.getInt("provider_type");

    // Only on first creation; after recreation the restored fragment keeps its original arguments,
    // so the values read above go unused.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      Fragment fragment = new RegisterInfoFragment();
      Bundle arguments = new Bundle();
      arguments.putString("register_token", registerToken);
      arguments.putString("mobile_number", phoneNumber);
      arguments.putParcelable("facebook_info", facebookInfo);
      arguments.putParcelable("bluecard_info", bluecardInfo);
      arguments.putParcelable("line_info", lineInfo);
      arguments.putParcelable("google_info", googleInfo);
      // A null provider is sent as -1 because putInt needs a primitive.
      arguments.putInt("provider_type", linkAccountProvider == null ? -1 : linkAccountProvider);
      fragment.setArguments(arguments);
      transaction.replace(R.id.contentContainer, fragment);
      transaction.commit();
    }
  }

  /**
   * Runs on every resume, so the CustomWhiteLanguageSelectionButton in the toolbar's tertiary slot
   * recomputes its checked state whenever the screen returns to the foreground.
   */
  @Override
  public void onResume() {
    super.onResume();
    ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.include).tertiary).updateCheckedButton();
  }
}
