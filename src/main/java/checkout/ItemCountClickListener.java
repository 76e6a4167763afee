/*
 * Handles clicks on the two controls that raise and lower the loyalty points used at checkout,
 * with index 0 for the add control and any other index for remove. A click is ignored while the
 * control's tag holds its disabled drawable id. Otherwise the click shows the shared loading
 * dialog and steps CheckoutViewModel.pointsUsed using the minimum and step sizes from
 * blueConnectInfo. It then publishes the new value, refreshes availability and re-verifies the
 * order, in that order.
 */
package checkout;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.blue_connect.BlueConnectInfo;

import app.binding.CheckoutBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves both buttons; the index given at construction decides the direction of the
 * step.
 */
public final class ItemCountClickListener implements View.OnClickListener {

    /**
     * 0 selects the increase branch; every other value selects the decrease branch.
     */
    public final int index;

    public final CheckoutFragment fragment;

    public ItemCountClickListener(CheckoutFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        switch (i) {
            case 0:
                CheckoutFragment this$0 = this.fragment;
                int i2 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CheckoutBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The disabled state is read from the view tag, not from isEnabled(), so the code
                // that sets the button's drawable must also set the matching tag.
                if (!Intrinsics.areEqual(binding.ivAddCircle.getTag(), R.drawable.ic_add_circle_disable)) {
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Show the loading dialog, recreating it when one is already shown
                        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        // A null slot leaves shown null, so the fallback below creates and stores
                        // a new dialog.
                        if (progressDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = progressDialog.isAdded();
                            if (!showing) {
                                progressDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (showing) {
                                    progressDialog.dismiss();
                                }
                                // The shared slot is emptied before the replacement is built, so
                                // it never keeps pointing at the dialog just passed to dismiss().
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager, "Loading");
                        }
                    }
                    CheckoutViewModel viewModel = this$0.getViewModel();
                    BlueConnectInfo blueConnectInfo = viewModel.blueConnectInfo;
                    // Both bounds become 0.0 when blueConnectInfo is null, and then a click leaves
                    // pointsUsed unchanged.
                    double d = blueConnectInfo == null ? 0.0d : blueConnectInfo.minRedeemPoint;
                    double d2 = blueConnectInfo == null ? 0.0d : blueConnectInfo.rangeRedeemPoint;
                    double d3 = viewModel.pointsUsed;
                    // The first step jumps straight to the minimum and later steps add the range;
                    // with min 100 and range 50, the values go 0 to 100, 100 to 150, and 150 to
                    // 200.
                    viewModel.pointsUsed = d3 < d ? d3 + d : d3 + d2;
                    // postValue lets observers of discountLiveData see the new points before
                    // updateAvailability and verifyOrder run.
                    viewModel.discountLiveData.postValue(viewModel.pointsUsed);
                    viewModel.updateAvailability();
                    viewModel.verifyOrder();
                    break;
                }
                break;
            default:
                CheckoutFragment this$02 = this.fragment;
                int i3 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CheckoutBinding binding2 = this$02.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The remove control is ignored while its tag holds the disabled drawable id.
                if (!Intrinsics.areEqual(binding2.ivRemoveCircle.getTag(), R.drawable.ic_remove_circle_disable)) {
                    FragmentManager childFragmentManager2 = this$02.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        // Show the loading dialog, recreating it when one is already shown
                        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (progressDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = progressDialog.isAdded();
                            if (!showing) {
                                progressDialog.show(childFragmentManager2, "Loading");
                            } else {
                                if (showing) {
                                    progressDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager2, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager2, "Loading");
                        }
                    }
                    CheckoutViewModel viewModel2 = this$02.getViewModel();
                    BlueConnectInfo blueConnectInfo2 = viewModel2.blueConnectInfo;
                    double d4 = blueConnectInfo2 == null ? 0.0d : blueConnectInfo2.minRedeemPoint;
                    double d5 = blueConnectInfo2 == null ? 0.0d : blueConnectInfo2.rangeRedeemPoint;
                    double d6 = viewModel2.pointsUsed;
                    // At or below the minimum, the value drops to 0; with min 100 and range 50,
                    // the values go 200 to 150, 150 to 100, and 100 to 0.
                    if (d6 <= d4) {
                        viewModel2.pointsUsed = 0.0d;
                    } else {
                        // No floor is applied here, so the result depends on pointsUsed staying a
                        // multiple of the step above the minimum, as the add branch produces.
                        viewModel2.pointsUsed = d6 - d5;
                    }
                    viewModel2.discountLiveData.postValue(viewModel2.pointsUsed);
                    viewModel2.updateAvailability();
                    viewModel2.verifyOrder();
                    break;
                }
                break;
        }
    }
}
