/*
 * Runs when the user confirms removing a product from favourites. It resets the favourite button
 * to its unselected tag and icon, puts up the shared loading dialog, and asks the view model to
 * delete the fragment's current product. The tag written here is the value
 * ProductOptionClickListener compares against, so the next tap on the button adds the product
 * again.
 */
package app.cart;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;

import app.binding.FragmentProductDetailBinding;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

public final class UnfavoriteConfirmListener extends DecideDialog.DecideListener {
    public final ProductDetailFragment owner;

    @Override
    public void onConfirm() {
        FragmentProductDetailBinding binding = this.owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The tag is what the click handler reads as state; the image set next is only what the
        // user sees.
        binding.btnFavorite.setTag(Integer.valueOf(R.drawable.ic_favorite));
        FragmentProductDetailBinding binding2 = this.owner.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.btnFavorite.setImageResource(R.drawable.ic_favorite);
        ProductDetailFragment productDetailFragment = this.owner;
        FragmentManager childFragmentManager = productDetailFragment.getChildFragmentManager();
        // z becomes true only when the shared dialog already existed, whether it was reused or
        // replaced. When the field was empty, a new dialog is created below.
        boolean z = false;
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            if (progressDialog != null) {
                boolean z2 = progressDialog.isAdded();
                if (!z2) {
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    if (progressDialog != null && z2) {
                        progressDialog.dismiss();
                    }
                    // The attached dialog is dismissed and dropped, then a new one is built and
                    // stored before show, so the shared field names the dialog now on screen.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog progressDialog2 = new ProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", null);
                    progressDialog2.setArguments(bundle);
                    LoadingDialogManager.loadingDialog = progressDialog2;
                    progressDialog2.show(childFragmentManager, "Loading");
                }
                z = true;
            }
            if (!z) {
                ProgressDialog progressDialog3 = new ProgressDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("content", null);
                progressDialog3.setArguments(bundle2);
                LoadingDialogManager.loadingDialog = progressDialog3;
                progressDialog3.show(childFragmentManager, "Loading");
            }
        }
        // The delete is requested right after the loading dialog. Nothing in this listener
        // dismisses that dialog.
        productDetailFragment.getViewModel().deleteProduct(productDetailFragment.product);
    }

    public UnfavoriteConfirmListener(ProductDetailFragment productDetailFragment) {
        this.owner = productDetailFragment;
    }
}
