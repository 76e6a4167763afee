/*
 * Screen that shows one promotion, with either its code to copy or a button to obtain it. setupUI
 * reads the promotion id from the banner argument, registers four PromotionObserver instances on
 * the view model's live data, shows the shared loading dialog and starts fetchDetail. The
 * observers then fill the views through bindDetail and the binding, and dismiss the dialog.
 * onCreateView must store binding first, because every later access throws an
 * uninitialized-property exception while it is null. promotionId is kept in a field so that
 * LoadingDialogAction can request the issue popup for the same promotion.
 */
package app.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.binding.MainScreenBinding;
import app.orderhistory2.CurveUtil;
import app.register2.CommonKt;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.permission.BaseFragment;
import androidx.viewbinding.ViewBindings;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.promotion.PromotionDetail;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PromotionDetailFragment extends BaseFragment {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned in onCreateView and null until then, so bindDetail and the observers fail fast if
     * they run before the view exists.
     */
    public MainScreenBinding binding;
    /**
     * Taken from the banner argument's actionContent in setupUI. It is null when there is no
     * banner, and LoadingDialogAction reads it.
     */
    public String promotionId;
    /**
     * Wrapped in a Lazy, so the view model is obtained through CommonKt.fragmentViewModel on the
     * first getViewModel call rather than in the constructor, before the fragment is attached.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    public PromotionDetailFragment() {
        this.viewModel = CurveUtil.lazyOf(new Function0() {
            @Override
            public final Object invoke() {
                return (PromotionViewModel) CommonKt.fragmentViewModel(PromotionDetailFragment.this, PromotionViewModel.class, null, 2);
            }
        });
    }

    /**
     * The Lazy hands every caller the same instance, so the observers and both actions share one
     * view model state.
     */
    public final PromotionViewModel getViewModel() {
        return (PromotionViewModel) this.viewModel.getValue();
    }

    /**
     * Fills the parts common to both detail variants: image, title and date. Observer branches 0
     * and 1 call it before setting their own content and buttons.
     */
    public final void bindDetail(PromotionDetail promotionDetail) {
        String imageUrl;
        boolean z = promotionDetail.isShowImage;
        BaseImage highImageUrl = promotionDetail.image;
        // A detail without an image gives a null URL, which is still passed to loadUrlAsBitmap
        // when isShowImage is true.
        if (highImageUrl != null) {
            imageUrl = highImageUrl.highImageUrl;
        } else {
            imageUrl = null;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String localizedTitle = promotionDetail.getLocalizedTitle(requireContext);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        String localizedDate = promotionDetail.getLocalizedDate(requireContext2);

        // Visibility is set in both branches, so a later call from the other observer can switch
        // the image either way.
        if (z) {
            MainScreenBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView ivImage = (ImageView) binding2.icon;
            Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
            ImageViewsKt.loadUrlAsBitmap(ivImage, imageUrl);
            MainScreenBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivImage2 = (ImageView) binding3.icon;
            Intrinsics.checkNotNullExpressionValue(ivImage2, "binding.ivImage");
            ivImage2.setVisibility(View.VISIBLE);
        } else {
            MainScreenBinding binding4 = binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView ivImage = (ImageView) binding4.icon;
            Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
            Helpers.gone(ivImage);
        }

        // The title goes into binding.webView and the date into binding.list, both treated as
        // TextViews.
        MainScreenBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding5.webView).setText(localizedTitle);
        MainScreenBinding binding6 = binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding6.list).setText(localizedDate);
    }

    /**
     * Inflates the coupon layout and looks up each required child in turn. id always holds the id
     * being looked up, so when a lookup returns null the thrown NullPointerException names that
     * view's resource. For example, if tvDate is missing, id is R.id.tvDate at the failure, and
     * the message is "Missing required view with ID: " followed by that resource name.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_get_coupon_code, viewGroup, false);
        int id = R.id.btnCopyDiscountCode;
        Button btnCopyDiscountCode = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCopyDiscountCode);
        if (btnCopyDiscountCode != null) {
            id = R.id.btnGetDiscountCode;
            Button btnGetDiscountCode = (Button) ViewBindings.findChildViewById(inflate, R.id.btnGetDiscountCode);
            if (btnGetDiscountCode != null) {
                id = R.id.header;
                ImageView header = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
                if (header != null) {
                    id = R.id.ivImage;
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
                    if (ivImage != null) {
                        id = R.id.linearLayout6;
                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout6);
                        if (linearLayout6 != null) {
                            id = R.id.tvDate;
                            TextView tvDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                            if (tvDate != null) {
                                id = R.id.tvDetail;
                                TextView tvDetail = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDetail);
                                if (tvDetail != null) {
                                    id = R.id.tvPromotionCode;
                                    TextView tvPromotionCode = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromotionCode);
                                    if (tvPromotionCode != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            // All ten views were found. The binding is stored in
                                            // the field before the root is returned, and every
                                            // later binding access depends on that.
                                            ConstraintLayout root = (binding = new MainScreenBinding((ConstraintLayout) inflate,
                                                    btnCopyDiscountCode, btnGetDiscountCode, header, ivImage, linearLayout6,
                                                    tvDate, tvDetail, tvPromotionCode, tvTitle)).getRoot();
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, with id still set to the view that was missing.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs the screen's startup sequence. The observers and the loading dialog are set up before
     * fetchDetail, so a result or error delivered to an observer closes the dialog shown here.
     */
    @Override
    public void setupUI(Bundle bundle) {
        Banner banner;
        Bundle arguments = getArguments();
        if (arguments == null) {
            banner = null;
        } else {
            // With no arguments or no "banner" entry, banner stays null, and promotionId below
            // becomes null; fetchDetail then receives that null.
            banner = (Banner) arguments.getParcelable("banner");
        }
        if (!(banner instanceof Banner)) {
            banner = null;
        }
        promotionId = banner == null ? null : banner.actionContent;
        // The branch codes choose the handling in PromotionObserver: 0 for the dynamic detail, 1
        // for the static detail, 2 for the issue popup and 3 for the error event. Passing the
        // fragment as lifecycle owner limits delivery to when it is started, and removes the
        // observers when it is destroyed.
        getViewModel().dynamicDetail.observe(this, new PromotionObserver(this, 0));
        getViewModel().staticDetail.observe(this, new PromotionObserver(this, 1));
        getViewModel().issuePopup.observe(this, new PromotionObserver(this, 2));
        getViewModel().errorEvent.observe(this, new PromotionObserver(this, 3));
        // Same loading-dialog logic as LoadingDialogAction. An existing dialog that is not added
        // is shown. An added one is dismissed, the static field is cleared, and a fresh
        // ProgressDialog is created, stored and shown. With no dialog at all, a fresh one is
        // created the same way.
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            Unit unit;
            if (progressDialog == null) {
                unit = null;
            } else {
                if (!progressDialog.isAdded()) {
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    DialogFragment k2 = LoadingDialogManager.loadingDialog;
                    if (k2 != null && k2.isAdded()) {
                        k2.dismiss();
                    }
                    // After this clear, the re-read on the next line finds null, so this path ends
                    // in the creation block just below.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog progressDialog2 = LoadingDialogManager.loadingDialog;
                    Unit unit2;
                    if (progressDialog2 == null) {
                        unit2 = null;
                    } else {
                        if (!progressDialog2.isAdded()) {
                            progressDialog2.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        unit2 = Unit.INSTANCE;
                    }
                    if (unit2 == null) {
                        ProgressDialog progressDialog3 = new ProgressDialog();
                        w0_2.a("content", null, progressDialog3);
                        LoadingDialogManager.loadingDialog = progressDialog3;
                        progressDialog3.show(childFragmentManager, "Loading");
                    }
                }
                unit = Unit.INSTANCE;
            }
            // The new dialog is stored in the static field before show, so PromotionObserver can
            // dismiss it when data arrives.
            if (unit == null) {
                ProgressDialog progressDialog3 = new ProgressDialog();
                w0_2.a("content", null, progressDialog3);
                LoadingDialogManager.loadingDialog = progressDialog3;
                progressDialog3.show(childFragmentManager, "Loading");
            }
        }
        // Started last, so its results reach observers that are already registered and a dialog
        // that is already on screen.
        getViewModel().fetchDetail(promotionId);
    }
}
