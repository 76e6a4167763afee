/*
 * Screen where the user picks Thai or English. onCreateView inflates the layout and binds the
 * header image and the two language rows. onResume gives the current language's row its selected
 * icon, and setupUI observes the view model and wires click listeners. Tapping the row of the
 * language not in use opens a DecideDialog whose listener (ThaiSelectCallback or
 * EnglishSelectCallback) shows a loading dialog and calls LanguageViewModel.setLanguage.
 * ResultObserver then handles the view model's language LiveData by closing the loading dialog and
 * going back, and its errorEvent by showing an error dialog. The current language is read from the
 * hosting BaseActivity and taken as "th" when the context is not one.
 */
package language;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import base.ActivityContext;

import app.binding2.LayoutBinding;

import com.or.cafe_amazon.R;

import app.coupon.BundleUtils;

import app.dialog.DecideDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.login3.Helpers;

import app.orderhistory2.CurveUtil;

import app.permission.BaseActivity;
import app.permission.BaseFragment;

import app.register2.CommonKt;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class LanguageFragment
extends BaseFragment {
    /**
     * Set in onCreateView. The other methods throw an uninitialized-property exception if they run
     * before it is set. Its extra field holds the Thai row and its tertiary field the English row,
     * matching the checks in setupUI.
     */
    public LayoutBinding binding;
    /**
     * The ViewModelLookup is wrapped in a Lazy, so fragmentViewModel is reached through getValue()
     * in getViewModel rather than during construction.
     */
    public final Lazy viewModel$delegate;
    public static final int DEFAULT_ID = 0;

    public LanguageFragment() {
        final class ViewModelLookup
        extends Lambda
        implements Function0 {

            LanguageFragment this_viewModel$delegate$inlined;

            ViewModelLookup() {
                super(0);
                this_viewModel$delegate$inlined = LanguageFragment.this;
            }

            public final LanguageViewModel invoke2() {
                return (LanguageViewModel)CommonKt.fragmentViewModel(this_viewModel$delegate$inlined, LanguageViewModel.class, null, 2);
            }

            @Override
            public Object invoke() {
                return this.invoke2();
            }
        }
        this.viewModel$delegate = CurveUtil.lazyOf(new ViewModelLookup());
    }

    public final LanguageViewModel getViewModel() {
        return (LanguageViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater, ViewGroup viewGroup,
        Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without attaching it to the container (false), because the fragment
        // framework adds the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_language, viewGroup, false);
        // id tracks the view being looked up, so the exception below names whichever view is
        // missing. For example, if the header is found but tvEnglish is not, id is R.id.tvEnglish
        // when the throw runs.
        int id = R.id.header;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.header);
        if (imageView != null) {
            id = R.id.tvEnglish;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvEnglish);
            if (textView != null) {
                id = R.id.tvThai;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvThai);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level element must
                    // be one.
                    LayoutBinding layoutBinding = new LayoutBinding((ConstraintLayout)view, imageView, textView, textView2);
                    this.binding = layoutBinding;
                    ConstraintLayout constraintLayout = layoutBinding.getConstraintRoot();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        TextView textView;
        int drawableId;
        super.onResume();
        Context context = this.requireContext();
        ActivityContext activity = context instanceof BaseActivity ? (BaseActivity)context : null;
        // Any context that is not a BaseActivity counts as "th". String.valueOf turns a null
        // language into "null", which takes the English-selected branch.
        if (Intrinsics.areEqual(String.valueOf(activity == null ? "th" : (Object)activity.getLanguage()), "th")) {
            LayoutBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)layoutBinding.extra).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_language_th_selected, 0, 0, 0);
            layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = (TextView)layoutBinding.tertiary;
            drawableId = R.drawable.ic_language_en;
        } else {
            LayoutBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)layoutBinding.extra).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_language_th, 0, 0, 0);
            layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = (TextView)layoutBinding.tertiary;
            drawableId = R.drawable.ic_language_en_selected;
        }
        // Only the left slot gets a drawable; the three zeros leave top, right and bottom empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Type 0 reacts to a new language value by closing the loading dialog and going back, and
        // type 1 reacts to errors. Passing this fragment as the owner ties both observers to its
        // lifecycle.
        this.getViewModel().language.observe(this, new ResultObserver(this, 0));
        this.getViewModel().errorEvent.observe(this, new ResultObserver(this, 1));
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            TextView textView = (TextView)layoutBinding.extra;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvThai");

            final class ShowThaiConfirm
            extends Lambda
            implements Function0 {

                LanguageFragment fragment;

                ShowThaiConfirm() {
                    super(0);
                    this.fragment = LanguageFragment.this;
                }

                @Override
                public Object invoke() {
                    Context context = this.fragment.requireContext();
                    ActivityContext activity = context instanceof BaseActivity ? (BaseActivity)context : null;
                    // Acts only when Thai is not already current, so tapping the selected Thai row
                    // does nothing.
                    if (!Intrinsics.areEqual((Object)String.valueOf(activity == null ? "th" : (Object)activity.getLanguage()), "th")) {
                        String title = this.fragment.getString(R.string.language_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.language_title)");
                        String content = this.fragment.getString(R.string.language_confirmation_thai);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.language_confirmation_thai)");

                        ThaiSelectCallback callback = new ThaiSelectCallback(LanguageFragment.this);

                        DecideDialog decideDialog = new DecideDialog();
                        // listener is a static field, shared by every DecideDialog instance, and
                        // is set here just before this dialog is shown.
                        DecideDialog.listener = callback;
                        // createBundle supplies the question icon and the title, then the content
                        // text is added; footer and action_label are set to null.
                        Bundle arguments = BundleUtils.createBundle("icon", R.drawable.ic_popup_question, "title", title);
                        arguments.putString("content", content);
                        arguments.putString("footer", null);
                        arguments.putString("action_label", null);
                        decideDialog.setArguments(arguments);
                        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // This is the same child fragment manager that the confirm callback uses
                        // for the loading dialog.
                        decideDialog.showDialog(childFragmentManager);
                    }
                    return Unit.INSTANCE;
                }
            }

            final ShowThaiConfirm showThaiConfirm = new ShowThaiConfirm();
            Helpers.setDebouncedClickListener((View)textView, showThaiConfirm);
            layoutBinding = this.binding;
            if (layoutBinding != null) {
                textView = (TextView)layoutBinding.tertiary;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEnglish");

                final class ShowEnglishConfirm
                extends Lambda
                implements Function0 {

                    LanguageFragment fragment;

                    ShowEnglishConfirm() {
                        super(0);
                        this.fragment = LanguageFragment.this;
                    }

                    @Override
                    public Object invoke() {
                        Context context = this.fragment.requireContext();
                        ActivityContext activity = context instanceof BaseActivity ? (BaseActivity)context : null;
                        // Mirror of the Thai row: this acts only when Thai is current, including
                        // the case with no BaseActivity, which counts as "th".
                        if (Intrinsics.areEqual((Object)String.valueOf(activity == null ? "th" : (Object)activity.getLanguage()), "th")) {
                            String title = this.fragment.getString(R.string.language_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.language_title)");
                            String content = this.fragment.getString(R.string.language_confirmation_english);
                            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.language_confirmation_english)");

                            EnglishSelectCallback callback = new EnglishSelectCallback(LanguageFragment.this);

                            DecideDialog decideDialog = new DecideDialog();
                            DecideDialog.listener = callback;
                            Bundle arguments = BundleUtils.createBundle("icon", R.drawable.ic_popup_question, "title", title);
                            arguments.putString("content", content);
                            arguments.putString("footer", null);
                            arguments.putString("action_label", null);
                            decideDialog.setArguments(arguments);
                            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            decideDialog.showDialog(childFragmentManager);
                        }
                        return Unit.INSTANCE;
                    }
                }

                final ShowEnglishConfirm showEnglishConfirm = new ShowEnglishConfirm();
                Helpers.setDebouncedClickListener((View)textView, showEnglishConfirm);
                return;
            }
            // Reached if binding is null on the second read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setupUI needs onCreateView to have set binding first; otherwise it throws here.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
