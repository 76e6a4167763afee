/*
 * Shows the coupon-code search screen: a toolbar titled with the coupon-code string and a back
 * button, and, on first creation, a CouponSearchFragment with an empty argument bundle in the
 * content container.
 */
package com.or.cafe_amazon.feature.search_coupon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import coupon.search.CouponSearchFragment;

import app.login3.Helpers;

import kotlin.Unit;

import app.binding2.LayoutBinding;

public final class SearchCouponActivity extends BaseActivity {
  public LayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses inflateWithToolbar rather than the language variant, so the included binding is read as
    // a LayoutBinding whose include field holds the title text view, and no language button is
    // refreshed on resume.
    binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
    setContentView(binding.getRoot());
    ((TextView) ((LayoutBinding) binding.include).include).setText(getString(R.string.coupon_code));
    ImageView btnBack = (ImageView) ((LayoutBinding) binding.include).btnBack;
    Helpers.setDebouncedClickListener(btnBack, () -> {
      onBackPressed();
      return Unit.INSTANCE;
    });

    // Skipped after recreation, when the FragmentManager restores the existing fragment.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      Fragment fragment = new CouponSearchFragment();
      fragment.setArguments(new Bundle());
      transaction.replace(R.id.contentContainer, fragment);
      transaction.commit();
    }
  }
}
