/*
 * Handles taps on the product detail screen, with kind, chosen at construction, selecting the
 * button. Kind 0 lowers the quantity, 1 raises it, 2 and 3 select the regular or upsized size, and
 * any other kind toggles the favourite state. Quantity changes edit the fragment's product in
 * place and reprice it through the view model, while size changes flip selectedUpSize and rebind
 * the view. The favourite toggle keeps its state in the favourite button's tag: adding shows the
 * shared loading dialog and calls the view model at once, while removal goes through a
 * confirmation dialog whose UnfavoriteConfirmListener does the delete.
 */
package app.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;

import app.cafe.model.FavoriteAction;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import app.binding.FragmentProductDetailBinding;
import app.login3.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class ProductOptionClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance. Every value outside 0 to 3 takes the favourite branch.
     */
    public final int kind;
    public final ProductDetailFragment owner;

    @Override
    public final void onClick(View view) {
        int i = 1;
        switch (this.kind) {
            case 0:
                ProductDetailFragment productDetailFragment = this.owner;
                int i2 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment, "this$0");
                Product product = productDetailFragment.product;
                if (product != null) {
                    // i stays 1 only while editing an existing order
                    if (productDetailFragment.viewType != FavoriteAction.Edit) {
                        i = 0;
                    }
                    int i3 = product.qty;
                    // Above 1 the quantity just drops by one. Not editing: qty 2 becomes 1 and the
                    // minus button is hidden, so the quantity cannot reach 0 this way. Editing:
                    // qty 2 becomes 1 and the button stays, so the next tap falls through to the
                    // removal prompt.
                    if (i3 > 1) {
                        i3--;
                        product.qty = i3;
                        if (i3 == 1 && i == 0) {
                            FragmentProductDetailBinding binding1 = productDetailFragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageView btnMinus = binding1.btnMinus;
                            Intrinsics.checkNotNullExpressionValue(btnMinus, "binding.btnMinus");
                            Helpers.gone(btnMinus);
                        }
                    } else if (i != 0) {
                        int i4 = R.string.remove_order_title;
                        String string = productDetailFragment.getString(i4);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.remove_order_title)");
                        String string2 = productDetailFragment.getString(R.string.remove_order_description);
                        // requireContext throws if the fragment is not attached; the context is
                        // needed to resolve the product's name.
                        Context requireContext = productDetailFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The message is the first description, the product name and the second
                        // description, joined by single spaces.
                        String content = string2 + " " + product.getProductName(requireContext) + " "
                                + productDetailFragment.getString(R.string.remove_order_description2);
                        // The product is removed only if the user confirms, through
                        // CartRemoveConfirmListener. The listener is stored in DecideDialog's
                        // static field, so it is set before show.
                        DecideDialog.DecideListener removeListener = new CartRemoveConfirmListener(productDetailFragment, product);
                        DecideDialog decideDialog = new DecideDialog();
                        DecideDialog.listener = removeListener;
                        Bundle bundle = new Bundle();
                        bundle.putInt("icon", R.drawable.ic_popup_question);
                        bundle.putString("title", string);
                        bundle.putString("content", content);
                        bundle.putString("footer", null);
                        bundle.putString("action_label", null);
                        decideDialog.setArguments(bundle);
                        FragmentManager childFragmentManager = productDetailFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        decideDialog.show(childFragmentManager, null);
                    }
                    // The quantity text is refreshed on every path where a product exists,
                    // including when the quantity did not change.
                    FragmentProductDetailBinding binding2 = productDetailFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvQty.setText(String.valueOf(product.qty));
                }
                // Repricing runs even with no product loaded, passing null to the view model.
                productDetailFragment.getViewModel().updateTotalPrice(productDetailFragment.product);
                return;
            case 1:
                ProductDetailFragment productDetailFragment2 = this.owner;
                int i5 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment2, "this$0");
                Product product2 = productDetailFragment2.product;
                if (product2 != null) {
                    // From qty 1 a tap gives 2, which is why the minus button is made visible
                    // again, undoing the hide done by kind 0.
                    int i6 = product2.qty + 1;
                    product2.qty = i6;
                    FragmentProductDetailBinding binding3 = productDetailFragment2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.tvQty.setText(String.valueOf(i6));
                    FragmentProductDetailBinding binding4 = productDetailFragment2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View btnMinus2 = binding4.btnMinus;
                    Intrinsics.checkNotNullExpressionValue(btnMinus2, "binding.btnMinus");
                    // 0 is View.VISIBLE.
                    btnMinus2.setVisibility(0);
                }
                productDetailFragment2.getViewModel().updateTotalPrice(productDetailFragment2.product);
                return;
            case 2:
                ProductDetailFragment productDetailFragment3 = this.owner;
                int i7 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment3, "this$0");
                FragmentProductDetailBinding binding5 = productDetailFragment3.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both radio buttons are set by hand, so exactly one ends up checked whatever
                // their previous state.
                binding5.rbSizeSmall.setChecked(true);
                FragmentProductDetailBinding binding6 = productDetailFragment3.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.rbSizeLarge.setChecked(false);
                Product product3 = productDetailFragment3.product;
                if (product3 != null) {
                    // selectedUpSize decides which product the favourite branch marks. bindProduct
                    // then redraws the view from the changed product.
                    product3.selectedUpSize = false;
                }
                productDetailFragment3.bindProduct();
                return;
            case 3:
                ProductDetailFragment productDetailFragment4 = this.owner;
                int i8 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment4, "this$0");
                FragmentProductDetailBinding binding7 = productDetailFragment4.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.rbSizeSmall.setChecked(false);
                FragmentProductDetailBinding binding8 = productDetailFragment4.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.rbSizeLarge.setChecked(true);
                Product product4 = productDetailFragment4.product;
                if (product4 != null) {
                    // Mirror of kind 2: the large size is checked and the upsized product
                    // selected.
                    product4.selectedUpSize = true;
                }
                productDetailFragment4.bindProduct();
                return;
            default:
                ProductDetailFragment productDetailFragment5 = this.owner;
                int i9 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment5, "this$0");
                FragmentProductDetailBinding binding9 = productDetailFragment5.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag holds the drawable id currently shown. ic_favorite means not yet a
                // favourite; any other tag, including none, is read as already a favourite and
                // leads to the removal prompt.
                if (Intrinsics.areEqual(binding9.btnFavorite.getTag(), Integer.valueOf(R.drawable.ic_favorite))) {
                    FragmentProductDetailBinding binding10 = productDetailFragment5.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tag and image are switched before the request, so a second tap already takes
                    // the removal branch.
                    binding10.btnFavorite.setTag(Integer.valueOf(R.drawable.ic_favorite_selected));
                    FragmentProductDetailBinding binding11 = productDetailFragment5.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.btnFavorite.setImageResource(R.drawable.ic_favorite_selected);
                    // The shared LoadingDialogManager.loadingDialog is reused while its isAdded()
                    // is false. When isAdded() is true it is replaced by a new ProgressDialog, and
                    // when it is absent a new one is created. The field always ends up holding the
                    // dialog used here.
                    FragmentManager childFragmentManager2 = productDetailFragment5.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                        boolean handled;
                        if (progressDialog == null) {
                            handled = false;
                        } else {
                            boolean z = progressDialog.isAdded();
                            if (!z) {
                                progressDialog.show(childFragmentManager2, "Loading");
                            } else {
                                if (z) {
                                    progressDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog progressDialog2 = new ProgressDialog();
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("content", null);
                                progressDialog2.setArguments(bundle3);
                                LoadingDialogManager.loadingDialog = progressDialog2;
                                progressDialog2.show(childFragmentManager2, "Loading");
                            }
                            handled = true;
                        }
                        // handled is false only when the shared field was empty, in which case a
                        // new dialog is created and stored.
                        if (!handled) {
                            ProgressDialog progressDialog3 = new ProgressDialog();
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("content", null);
                            progressDialog3.setArguments(bundle4);
                            LoadingDialogManager.loadingDialog = progressDialog3;
                            progressDialog3.show(childFragmentManager2, "Loading");
                        }
                    }
                    // The whole product is passed to addProduct. Afterwards the local flag goes on
                    // the upsized product when that size is selected, and otherwise on the product
                    // itself. If upsize is selected but upSizeProduct is null, no flag changes.
                    productDetailFragment5.getViewModel().addProduct(productDetailFragment5.product);
                    Product product5 = productDetailFragment5.product;
                    if (product5 != null && product5.selectedUpSize) {
                        Product product6 = product5.upSizeProduct;
                        if (product6 != null) {
                            product6.isFavorite = true;
                        }
                    } else if (product5 != null) {
                        product5.isFavorite = true;
                    }
                } else {
                    String string3 = productDetailFragment5.getString(R.string.remove_favorite_product_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.remove_favorite_product_title)");
                    String string4 = productDetailFragment5.getString(R.string.remove_favorite_product_description);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.remov…rite_product_description)");
                    // Removal waits for confirmation. UnfavoriteConfirmListener resets the icon,
                    // shows loading and deletes.
                    DecideDialog.DecideListener unfavoriteListener = new UnfavoriteConfirmListener(productDetailFragment5);
                    DecideDialog decideDialog2 = new DecideDialog();
                    DecideDialog.listener = unfavoriteListener;
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("icon", R.drawable.ic_popup_question);
                    bundle2.putString("title", string3);
                    bundle2.putString("content", string4);
                    bundle2.putString("footer", null);
                    bundle2.putString("action_label", null);
                    decideDialog2.setArguments(bundle2);
                    FragmentManager childFragmentManager3 = productDetailFragment5.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                    decideDialog2.show(childFragmentManager3, null);
                    // The isFavorite flag is cleared as soon as the dialog is shown, whichever way
                    // the user answers. The same upsize choice as in the add branch decides which
                    // product is cleared.
                    Product product8 = productDetailFragment5.product;
                    if (product8 != null && product8.selectedUpSize) {
                        Product product9 = product8.upSizeProduct;
                        if (product9 != null) {
                            product9.isFavorite = false;
                        }
                    } else if (product8 != null) {
                        product8.isFavorite = false;
                    }
                }
                return;
        }
    }

    /**
     * kind and owner stay fixed for the life of the listener.
     */
    public ProductOptionClickListener(ProductDetailFragment productDetailFragment, int i) {
        this.kind = i;
        this.owner = productDetailFragment;
    }
}
