/*
 * Reacts to values from the product detail screen's LiveData, with one class serving several
 * observations. kind, fixed at construction, picks which branch onChanged runs and so which type
 * the value is cast to. Kind 0 binds a loaded product and its extras list, 1 shows the price, 2
 * asks before starting a new cart, 3 refreshes the badge and goes back, 4 to 7 close the shared
 * loading dialog and set activity results, and any other kind shows an error. The loading-dialog
 * branches clear the static LoadingDialogManager.loadingDialog field, which the click and confirm
 * listeners fill when they start work.
 */
package app.cart;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.product.Product;

import java.util.List;

import app.binding.FragmentProductDetailBinding;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.permission.BaseFragment;
import app.productoptions.ExtraAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailObserver implements Observer {
    /**
     * Selects the branch in onChanged. The observed LiveData must emit the type that branch casts
     * to, or the cast throws ClassCastException; null passes every cast.
     */
    public final int kind;
    public final ProductDetailFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ProductDetailFragment productDetailFragment = this.owner;
                Product product = (Product) obj;
                int i = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment, "this$0");
                // The product is stored on the fragment before bindProduct, so both the bind and
                // the adapter built below read the new value.
                productDetailFragment.product = product;
                productDetailFragment.bindProduct();
                FragmentProductDetailBinding binding = productDetailFragment.binding;
                // binding is a late-initialised Kotlin property. Reading it before it is set
                // throws UninitializedPropertyAccessException, so the throw null after the call is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.recyclerExtras;
                Product product2 = productDetailFragment.product;
                // If no product is set, the adapter is given a null list.
                List list = product2 == null ? null : product2.extras;
                // The adapter's listener writes quantity changes back into this same product and
                // reprices it.
                ExtraAdapter.ExtraListener extraListener = new ExtraUpdateListener(productDetailFragment);
                recyclerView.setAdapter(new ExtraAdapter(list, extraListener));
                FragmentProductDetailBinding binding2 = productDetailFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = binding2.recyclerExtras;
                // Orientation 1 is vertical, and false keeps the item order unreversed.
                recyclerView2.setLayoutManager(new LinearLayoutManager(productDetailFragment.getContext(), 1, false));
                FragmentProductDetailBinding binding3 = productDetailFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = binding3.progress;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
                // The progress overlay is hidden only after a product has arrived and been bound.
                Helpers.gone(frameLayout);
                return;
            case 1:
                ProductDetailFragment productDetailFragment2 = this.owner;
                String str = (String) obj;
                int i2 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment2, "this$0");
                FragmentProductDetailBinding binding4 = productDetailFragment2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The price string is only prefixed with a baht sign and a space, e.g. "45.00"
                // becomes "฿ 45.00". No number formatting happens here.
                binding4.textPrice.setText(Intrinsics.stringPlus("฿ ", str));
                return;
            case 2:
                ProductDetailFragment productDetailFragment3 = this.owner;
                Product product3 = (Product) obj;
                int i3 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment3, "this$0");
                // Throws if the emitted product is null, before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(product3, "product");
                String string = productDetailFragment3.getString(R.string.new_cart);
                String string2 = productDetailFragment3.getString(R.string.new_cart_description);
                // The confirm listener goes into a static field of DecideDialog, not into the
                // bundle. It must therefore be set before show, and whichever dialog sets the
                // field next replaces it.
                DecideDialog.DecideListener addListener = new CartAddConfirmListener(productDetailFragment3, product3);
                DecideDialog decideDialog = new DecideDialog();
                DecideDialog.listener = addListener;
                Bundle bundle = new Bundle();
                bundle.putInt("icon", R.drawable.ic_popup_question);
                bundle.putString("title", string);
                bundle.putString("content", string2);
                // Footer and action label are passed as null; only icon, title and content carry
                // values.
                bundle.putString("footer", null);
                bundle.putString("action_label", null);
                decideDialog.setArguments(bundle);
                FragmentManager childFragmentManager = productDetailFragment3.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                decideDialog.show(childFragmentManager, null);
                return;
            case 3:
                ProductDetailFragment productDetailFragment4 = this.owner;
                // The emitted Unit is not read; only the arrival of the event matters.
                Unit unit = (Unit) obj;
                int i4 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment4, "this$0");
                ProductDetailActivity productDetailActivity = null;
                FragmentActivity activity = productDetailFragment4.getActivity();
                // The badge is refreshed only when the host is a ProductDetailActivity, while
                // back() runs in every case.
                if (activity instanceof ProductDetailActivity) {
                    productDetailActivity = (ProductDetailActivity) activity;
                }
                if (productDetailActivity != null) {
                    productDetailActivity.updateBadge();
                }
                productDetailFragment4.back();
                return;
            case 4:
                ProductDetailFragment productDetailFragment5 = this.owner;
                Unit unit2 = (Unit) obj;
                int i5 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment5, "this$0");
                // An attached dialog is dismissed, and the field is cleared either way, so the
                // next show creates a new dialog.
                ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                if (progressDialog != null && progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // With no host activity (fragment detached), neither the result nor finish
                // happens.
                FragmentActivity activity2 = productDetailFragment5.getActivity();
                if (activity2 != null) {
                    // -1 equals Activity.RESULT_OK. It is set before finish so that the caller
                    // receives it.
                    activity2.setResult(-1);
                }
                FragmentActivity activity3 = productDetailFragment5.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                }
                return;
            case 5:
                ProductDetailFragment productDetailFragment6 = this.owner;
                Unit unit3 = (Unit) obj;
                int i6 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment6, "this$0");
                FragmentActivity activity4 = productDetailFragment6.getActivity();
                // Here result code 1 is set only when the host is a ProductDetailActivity, and the
                // activity is not finished, so the screen stays open.
                ProductDetailActivity productDetailActivity2 = activity4 instanceof ProductDetailActivity ? (ProductDetailActivity) activity4 : null;
                if (productDetailActivity2 != null) {
                    productDetailActivity2.setResult(1);
                }
                ProgressDialog progressDialog2 = LoadingDialogManager.loadingDialog;
                if (progressDialog2 != null && progressDialog2.isAdded()) {
                    progressDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 6:
                // Cases 6 and 7 run the same steps: close the loading dialog, set result code 1 on
                // any host activity, and finish it.
                ProductDetailFragment productDetailFragment7 = this.owner;
                Unit unit4 = (Unit) obj;
                int i7 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment7, "this$0");
                ProgressDialog progressDialog3 = LoadingDialogManager.loadingDialog;
                if (progressDialog3 != null && progressDialog3.isAdded()) {
                    progressDialog3.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                FragmentActivity activity5 = productDetailFragment7.getActivity();
                if (activity5 != null) {
                    activity5.setResult(1);
                }
                FragmentActivity activity6 = productDetailFragment7.getActivity();
                if (activity6 != null) {
                    activity6.finish();
                }
                return;
            case 7:
                ProductDetailFragment productDetailFragment8 = this.owner;
                Unit unit5 = (Unit) obj;
                int i8 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment8, "this$0");
                ProgressDialog progressDialog4 = LoadingDialogManager.loadingDialog;
                if (progressDialog4 != null && progressDialog4.isAdded()) {
                    progressDialog4.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                FragmentActivity activity7 = productDetailFragment8.getActivity();
                if (activity7 != null) {
                    activity7.setResult(1);
                }
                FragmentActivity activity8 = productDetailFragment8.getActivity();
                if (activity8 != null) {
                    activity8.finish();
                }
                return;
            default:
                BaseFragment baseFragment = this.owner;
                // Any kind above 7 or below 0 lands here and expects a BaseError.
                BaseError baseError = (BaseError) obj;
                int i9 = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ProgressDialog progressDialog5 = LoadingDialogManager.loadingDialog;
                if (progressDialog5 != null && progressDialog5.isAdded()) {
                    progressDialog5.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // The loading dialog is closed first, so the error dialog is not shown over a
                // spinner.
                baseFragment.showErrorDialog(baseError);
                return;
        }
    }

    /**
     * The switch has only a default branch, so every kind stores the same owner.
     */
    public ProductDetailObserver(ProductDetailFragment productDetailFragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.owner = productDetailFragment;
                return;
        }
    }
}
