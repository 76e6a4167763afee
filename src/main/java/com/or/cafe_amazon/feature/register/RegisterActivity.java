/*
 * Shows the registration screen: it inflates a layout with a toolbar, titles the toolbar with the
 * register string, wires its back button, and on first creation places a RegisterFragment into the
 * content container.
 */
package com.or.cafe_amazon.feature.register;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import app.login3.Helpers;

import kotlin.Unit;

import app.binding2.LayoutBinding;

import app.register2.RegisterFragment;

import toolbar.ToolbarBinding;

public final class RegisterActivity extends BaseActivity {
  public LayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
    setContentView(binding.getRoot());
    ((TextView) ((ToolbarBinding) binding.include).titleText).setText(getString(R.string.register));
    ImageView btnBack = (ImageView) ((ToolbarBinding) binding.include).btnBack;
    // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE after
    // calling onBackPressed.
    Helpers.setDebouncedClickListener(btnBack, () -> {
      onBackPressed();
      return Unit.INSTANCE;
    });

    // Skipped after recreation because the FragmentManager restores the fragment already added;
    // adding it again would put a second RegisterFragment in the container.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.replace(R.id.contentContainer, new RegisterFragment());
      transaction.commit();
    }
  }
}
