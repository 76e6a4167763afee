/*
 * Shows the Bluecard registration screen: a toolbar titled with the register string and a back
 * button, a RegisterWithBluecardFragment placed in the content container on first creation, and a
 * refresh of the toolbar's language button on each resume.
 */
package com.or.cafe_amazon.feature.register_with_bluecard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

import app.login3.Helpers;

import kotlin.Unit;

import app.binding2.LayoutBinding;

import bluecard.register.RegisterWithBluecardFragment;

import toolbar.ToolbarBinding;

public final class RegisterWithBluecardActivity extends BaseActivity {
  public LayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
    setContentView(binding.getRoot());
    ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.register));
    ImageView btnBack = (ImageView) ((ToolbarBinding) binding.include).btnBack;
    Helpers.setDebouncedClickListener(btnBack, () -> {
      onBackPressed();
      return Unit.INSTANCE;
    });

    // Guarded so that recreation reuses the restored fragment instead of stacking a second one.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.replace(R.id.contentContainer, new RegisterWithBluecardFragment());
      transaction.commit();
    }
  }

  /**
   * onResume runs each time the activity returns to the foreground, so the
   * CustomWhiteLanguageSelectionButton in the toolbar's tertiary slot recomputes its checked state
   * then, not only at creation.
   */
  @Override
  public void onResume() {
    super.onResume();
    ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.include).tertiary).updateCheckedButton();
  }
}
