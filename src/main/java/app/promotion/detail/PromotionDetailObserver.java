/*
 * Turns LiveData updates from PromotionDetailViewModel into changes on the
 * PromotionDetailFragment's binding. The fragment creates two instances, and the index picks the
 * branch. Both branches end by dismissing the shared loading dialog and clearing the static
 * reference in LoadingDialogManager. A null promotion is tolerated: the texts are set to null and
 * the image is hidden.
 */
package app.promotion.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.android.material.datepicker.ItemPaymentMethodBinding;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.promotion.PromotionDetail;

import app.dialog.LoadingDialogManager;

import kotlin.text.StringsKt;

import app.login3.Helpers;

import app.permission.BaseFragment;

import app.widget.ImageViewsKt;

/**
 * Observer shared by the promotion detail screen: index 0 renders the loaded
 * promotion, any other index shows the received error.
 */
public final class PromotionDetailObserver implements Observer {
    /**
     * The fragment passes 0 for the promotion observer and 1 for the error observer.
     */
    public final int index;
    /**
     * Supplies the binding written by the success branch and the context used for localized text.
     * requireContext throws if the fragment is detached, so updates must arrive while it is
     * attached.
     */
    public final PromotionDetailFragment fragment;

    public PromotionDetailObserver(PromotionDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 0: {
                PromotionDetailFragment fragment = this.fragment;
                PromotionDetail detail = (PromotionDetail) value;
                int i = PromotionDetailFragment.NO_ID;
                String imageUrl;
                BaseImage image;
                // Only the high resolution URL is used; a missing promotion or missing image gives
                // a null URL, and the image view is then hidden below.
                if (detail != null && (image = detail.image) != null) {
                    imageUrl = image.highImageUrl;
                } else {
                    imageUrl = null;
                }

                String title;
                if (detail == null) {
                    title = null;
                } else {
                    // Title, date and content are each resolved from the promotion with the
                    // fragment's context and stay null when there is no promotion.
                    Context context = fragment.requireContext();
                    title = detail.getLocalizedTitle(context);
                }

                String date;
                if (detail == null) {
                    date = null;
                } else {
                    Context context = fragment.requireContext();
                    date = detail.getLocalizedDate(context);
                }

                String content;
                if (detail == null) {
                    content = null;
                } else {
                    Context context = fragment.requireContext();
                    content = detail.getLocalizedContent(context);
                }

                boolean hasImage = true;
                // Blank counts as no image: a URL of only spaces makes hasImage false, just as
                // null does.
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    hasImage = false;
                }

                if (hasImage) {
                    ItemPaymentMethodBinding binding = fragment.binding;
                    ImageView imageView = (ImageView) binding.ivImage;
                    ItemPaymentMethodBinding progressBinding = fragment.binding;
                    ProgressBar progressBar = (ProgressBar) progressBinding.progressImage;
                    // The progress bar is handed to the loader together with the URL. The image
                    // view is then set to 0 (View.VISIBLE) in case an earlier update had hidden
                    // it.
                    ImageViewsKt.loadUrlWithPlaceholder(imageView, imageUrl, progressBar);
                    binding = fragment.binding;
                    View shownImage = (ImageView) binding.ivImage;
                    shownImage.setVisibility(0);
                } else {
                    ItemPaymentMethodBinding binding = fragment.binding;
                    ImageView imageView = (ImageView) binding.ivImage;
                    // No usable URL, so the image view is passed to Helpers.gone instead of being
                    // loaded.
                    Helpers.gone(imageView);
                }

                // Texts are set even when null, which clears anything an earlier update had shown.
                ItemPaymentMethodBinding binding = fragment.binding;
                ((TextView) binding.tvTitle).setText(title);
                binding = fragment.binding;
                ((TextView) binding.tvDate).setText(date);
                binding = fragment.binding;
                ((TextView) binding.tvContent).setText(content);
                // Closes the dialog shown in setupUI; isAdded skips one that was never attached.
                // Clearing the static field makes the next setupUI create a new dialog.
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            default: {
                BaseFragment fragment = this.fragment;
                BaseError error = (BaseError) value;
                int i = PromotionDetailFragment.NO_ID;
                // Error display is handed to BaseFragment, and the loading dialog is then closed
                // exactly as in the success branch.
                fragment.showErrorDialog(error);
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
        }
    }
}
