/*
 * Hosts the password-reset form. It reads a page type and a reset token from the launching intent
 * and passes both, under the same keys, to a new ResetPasswordFragment in the content container.
 * It also titles the toolbar with the reset-password string, wires its back button, and refreshes
 * the toolbar's language button on each resume.
 */
package com.or.cafe_amazon.feature.reset_password;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

import app.login3.Helpers;

import kotlin.Unit;

import app.binding2.LayoutBinding;

import app.resetpassword.ResetPasswordFragment;

import toolbar.ToolbarBinding;

public final class ResetPasswordActivity extends BaseActivity {
  public LayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
    setContentView(binding.getRoot());
    ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.reset_password));
    ImageView btnBack = (ImageView) ((ToolbarBinding) binding.include).btnBack;
    Helpers.setDebouncedClickListener(btnBack, () -> {
      onBackPressed();
      return Unit.INSTANCE;
    });

    Bundle extras = getIntent().getExtras();
    // getInt yields 0 when the extras lack "page_type", so this is null only when the intent has
    // no extras.
    Integer pageType = extras == null ? null : extras.getInt("page_type");
    extras = getIntent().getExtras();
    String resetPasswordToken = extras == null ? null : extras.getString("reset_password_token");

    // After recreation the restored fragment keeps its original arguments, so nothing is rebuilt
    // here.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      Fragment fragment = new ResetPasswordFragment();
      Bundle arguments = new Bundle();
      // Null maps to -1; a missing key has already become 0 above, so the fragment sees -1 only
      // when the intent had no extras.
      arguments.putInt("page_type", pageType == null ? -1 : pageType);
      arguments.putString("reset_password_token", resetPasswordToken);
      fragment.setArguments(arguments);
      transaction.replace(R.id.contentContainer, fragment);
      transaction.commit();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.include).tertiary).updateCheckedButton();
  }
}
