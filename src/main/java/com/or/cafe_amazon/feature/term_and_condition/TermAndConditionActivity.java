/*
 * Shows the terms screen under a toolbar with language buttons, passing the optional signed-in
 * user from the intent on to a TermsFragment. The toolbar back button and the system back key both
 * go through onBackPressed. That method either leaves the screen or, when a user is present, opens
 * a confirm dialog hosted by the fragment. onBackPressed reads the fragment field that onCreate
 * sets, so it depends on onCreate having run. onResume refreshes the language button's checked
 * state each time the screen returns.
 */
package com.or.cafe_amazon.feature.term_and_condition;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding2.LayoutBinding;
import app.coupon.BundleUtils;
import app.dialog.DecideDialog;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.terms.ReloadCallback;
import app.terms.TermsFragment;

import toolbar.ToolbarBinding;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermAndConditionActivity extends BaseActivity {


    public LayoutBinding binding;

    /**
     * The value is null when the intent carried no user; onBackPressed branches on that.
     */
    public UserInfo userInfo;
    public TermsFragment fragment;

    @Override
    public void onBackPressed() {
        final UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            // A signed-in user is asked to confirm logging out instead of leaving
            final TermsFragment fragment = this.fragment;
            // The dialog's title and text are read through the fragment, so the fragment must be
            // attached when back is pressed.
            String title = fragment.getString(R.string.logout_title);
            String description = fragment.getString(R.string.logout_description);
            // The dialog's outcome goes to a ReloadCallback built around this same fragment.
            ReloadCallback reloadCallback = new ReloadCallback(fragment);
            DecideDialog decideDialog = new DecideDialog();
            // The callback is a static field on DecideDialog, so it is shared by every
            // DecideDialog and the most recent assignment wins.
            DecideDialog.callback = reloadCallback;
            // Icon and title go in through BundleUtils.create; the content is added afterwards,
            // and the footer and action label are set to null.
            Bundle dialogArguments = BundleUtils.create("icon", R.drawable.ic_popup_question, "title", title);
            dialogArguments.putString("content", description);
            dialogArguments.putString("footer", null);
            dialogArguments.putString("action_label", null);
            decideDialog.setArguments(dialogArguments);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            // The dialog is shown with the fragment's child fragment manager, so it belongs to the
            // fragment rather than to the activity.
            decideDialog.show(childFragmentManager);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbarLanguage(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        final ImageView backButton = (ImageView) ((ToolbarBinding) binding.header).btnBack;
        Helpers.setOnClickAction(backButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        Bundle bundle = getIntent().getExtras();
        // A missing or wrongly typed user_info extra gives null, and back then simply closes the
        // screen.
        Parcelable userInfoExtra = bundle != null ? bundle.getParcelable("user_info") : null;
        final UserInfo userInfo = userInfoExtra instanceof UserInfo ? (UserInfo) userInfoExtra : null;
        this.userInfo = userInfo;
        // Kept in a field for onBackPressed. It is added to the container only on a fresh start;
        // after a recreation (such as a language switch) the field takes the restored fragment.
        fragment = new TermsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("user_info", userInfo);
        fragment.setArguments(arguments);

        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.contentContainer, fragment);
            fragmentTransaction.commit();
        } else {
            // The restored fragment keeps its own saved arguments, so the instance built above
            // goes unused in this branch.
            fragment = (TermsFragment) getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        }
    }

    @Override
    public void onResume() {
        // The language button's checked state is refreshed on every resume, not just on create.
        super.onResume();
        ((CustomWhiteLanguageSelectionButton) ((ToolbarBinding) binding.header).tertiary).updateCheckedButton();
    }
}
