/*
 * Shows the reset-completed screen without a toolbar: it sets the plain activity_base layout and,
 * on first creation, hands the intent's page type to a new ResetPasswordCompletedFragment in the
 * content container.
 */
package com.or.cafe_amazon.feature.reset_password_completed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import app.resetpassword2.ResetPasswordCompletedFragment;

public final class ResetPasswordCompletedActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is placed in R.id.contentContainer, so this layout must contain a view with
    // that id.
    setContentView(R.layout.activity_base);

    Bundle extras = getIntent().getExtras();
    Integer pageType = extras == null ? null : extras.getInt("page_type");
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      Fragment fragment = new ResetPasswordCompletedFragment();
      Bundle arguments = new Bundle();
      // Becomes -1 only when the intent had no extras; extras without "page_type" give 0 from
      // getInt.
      arguments.putInt("page_type", pageType == null ? -1 : pageType);
      fragment.setArguments(arguments);
      transaction.replace(R.id.contentContainer, fragment);
      transaction.commit();
    }
  }
}
