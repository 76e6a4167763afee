/*
 * Reacts to the four LiveData streams the product list fragment observes, with mode choosing the
 * branch. Mode 0 handles the category list, 1 an error, 2 the shared status code, and any other
 * value the shared selected category id. The category and error branches both end a load: they
 * hide the progress bar, dismiss and clear the static loading dialog slot, and stop the swipe
 * refresh spinner. The status branch starts a load by showing the loading dialog and calling
 * fetchProductList. The selected-id branch only records the id, which the category branch matches
 * against the next list it receives.
 */
package app.menu;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.product.Category;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import status.ResultCodes;

import databinding.ToolbarBinding;

import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;

import preference.LiveDataHolder;

import product.CategoryAdapter;

import app.login3.Helpers;

import java.util.Iterator;
import java.util.List;

public final class ProductsObserver implements Observer {
    /**
     * Values 0 to 2 pick their own branch; every other value, including the 3 passed in setupUI,
     * runs the selected-id branch.
     */
    public final int mode;
    public final ProductListFragment fragment;

    @Override // androidx.lifecycle.v_2
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ProductListFragment this$0 = this.fragment;
                List list = (List) obj;
                int i10 = ProductListFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The search runs only for a pending id; otherwise selectedPosition keeps its last
                // value.
                if (this$0.selectedCategoryId != -1) {
                    // Finds the index of the first category whose categoryId equals the pending
                    // id. Null ids never match, and a null list leaves i11 at -1.
                    Iterator it = list == null ? null : list.iterator();
                    int i11 = -1;
                    if (it != null) {
                        int i12 = 0;
                        while (true) {
                            if (it.hasNext()) {
                                Integer num = ((Category) it.next()).categoryId;
                                int i13 = this$0.selectedCategoryId;
                                if (num != null && num.intValue() == i13) {
                                    i11 = i12;
                                    break;
                                }
                                i12++;
                            } else {
                                break;
                            }
                        }
                    }
                    // The stored position is the list index plus one, so a match at index 2 sets
                    // selectedPosition to 3. The pending id is cleared only on a match; otherwise
                    // it waits for the next list.
                    if (i11 != -1) {
                        this$0.selectedPosition = i11 + 1;
                        this$0.selectedCategoryId = -1;
                    }
                }
                // The layout listener is added before the adapter gets the new list, so it is
                // already in place for the layout that change causes.
                ToolbarBinding toolbarBinding = this$0.binding;
                if (toolbarBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) toolbarBinding.rvCategory).getViewTreeObserver().addOnGlobalLayoutListener(new SelectCategoryOnLayout(list, this$0));
                CategoryAdapter categoryAdapter2 = this$0.categoryAdapter;
                if (categoryAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                // The adapter's list and count are set directly; a null list gives a count of 0.
                categoryAdapter2.categories = list;
                categoryAdapter2.categoryCount = list == null ? 0 : list.size();
                categoryAdapter2.notifyDataSetChanged();
                // Lets the strip keep up to one off-screen view per category before views go to
                // the recycled pool.
                ToolbarBinding toolbarBinding2 = this$0.binding;
                if (toolbarBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) toolbarBinding2.rvCategory).setItemViewCacheSize(app.orderhistory2.CurveUtil.unboxOrZero(list == null ? null : Integer.valueOf(list.size())));
                ToolbarBinding toolbarBinding3 = this$0.binding;
                if (toolbarBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) toolbarBinding3.progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                Helpers.gone(progressBar);
                // The dialog is dismissed only if it is added, but the slot is cleared either way,
                // so the next load builds a new dialog.
                androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                ToolbarBinding toolbarBinding4 = this$0.binding;
                if (toolbarBinding4 != null) {
                    ((CustomSwipeRefreshLayout) toolbarBinding4.swipeRefresh).setRefreshing(false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ProductListFragment this$02 = this.fragment;
                BaseError baseError = (BaseError) obj;
                int i14 = ProductListFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // showErrorDialog is inherited from BaseFragment. The steps after it repeat the
                // category branch's teardown, so a failed load also removes the dialog and the
                // spinner.
                this$02.showErrorDialog(baseError);
                ToolbarBinding toolbarBinding5 = this$02.binding;
                if (toolbarBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = (ProgressBar) toolbarBinding5.progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progress");
                Helpers.gone(progressBar2);
                androidx.fragment.app.DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                ToolbarBinding toolbarBinding6 = this$02.binding;
                if (toolbarBinding6 != null) {
                    ((CustomSwipeRefreshLayout) toolbarBinding6.swipeRefresh).setRefreshing(false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ProductListFragment this$03 = this.fragment;
                Integer it2 = (Integer) obj;
                int i15 = ProductListFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                int i16 = ResultCodes.refreshCode;
                // Only the refresh code starts a load; any other value, including null, is
                // ignored.
                if (it2 != null && it2.intValue() == i16) {
                    FragmentManager childFragmentManager = this$03.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Show the current loading dialog, or replace it with a new one
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        kotlin.Unit shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = currentDialog.isAdded();
                            if (!showing) {
                                currentDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (showing) {
                                    currentDialog.dismiss();
                                }
                                // A dialog whose isAdded() is true is not reused. It is replaced by
                                // a new one with null content, and the slot always holds the dialog
                                // last passed to show().
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                            shown = kotlin.Unit.INSTANCE;
                        }
                        // Reached only when the slot was empty. The new dialog gets a Bundle whose
                        // "content" string is null.
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager, "Loading");
                        }
                    }
                    // The reload's result comes back through the category or error branch of this
                    // class, which dismisses the dialog shown above.
                    this$03.getViewModel().fetchProductList();
                    return;
                }
                return;
            default:
                ProductListFragment this$04 = this.fragment;
                Integer id2 = (Integer) obj;
                int i17 = ProductListFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                // A null value is ignored, which also covers the null this branch posts back
                // below.
                if (id2 != null) {
                    int intValue = id2.intValue();
                    this$04.selectedCategoryId = intValue;
                    LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                    // Clears the shared value so the same id is not applied twice. The id waits in
                    // selectedCategoryId until the category branch next runs.
                    LiveDataHolder.selectedIndex.postValue(null);
                    return;
                }
                return;
        }
    }

    /**
     * Each instance stays bound to one fragment and one mode for its lifetime.
     */
    public ProductsObserver(ProductListFragment productListFragment, int i10) {
        this.mode = i10;
        this.fragment = productListFragment;
    }
}
