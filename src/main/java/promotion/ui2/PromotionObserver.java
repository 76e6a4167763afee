/*
 * Handles both LiveData streams of PromotionFragment, with kind choosing the branch. Details fill
 * the bound image and text views, and errors go to the fragment's error dialog. Both branches then
 * dismiss the shared loading dialog if it is attached and clear its static reference. The success
 * branch reads owner.binding, so it must be set before details arrive.
 */
package promotion.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;
import app.permission.BaseFragment;
import app.login3.Helpers;
import app.widget.ImageViewsKt;

import com.google.android.material.datepicker.b_2;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.promotion.PromotionDetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PromotionObserver implements Observer {
    /**
     * 0 selects the promotion-detail branch; any other value selects the error branch.
     */
    public final int kind;
    public final PromotionFragment owner;

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                PromotionFragment promotionFragment = owner;
                PromotionDetail promotionDetail = (PromotionDetail) obj;
                int i = PromotionFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(promotionFragment, "this$0");
                BaseImage image;
                // The image URL is null when there is no detail or no image, and the texts below
                // are null when there is no detail. requireContext throws if the fragment has no
                // context when the update arrives.
                String str2 = promotionDetail == null || (image = promotionDetail.image) == null ? null : image.highImageUrl;
                String str3 = promotionDetail == null ? null : 
                        promotionDetail.getLocalizedTitle(promotionFragment.requireContext());
                String str4 = promotionDetail == null ? null : 
                        promotionDetail.getLocalizedDate(promotionFragment.requireContext());
                String str5 = promotionDetail == null ? null : 
                        promotionDetail.getLocalizedContent(promotionFragment.requireContext());
                // A null or blank URL, such as "  ", hides the image view; otherwise the image
                // loads with the progress bar as placeholder.
                if (str2 == null || StringsKt.isBlank(str2)) {
                    b_2 itemPaymentMethodBinding = promotionFragment.binding;
                    if (itemPaymentMethodBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = (ImageView) itemPaymentMethodBinding.d_5;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
                    Helpers.gone(imageView);
                } else {
                    b_2 itemPaymentMethodBinding2 = promotionFragment.binding;
                    if (itemPaymentMethodBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView2 = (ImageView) itemPaymentMethodBinding2.d_5;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivImage");
                    b_2 itemPaymentMethodBinding3 = promotionFragment.binding;
                    if (itemPaymentMethodBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = (ProgressBar) itemPaymentMethodBinding3.f;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressImage");
                    ImageViewsKt.loadUrlWithPlaceholder(imageView2, str2, progressBar);
                    // Visibility is restored explicitly because an earlier update with no URL may
                    // have hidden the view, and this observer keeps receiving updates.
                    b_2 itemPaymentMethodBinding4 = promotionFragment.binding;
                    if (itemPaymentMethodBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) itemPaymentMethodBinding4.d_5).setVisibility(View.VISIBLE);
                }
                // Texts are set even when null, so a null detail clears the previous title, date
                // and content.
                b_2 itemPaymentMethodBinding5 = promotionFragment.binding;
                if (itemPaymentMethodBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) itemPaymentMethodBinding5.i).setText(str3);
                b_2 itemPaymentMethodBinding6 = promotionFragment.binding;
                if (itemPaymentMethodBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) itemPaymentMethodBinding6.g).setText(str4);
                b_2 itemPaymentMethodBinding7 = promotionFragment.binding;
                if (itemPaymentMethodBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) itemPaymentMethodBinding7.h).setText(str5);
                // Closes the shared loading dialog only when dialog.isAdded() is true. The static
                // reference is always cleared, so the next load creates a new dialog.
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            default:
                // The error branch shows the error through the fragment's dialog, then closes the
                // loading dialog the same way as the success branch.
                BaseFragment baseFragment = owner;
                BaseError baseError = (BaseError) obj;
                int j = PromotionFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.showErrorDialog(baseError);
                DialogFragment dialog2 = LoadingDialogManager.loadingDialog;
                if (dialog2 != null && dialog2.isAdded()) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public PromotionObserver(PromotionFragment promotionFragment, int kind) {
        this.kind = kind;
        this.owner = promotionFragment;
    }
}
