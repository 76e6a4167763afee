/*
 * Turns the checkout screen's LiveData emissions into view changes, dialogs and navigation on one
 * CheckoutFragment. Each instance is built with a kind number, and onChanged switches on it to
 * cast the emitted value to the type that branch expects. An observer must therefore be attached
 * to the stream whose value type matches its kind, or the cast fails on the first non-null value.
 * Branches share state through the host's fields (binding, store, deliveryAddress, promotion,
 * promotionCode) and through the static LoadingDialogManager.loadingDialog holder, which most
 * branches dismiss and clear once their result arrives. Kinds 12 and 18 save the delivery address
 * and promotion that kinds 0, 6, 13 and the default branch later read to choose their layout.
 */
package checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.binding.CheckoutBinding;
import app.cafe.model.StoreVisibility;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.dialog.TermsDialog;
import app.dialog.TimePickerDialogFragment;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.network.UserSession;
import app.order.ui.OrderAdapter;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.widget.ImageViewsKt;
import bluecard.register.PriceFormatter;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.payment_qr.PaymentQRActivity;
import com.or.cafe_amazon.feature.pin_code.BluecardPinCodeActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.blue_connect.BlueConnectInfo;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderVerify;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.promotion.Promotion;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.store.StoreDistance;
import androidx.core.content.ContextCompat;
import preference.MapUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * One Observer type serves twenty branches: kinds 0 to 18, plus a default that takes every other
 * value. An instance holds only its kind and host, so one fragment can own many of these, each
 * attached to a different stream.
 */
public final class CheckoutObserver implements Observer {

    /**
     * Chooses the branch in onChanged and is fixed for the life of the instance. Any value outside
     * 0 to 18 lands in the default branch, which expects an OrderVerify.
     */
    public final int kind;
    /**
     * The fragment whose binding, fields and view model the branches read and write. Kinds 8, 10
     * and 15 use it only through the BaseFragment or Fragment methods it inherits.
     */
    public final CheckoutFragment host;

    /**
     * Stores both values unchanged and does not check kind. A number that does not match the
     * stream only fails later, as a ClassCastException, when a non-null value of the wrong type
     * arrives.
     */
    public CheckoutObserver(CheckoutFragment checkoutFragment, int i) {
        this.kind = i;
        this.host = checkoutFragment;
    }

    /**
     * LiveData calls this on the main thread for each new value, and again with the current value
     * when an observer becomes active. Values may be null in most branches, and each branch
     * handles that itself. The local Unit variables only record whether a nullable chain ran, so
     * the fallback code after that chain runs only when the value was null.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Unit unit;
        Unit unit2;
        Unit unit3;
        String errorMessage;
        String errorMessage2;
        // Every case ends in a return or a throw, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                CheckoutFragment checkoutFragment = this.host;
                Store store = (Store) obj;
                int i2 = CheckoutFragment.DEFAULT_INDEX;
                // Throws if the observer was built with a null host. The same check opens every
                // branch, and the DEFAULT_INDEX read just above it has no effect on the result.
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // A null store skips all store text and goes straight to the loading-dialog,
                // promotion and points handling below. The store views then keep whatever an
                // earlier store emission put there.
                if (store != null) {
                    checkoutFragment.store = store;
                    // LOOKUP.find maps the raw status to a StoreVisibility and may return null.
                    // Null is treated as Unknown, so an unrecognised status clears the cart just
                    // as any other non-Open value does.
                    StoreVisibility visibility = (StoreVisibility) StoreVisibility.LOOKUP.find(store.status);
                    // A store that is not open cannot take the order, so the cart is cleared
                    if ((visibility == null ? StoreVisibility.Unknown : visibility) != StoreVisibility.Open) {
                        CheckoutViewModel viewModel = checkoutFragment.getViewModel();
                        viewModel.getProductDao().clear();
                        // Called after clear, so the refresh reads the emptied product table and
                        // the cart views show no products.
                        viewModel.refreshCart();
                    }
                    // The unit labels are loaded once and reused for both the driving and the
                    // walking rows. requireContext throws if the fragment is not attached when the
                    // value arrives.
                    String string = checkoutFragment.requireContext().getString(R.string.kilometer);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.kilometer)");
                    String string2 = checkoutFragment.requireContext().getString(R.string.minute);
                    Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.minute)");
                    String localizedName = store.getLocalizedName(checkoutFragment.requireContext());
                    // Each missing text value falls back to a dash through ifNullOrEmpty. For
                    // example, a store with no driving entry shows a dash, a space and the
                    // kilometer label instead of failing.
                    String storeCode = NetworkUtilKt.ifNullOrEmpty(store.storeCode, "-");
                    StoreDistance storeDistance = store.driving;
                    String drivingKm = NetworkUtilKt.ifNullOrEmpty(storeDistance == null ? null : storeDistance.distanceKM, "-");
                    StoreDistance storeDistance2 = store.driving;
                    // Minutes stay boxed so that a missing route remains null and prints as a
                    // dash. A route with durationMinute 12 prints 12, a space and the minute
                    // label.
                    Integer drivingMinute = storeDistance2 == null ? null : Integer.valueOf(storeDistance2.durationMinute);
                    StoreDistance storeDistance3 = store.walking;
                    String walkingKm = NetworkUtilKt.ifNullOrEmpty(storeDistance3 == null ? null : storeDistance3.distanceKM, "-");
                    StoreDistance storeDistance4 = store.walking;
                    Integer walkingMinute = storeDistance4 == null ? null : Integer.valueOf(storeDistance4.durationMinute);
                    // The fee is formatted for every store but is only put on screen in the
                    // delivery layout below.
                    String shippingFee = PriceFormatter.format(store.shippingFee);
                    // binding is checked at every use: reading it before the view binding is set
                    // throws UninitializedPropertyAccessException. The same guard repeats at each
                    // binding access in this file.
                    CheckoutBinding checkoutBinding = checkoutFragment.binding;
                    if (checkoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding.tvStoreName.setText(localizedName);
                    CheckoutBinding checkoutBinding2 = checkoutFragment.binding;
                    if (checkoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding2.tvDistance.setText(drivingKm + " " + string);
                    CheckoutBinding checkoutBinding3 = checkoutFragment.binding;
                    if (checkoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding3.tvDrivingTime.setText((drivingMinute == null ? "-" : drivingMinute) + " " + string2);
                    CheckoutBinding checkoutBinding4 = checkoutFragment.binding;
                    if (checkoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding4.tvWalkingDistance.setText(walkingKm + " " + string);
                    CheckoutBinding checkoutBinding5 = checkoutFragment.binding;
                    if (checkoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding5.tvWalkingTime.setText((walkingMinute == null ? "-" : walkingMinute) + " " + string2);
                    CheckoutBinding checkoutBinding6 = checkoutFragment.binding;
                    if (checkoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding6.tvStoreCode.setText(checkoutFragment.getString(R.string.store_code) + " : " + storeCode);
                    // The delivery styling depends on deliveryAddress already having been set by
                    // kind 12. If the address arrives after this store value, the pickup layout
                    // stays until the next store emission.
                    if (checkoutFragment.deliveryAddress != null) {
                        final CheckoutBinding deliveryBinding = checkoutFragment.binding;
                        if (deliveryBinding != null) {
                            ImageView imageView = deliveryBinding.ivDriving;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDriving");
                            // Swaps the driving icon for the delivery icon, and tvDistance is
                            // reused to show the distance together with the fee.
                            ImageViewsKt.loadResource(imageView, R.drawable.ic_delivery);
                            final CheckoutBinding deliveryBinding2 = checkoutFragment.binding;
                            if (deliveryBinding2 != null) {
                                // Shows distance, the kilometer label, a bar, the formatted fee
                                // and then the character with code 3647. For example, a distance
                                // of 3.2 and a fee of 40 read as 3.2, the label, a bar, then 40
                                // followed by that character.
                                deliveryBinding2.tvDistance.setText(drivingKm + " " + string + " | " + shippingFee + (char) 3647);
                                final CheckoutBinding deliveryBinding3 = checkoutFragment.binding;
                                if (deliveryBinding3 != null) {
                                    Group group = deliveryBinding3.groupWalking;
                                    Intrinsics.checkNotNullExpressionValue(group, "binding.groupWalking");
                                    // 4 is View.INVISIBLE, so the walking row vanishes but keeps
                                    // its space in the layout, unlike the rows hidden with
                                    // Helpers.gone below.
                                    group.setVisibility(4);
                                    final CheckoutBinding deliveryBinding4 = checkoutFragment.binding;
                                    if (deliveryBinding4 != null) {
                                        View view = deliveryBinding4.ivDelivery;
                                        Intrinsics.checkNotNullExpressionValue(view, "binding.ivDelivery");
                                        // 0 is View.VISIBLE. tvDeliveryDistance is the view that
                                        // kind 13 later fills with the estimated delivery time.
                                        view.setVisibility(0);
                                        final CheckoutBinding deliveryBinding5 = checkoutFragment.binding;
                                        if (deliveryBinding5 != null) {
                                            View view2 = deliveryBinding5.tvDeliveryDistance;
                                            Intrinsics.checkNotNullExpressionValue(view2, "binding.tvDeliveryDistance");
                                            view2.setVisibility(0);
                                            final CheckoutBinding deliveryBinding6 = checkoutFragment.binding;
                                            if (deliveryBinding6 != null) {
                                                TextView textView = deliveryBinding6.tvDrivingTime;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDrivingTime");
                                                // In the delivery layout the driving time and its
                                                // icon are hidden with Helpers.gone, and this branch
                                                // has no path that shows them again.
                                                Helpers.gone(textView);
                                                final CheckoutBinding deliveryBinding7 = checkoutFragment.binding;
                                                if (deliveryBinding7 != null) {
                                                    ImageView imageView2 = deliveryBinding7.imageView21;
                                                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageView21");
                                                    Helpers.gone(imageView2);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // The loading dialog covering the store request is closed whether or not the store
                // was null. It is only dismissed when isAdded, so a dialog that was never shown or
                // was already removed is left alone.
                androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null ? loadingDialog.isAdded() : false) {
                    loadingDialog.dismiss();
                }
                // The holder is cleared even when the dialog was not added, so the next show below
                // starts from an empty holder.
                LoadingDialogManager.loadingDialog = null;
                // The coupon's code reaches the view model first, so the cart refresh's price
                // preview carries it too.
                if (checkoutFragment.promotionCode != null) {
                    checkoutFragment.getViewModel().promotionCode = checkoutFragment.promotionCode;
                }
                // This runs on every emission, null store included. With products in the cart it
                // verifies the order, with the code handed over above.
                checkoutFragment.getViewModel().refreshCart();
                // This runs on every store emission while promotionCode is non-null, including a
                // null store. The loading dialog it shows is closed by that verification's answer.
                if (checkoutFragment.promotionCode != null) {
                    FragmentManager childFragmentManager = checkoutFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Reuse the current loading dialog when it is not showing, otherwise replace it
                        androidx.fragment.app.DialogFragment currentLoading = LoadingDialogManager.loadingDialog;
                        // Example: the holder was emptied just above, so unless refreshCart stored
                        // a dialog in it, this check finds null and the code builds and shows a
                        // new ProgressDialog. An added dialog is dismissed and replaced, and one
                        // that is not added is shown as it is.
                        if (currentLoading == null) {
                            unit = null;
                        } else {
                            boolean z2 = currentLoading.isAdded();
                            if (!z2) {
                                currentLoading.show(childFragmentManager, "Loading");
                            } else {
                                if (z2) {
                                    currentLoading.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                // The new dialog is put in the holder before show, so a later
                                // branch's dismiss finds this instance. Its bundle carries a null
                                // content string.
                                ProgressDialog progressDialog = new ProgressDialog();
                                Bundle arguments = new Bundle();
                                arguments.putString("content", null);
                                progressDialog.setArguments(arguments);
                                LoadingDialogManager.loadingDialog = progressDialog;
                                progressDialog.show(childFragmentManager, "Loading");
                            }
                            unit = Unit.INSTANCE;
                        }
                        // unit stays null only when the holder was empty, which makes this the
                        // create-and-show path.
                        if (unit == null) {
                            ProgressDialog progressDialog2 = new ProgressDialog();
                            Bundle arguments2 = new Bundle();
                            arguments2.putString("content", null);
                            progressDialog2.setArguments(arguments2);
                            LoadingDialogManager.loadingDialog = progressDialog2;
                            progressDialog2.show(childFragmentManager, "Loading");
                        }
                    }
                    // Drops the fragment's argument bundle once the code has reached the view
                    // model and the dialog is up. The promotionCode field itself is left as it is.
                    checkoutFragment.setArguments(null);
                }
                // Points are loaded only for a user whose card is linked. A null
                // UserSession.currentUser counts as not linked.
                UserInfo userInfo = UserSession.currentUser;
                if (userInfo != null ? userInfo.linkedBluecard : false) {
                    CheckoutBinding checkoutBinding10 = checkoutFragment.binding;
                    if (checkoutBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The spinner shows and the points group hides until a BlueConnectInfo reaches
                    // kind 1, the branch that hides this spinner again. The return keeps the
                    // unlinked path below from running.
                    View progressView = checkoutBinding10.pbBluecardPoints;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.pbBluecardPoints");
                    progressView.setVisibility(0);
                    CheckoutBinding checkoutBinding11 = checkoutFragment.binding;
                    if (checkoutBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout = checkoutBinding11.groupBluecardPoints;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.groupBluecardPoints");
                    Helpers.gone(linearLayout);
                    checkoutFragment.getViewModel().fetchBluecardPoints();
                    return;
                }
                // Users without a linked card never see the points group from this branch.
                CheckoutBinding checkoutBinding12 = checkoutFragment.binding;
                if (checkoutBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout2 = checkoutBinding12.groupBluecardPoints;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.groupBluecardPoints");
                Helpers.gone(linearLayout2);
                return;
            case 1:
                CheckoutFragment checkoutFragment2 = this.host;
                // A null info leaves the points group as it was but still hides the spinner and
                // closes the loading dialog, so a null emission does not leave the progress bar
                // showing.
                BlueConnectInfo blueConnectInfo = (BlueConnectInfo) obj;
                int i5 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
                if (blueConnectInfo != null) {
                    double d = blueConnectInfo.pointBalance;
                    CheckoutBinding checkoutBinding15 = checkoutFragment2.binding;
                    if (checkoutBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The balance is formatted and given a " P" suffix. A balance of 150.0 becomes
                    // the formatter's text for 150 followed by " P".
                    checkoutBinding15.tvBluecardPoints.setText(Intrinsics.stringPlus(PriceFormatter.format(Double.valueOf(d)), " P"));
                    CheckoutBinding checkoutBinding16 = checkoutFragment2.binding;
                    if (checkoutBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The add button gets ItemCountClickListener with 0 and the remove button gets
                    // it with 1, both bound to the host. setOnClickListener replaces any listener
                    // from an earlier emission, so repeated balances do not stack listeners.
                    checkoutBinding16.ivAddCircle.setOnClickListener(new ItemCountClickListener(checkoutFragment2, 0));
                    CheckoutBinding checkoutBinding17 = checkoutFragment2.binding;
                    if (checkoutBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding17.ivRemoveCircle.setOnClickListener(new ItemCountClickListener(checkoutFragment2, 1));
                    CheckoutBinding checkoutBinding18 = checkoutFragment2.binding;
                    if (checkoutBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = checkoutBinding18.groupBluecardPoints;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.groupBluecardPoints");
                    linearLayout3.setVisibility(0);
                }
                CheckoutBinding checkoutBinding19 = checkoutFragment2.binding;
                if (checkoutBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = checkoutBinding19.pbBluecardPoints;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.pbBluecardPoints");
                Helpers.gone(progressBar2);
                androidx.fragment.app.DialogFragment loadingDialog4 = LoadingDialogManager.loadingDialog;
                if (loadingDialog4 != null ? loadingDialog4.isAdded() : false) {
                    loadingDialog4.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 2:
                CheckoutFragment checkoutFragment3 = this.host;
                // The discount, which may be null, goes straight to PriceFormatter. This branch
                // does no null check of its own and does not touch the loading dialog.
                Double d2 = (Double) obj;
                int i6 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment3, "this$0");
                CheckoutBinding checkoutBinding20 = checkoutFragment3.binding;
                if (checkoutBinding20 != null) {
                    checkoutBinding20.tvBluecardDiscount.setText(PriceFormatter.format(d2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                CheckoutFragment checkoutFragment4 = this.host;
                // The pair holds two strings, points first and discount second. They become the
                // pin code screen's "points" and "discount" extras, and its result comes back
                // through the fragment's pinCodeLauncher.
                Pair pair = (Pair) obj;
                int i7 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment4, "this$0");
                if (pair != null) {
                    String points = (String) pair.getFirst();
                    String discount = (String) pair.getSecond();
                    Intent intent = new Intent(checkoutFragment4.requireContext(), (Class<?>) BluecardPinCodeActivity.class);
                    intent.putExtra("points", points);
                    intent.putExtra("discount", discount);
                    checkoutFragment4.pinCodeLauncher.launch(intent);
                    // Posting null resets the event, so a later replay of the last value reaches
                    // this branch as null and does not relaunch the pin screen. postValue delivers
                    // its value on the main thread later, not during this call.
                    checkoutFragment4.getViewModel().pinCodeEvent.postValue(null);
                }
                androidx.fragment.app.DialogFragment loadingDialog5 = LoadingDialogManager.loadingDialog;
                if (loadingDialog5 != null ? loadingDialog5.isAdded() : false) {
                    loadingDialog5.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 4:
                CheckoutFragment checkoutFragment5 = this.host;
                // checkNotNullExpressionValue throws on a null Boolean, so a null emission on this
                // stream fails here instead of choosing an icon.
                Boolean bool = (Boolean) obj;
                int i8 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment5, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "enable");
                if (bool.booleanValue()) {
                    CheckoutBinding checkoutBinding21 = checkoutFragment5.binding;
                    if (checkoutBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The tag records the drawable id now showing, so the button's enabled state
                    // can be read back from the view itself. true gives the active icon, false the
                    // disabled one.
                    checkoutBinding21.ivAddCircle.setTag(Integer.valueOf(R.drawable.ic_add_circle));
                    CheckoutBinding checkoutBinding22 = checkoutFragment5.binding;
                    if (checkoutBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding22.ivAddCircle.setImageResource(R.drawable.ic_add_circle);
                    return;
                }
                CheckoutBinding checkoutBinding23 = checkoutFragment5.binding;
                if (checkoutBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutBinding23.ivAddCircle.setTag(Integer.valueOf(R.drawable.ic_add_circle_disable));
                CheckoutBinding checkoutBinding24 = checkoutFragment5.binding;
                if (checkoutBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutBinding24.ivAddCircle.setImageResource(R.drawable.ic_add_circle_disable);
                return;
            case 5:
                CheckoutFragment checkoutFragment6 = this.host;
                // Same scheme as kind 4, applied to the remove button: the tag mirrors whichever
                // drawable id is chosen, and a null value throws.
                Boolean bool2 = (Boolean) obj;
                int i9 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment6, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "enable");
                if (bool2.booleanValue()) {
                    CheckoutBinding checkoutBinding25 = checkoutFragment6.binding;
                    if (checkoutBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding25.ivRemoveCircle.setTag(Integer.valueOf(R.drawable.ic_remove_circle));
                    CheckoutBinding checkoutBinding26 = checkoutFragment6.binding;
                    if (checkoutBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding26.ivRemoveCircle.setImageResource(R.drawable.ic_remove_circle);
                    return;
                }
                CheckoutBinding checkoutBinding27 = checkoutFragment6.binding;
                if (checkoutBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutBinding27.ivRemoveCircle.setTag(Integer.valueOf(R.drawable.ic_remove_circle_disable));
                CheckoutBinding checkoutBinding28 = checkoutFragment6.binding;
                if (checkoutBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutBinding28.ivRemoveCircle.setImageResource(R.drawable.ic_remove_circle_disable);
                return;
            case 6:
                CheckoutFragment checkoutFragment7 = this.host;
                BaseError baseError = (BaseError) obj;
                int i10 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment7, "this$0");
                // The promotion row is marked as failed only when a promotion is applied. The
                // error dialog and the loading cleanup after this block run in every case.
                if (checkoutFragment7.promotion != null) {
                    // Walks from baseError to errorDetail to message. A null at any step leaves
                    // the text null, and TextView.setText shows null as empty text.
                    if (baseError == null) {
                        errorMessage = null;
                    } else {
                        final ErrorDetail errorDetail = baseError.errorDetail;
                        if (errorDetail == null) {
                            errorMessage = null;
                        } else {
                            final ErrorDisplay message = errorDetail.message;
                            if (message == null) {
                                errorMessage = null;
                            } else {
                                Context requireContext = checkoutFragment7.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                errorMessage = message.localize(requireContext);
                            }
                        }
                    }
                    final CheckoutBinding checkoutBinding29 = checkoutFragment7.binding;
                    if (checkoutBinding29 != null) {
                        checkoutBinding29.tvPromotionError.setText(errorMessage);
                        final CheckoutBinding checkoutBinding30 = checkoutFragment7.binding;
                        if (checkoutBinding30 != null) {
                            TextView textView2 = checkoutBinding30.tvPromotionError;
                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPromotionError");
                            textView2.setVisibility(0);
                            final CheckoutBinding checkoutBinding31 = checkoutFragment7.binding;
                            if (checkoutBinding31 != null) {
                                // The warning icon goes into the same ivPromotionVerify slot where
                                // kind 18 puts a check icon. The arrow hides and the delete button
                                // shows, matching kind 18's layout.
                                checkoutBinding31.ivPromotionVerify.setImageResource(R.drawable.ic_warning_circle);
                                final CheckoutBinding checkoutBinding32 = checkoutFragment7.binding;
                                if (checkoutBinding32 != null) {
                                    ImageView imageView3 = checkoutBinding32.ivPromotionVerify;
                                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivPromotionVerify");
                                    imageView3.setVisibility(0);
                                    final CheckoutBinding checkoutBinding33 = checkoutFragment7.binding;
                                    if (checkoutBinding33 != null) {
                                        ImageView imageView4 = checkoutBinding33.ivPromotionArrow;
                                        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivPromotionArrow");
                                        Helpers.gone(imageView4);
                                        final CheckoutBinding checkoutBinding34 = checkoutFragment7.binding;
                                        if (checkoutBinding34 != null) {
                                            View deleteView = checkoutBinding34.ivPromotionDelete;
                                            Intrinsics.checkNotNullExpressionValue(deleteView, "binding.ivPromotionDelete");
                                            deleteView.setVisibility(0);
                                            // Called after the promotion row changes. Kinds 13 and
                                            // 18 call it after their own updates as well.
                                            checkoutFragment7.updatePaymentButton();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Runs even when baseError is null or no promotion is applied. What a null error
                // shows depends on showErrorDialog.
                checkoutFragment7.showErrorDialog(baseError);
                androidx.fragment.app.DialogFragment loadingDialog6 = LoadingDialogManager.loadingDialog;
                if (loadingDialog6 != null ? loadingDialog6.isAdded() : false) {
                    loadingDialog6.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 7:
                CheckoutFragment checkoutFragment8 = this.host;
                BaseError baseError2 = (BaseError) obj;
                int i11 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment8, "this$0");
                // Builds the dialog title through the same null-safe chain as kind 6. Any missing
                // link leaves the title null.
                if (baseError2 == null) {
                    errorMessage2 = null;
                } else {
                    final ErrorDetail errorDetail2 = baseError2.errorDetail;
                    if (errorDetail2 == null) {
                        errorMessage2 = null;
                    } else {
                        final ErrorDisplay message2 = errorDetail2.message;
                        if (message2 == null) {
                            errorMessage2 = null;
                        } else {
                            Context requireContext2 = checkoutFragment8.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                            errorMessage2 = message2.localize(requireContext2);
                        }
                    }
                }
                final String localizedMessage = errorMessage2;
                // RefreshAction runs on confirm. It is stored in DecideDialog's static
                // confirmCallback, so it replaces the callback of any earlier DecideDialog, and
                // only the last one assigned is used.
                RefreshAction refreshAction = new RefreshAction(checkoutFragment8);
                final DecideDialog decideDialog = new DecideDialog();
                DecideDialog.confirmCallback = refreshAction;
                Bundle arguments3 = new Bundle();
                // The bundle keys are the names the dialog reads its arguments from. icon holds a
                // drawable id, and the other four entries are strings, three of them null here.
                final int i12 = R.drawable.ic_popup_question;
                arguments3.putInt("icon", i12);
                arguments3.putString("title", localizedMessage);
                arguments3.putString("content", null);
                arguments3.putString("footer", null);
                arguments3.putString("action_label", null);
                decideDialog.setArguments(arguments3);
                FragmentManager childFragmentManager2 = checkoutFragment8.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                // Shown with a null tag, so the child FragmentManager cannot find it again by tag.
                decideDialog.show(childFragmentManager2, null);
                androidx.fragment.app.DialogFragment loadingDialog7 = LoadingDialogManager.loadingDialog;
                if (loadingDialog7 != null ? loadingDialog7.isAdded() : false) {
                    loadingDialog7.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 8:
                // Handles errors that need no screen changes: it only shows the error dialog and
                // then clears the loading dialog.
                final BaseFragment baseFragment = this.host;
                BaseError baseError3 = (BaseError) obj;
                int i13 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.showErrorDialog(baseError3);
                androidx.fragment.app.DialogFragment loadingDialog8 = LoadingDialogManager.loadingDialog;
                if (loadingDialog8 != null ? loadingDialog8.isAdded() : false) {
                    loadingDialog8.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 9:
                final CheckoutFragment checkoutFragment9 = this.host;
                BaseError baseError4 = (BaseError) obj;
                int i14 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment9, "this$0");
                // Marks the time as required on the fragment, then shows the error, and then
                // clears the loading dialog.
                checkoutFragment9.showTimeRequired();
                checkoutFragment9.showErrorDialog(baseError4);
                androidx.fragment.app.DialogFragment loadingDialog9 = LoadingDialogManager.loadingDialog;
                if (loadingDialog9 != null ? loadingDialog9.isAdded() : false) {
                    loadingDialog9.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 10:
                final Fragment fragment = this.host;
                // The Unit value carries no data; the emission alone closes the screen. Result
                // code 903 is set before finish so the calling activity receives it. With no
                // activity attached, both steps are skipped.
                Unit unit20 = (Unit) obj;
                int i15 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.fragment.app.DialogFragment loadingDialog10 = LoadingDialogManager.loadingDialog;
                if (loadingDialog10 != null ? loadingDialog10.isAdded() : false) {
                    loadingDialog10.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(903);
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.finish();
                return;
            case 11:
                CheckoutFragment checkoutFragment10 = this.host;
                // The adapter takes the list reference as its products, null included, and
                // notifyDataSetChanged rebinds every row. If no adapter exists yet, the list is
                // not kept anywhere by this branch.
                List list = (List) obj;
                int i16 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment10, "this$0");
                OrderAdapter orderAdapter = checkoutFragment10.orderAdapter;
                if (orderAdapter != null) {
                    orderAdapter.products = list;
                    CurveUtil.unboxOrZero((list == null ? null : Integer.valueOf(list.size())));
                    orderAdapter.notifyDataSetChanged();
                }
                androidx.fragment.app.DialogFragment loadingDialog11 = LoadingDialogManager.loadingDialog;
                if (loadingDialog11 != null ? loadingDialog11.isAdded() : false) {
                    loadingDialog11.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 12:
                CheckoutFragment checkoutFragment11 = this.host;
                DeliveryAddress deliveryAddress = (DeliveryAddress) obj;
                int i17 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment11, "this$0");
                // Stored first so that the store, verify and terms branches all read this address.
                // Null switches the screen to the layout that shows the available-time group.
                checkoutFragment11.deliveryAddress = deliveryAddress;
                if (deliveryAddress == null) {
                    unit2 = null;
                } else {
                    double d3 = deliveryAddress.latitude;
                    double d4 = deliveryAddress.longitude;
                    // The name sits in a Ref holder, and ShowMapLambda receives the holder itself,
                    // so it sees the name chosen here, including the current-location fallback.
                    Ref.ObjectRef<String> addressName = new Ref.ObjectRef<>();
                    String str5 = deliveryAddress.name;
                    addressName.element = str5;
                    // Fall back to "current location" when the address has no name
                    if (str5 == null || StringsKt.isBlank(str5)) {
                        addressName.element = checkoutFragment11.getString(R.string.current_location);
                    }
                    CheckoutBinding checkoutBinding35 = checkoutFragment11.binding;
                    if (checkoutBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding35.tvAddressName.setText(addressName.element);
                    CheckoutBinding checkoutBinding36 = checkoutFragment11.binding;
                    if (checkoutBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView3 = checkoutBinding36.tvAddressInfo;
                    MapUtils mapUtils = checkoutFragment11.mapUtil;
                    if (mapUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
                        throw null;
                    }
                    // The address line comes from mapUtil using the coordinates, not the saved
                    // name. mapUtil is checked like binding and throws if it has not been set.
                    textView3.setText(mapUtils.getAddress(checkoutFragment11.getContext(), Double.valueOf(d3), Double.valueOf(d4)));
                    CheckoutBinding checkoutBinding37 = checkoutFragment11.binding;
                    if (checkoutBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A missing or empty remark shows a dash.
                    checkoutBinding37.riderRemarkView.setText(NetworkUtilKt.ifNullOrEmpty(deliveryAddress.remark, "-"));
                    CheckoutBinding checkoutBinding38 = checkoutFragment11.binding;
                    if (checkoutBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Six views get listeners here, each through setDebouncedClickListener with
                    // its own lambda class bound to the fragment. Only the map button's lambda
                    // also receives the coordinates and the name holder.
                    Helpers.setDebouncedClickListener(checkoutBinding38.btnDeliveryAddressViewMap, new ShowMapLambda(checkoutFragment11, d3, d4, addressName));
                    CheckoutBinding checkoutBinding39 = checkoutFragment11.binding;
                    if (checkoutBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Helpers.setDebouncedClickListener(checkoutBinding39.ivDeliveryAddressPin, new ResetOrderLambda(checkoutFragment11));
                    CheckoutBinding checkoutBinding40 = checkoutFragment11.binding;
                    if (checkoutBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Helpers.setDebouncedClickListener(checkoutBinding40.ivDeliveryAddressArrow, new ClearCartLambda(checkoutFragment11));
                    CheckoutBinding checkoutBinding41 = checkoutFragment11.binding;
                    if (checkoutBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Helpers.setDebouncedClickListener(checkoutBinding41.tvAddressName, new ReloadCheckoutLambda(checkoutFragment11));
                    CheckoutBinding checkoutBinding42 = checkoutFragment11.binding;
                    if (checkoutBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Helpers.setDebouncedClickListener(checkoutBinding42.tvAddressInfo, new RefreshStateLambda(checkoutFragment11));
                    CheckoutBinding checkoutBinding43 = checkoutFragment11.binding;
                    if (checkoutBinding43 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Helpers.setDebouncedClickListener(checkoutBinding43.btnEditRemark, new ShowNoteDialogLambda(checkoutFragment11));
                    CheckoutBinding checkoutBinding44 = checkoutFragment11.binding;
                    if (checkoutBinding44 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With an address, the address group and its underline show and the
                    // available-time group hides. The null path below does the reverse, so after
                    // this branch exactly one of the two groups is visible.
                    ConstraintLayout constraintLayout = checkoutBinding44.groupDeliveryAddress;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.groupDeliveryAddress");
                    constraintLayout.setVisibility(0);
                    CheckoutBinding checkoutBinding45 = checkoutFragment11.binding;
                    if (checkoutBinding45 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = checkoutBinding45.underLineDeliveryAddress;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.underLineDeliveryAddress");
                    view3.setVisibility(0);
                    CheckoutBinding checkoutBinding46 = checkoutFragment11.binding;
                    if (checkoutBinding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout4 = checkoutBinding46.groupAvailableTime;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.groupAvailableTime");
                    Helpers.gone(linearLayout4);
                    CheckoutBinding checkoutBinding47 = checkoutFragment11.binding;
                    if (checkoutBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = checkoutBinding47.underLineAvailableTime;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.underLineAvailableTime");
                    Helpers.gone(view4);
                    unit2 = Unit.INSTANCE;
                }
                // Reached only for a null address, because the non-null path sets unit2.
                if (unit2 == null) {
                    CheckoutBinding checkoutBinding48 = checkoutFragment11.binding;
                    if (checkoutBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = checkoutBinding48.groupDeliveryAddress;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.groupDeliveryAddress");
                    Helpers.gone(constraintLayout2);
                    CheckoutBinding checkoutBinding49 = checkoutFragment11.binding;
                    if (checkoutBinding49 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view5 = checkoutBinding49.underLineDeliveryAddress;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.underLineDeliveryAddress");
                    Helpers.gone(view5);
                    CheckoutBinding checkoutBinding50 = checkoutFragment11.binding;
                    if (checkoutBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout5 = checkoutBinding50.groupAvailableTime;
                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "binding.groupAvailableTime");
                    linearLayout5.setVisibility(0);
                    CheckoutBinding checkoutBinding51 = checkoutFragment11.binding;
                    if (checkoutBinding51 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view6 = checkoutBinding51.underLineAvailableTime;
                    Intrinsics.checkNotNullExpressionValue(view6, "binding.underLineAvailableTime");
                    view6.setVisibility(0);
                }
                // Runs for both null and non-null addresses. LocationRequestAction receives the
                // address, possibly null, and checkPermission handles the fine location
                // permission.
                checkoutFragment11.checkPermission("android.permission.ACCESS_FINE_LOCATION", new LocationRequestAction(checkoutFragment11, deliveryAddress));
                return;
            case 13:
                CheckoutFragment checkoutFragment12 = this.host;
                OrderVerify orderVerify = (OrderVerify) obj;
                int i18 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment12, "this$0");
                // A null verify leaves the price rows unchanged but still falls through to the
                // delivery-time text, the loading cleanup and the content reveal below.
                if (orderVerify != null) {
                    double d5 = orderVerify.total;
                    double d6 = orderVerify.subTotal;
                    CheckoutBinding checkoutBinding52 = checkoutFragment12.binding;
                    if (checkoutBinding52 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Subtotal and total each get a "฿ " prefix. A subtotal of 120.0 and a total
                    // of 100.0 show as that prefix followed by the formatter's text for each
                    // number.
                    checkoutBinding52.tvSubtotal.setText(Intrinsics.stringPlus("฿ ", PriceFormatter.format(Double.valueOf(d6))));
                    CheckoutBinding checkoutBinding53 = checkoutFragment12.binding;
                    if (checkoutBinding53 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding53.tvTotal.setText(Intrinsics.stringPlus("฿ ", PriceFormatter.format(Double.valueOf(d5))));
                    // The discount row appears only when kind 18 has saved a promotion. Its label
                    // comes from the first promotion in the verify result, or is null when that
                    // list is null or empty.
                    if (checkoutFragment12.promotion != null) {
                        String str6;
                        List<Promotion> list2 = orderVerify.promotions;
                        Promotion promotion;
                        if (list2 != null && (promotion = CollectionsKt.firstOrNull(list2)) != null) {
                            Context requireContext3 = checkoutFragment12.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                            str6 = promotion.getLocalizedLabel(requireContext3);
                        } else {
                            str6 = null;
                        }
                        double discount2 = orderVerify.discount;
                        // A discount of zero or less gets the plain "฿ " prefix, and a positive
                        // one gets "-฿ ". So 0.0 shows the prefix and formatted zero, while 25.0
                        // shows the minus prefix and formatted 25.
                        String stringPlus = discount2 <= 0.0d ? Intrinsics.stringPlus("฿ ", PriceFormatter.format(discount2)) : Intrinsics.stringPlus("-฿ ", PriceFormatter.format(discount2));
                        CheckoutBinding checkoutBinding54 = checkoutFragment12.binding;
                        if (checkoutBinding54 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        checkoutBinding54.tvPromotionName.setText(str6);
                        CheckoutBinding checkoutBinding55 = checkoutFragment12.binding;
                        if (checkoutBinding55 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        checkoutBinding55.tvDiscount.setText(stringPlus);
                        CheckoutBinding checkoutBinding56 = checkoutFragment12.binding;
                        if (checkoutBinding56 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout6 = checkoutBinding56.groupDiscount;
                        Intrinsics.checkNotNullExpressionValue(linearLayout6, "binding.groupDiscount");
                        linearLayout6.setVisibility(0);
                    } else {
                        CheckoutBinding checkoutBinding57 = checkoutFragment12.binding;
                        if (checkoutBinding57 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout7 = checkoutBinding57.groupDiscount;
                        Intrinsics.checkNotNullExpressionValue(linearLayout7, "binding.groupDiscount");
                        Helpers.gone(linearLayout7);
                    }
                    double d7 = orderVerify.discountBluecard;
                    // The points discount row shows only when that discount is above zero, and
                    // always with the minus prefix. A value of 0.0 hides the row.
                    if (d7 > 0.0d) {
                        CheckoutBinding checkoutBinding58 = checkoutFragment12.binding;
                        if (checkoutBinding58 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        checkoutBinding58.tvDiscountBluecardPoints.setText(Intrinsics.stringPlus("-฿ ", PriceFormatter.format(Double.valueOf(d7))));
                        CheckoutBinding checkoutBinding59 = checkoutFragment12.binding;
                        if (checkoutBinding59 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout8 = checkoutBinding59.groupDiscountBluecardPoints;
                        Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.groupDiscountBluecardPoints");
                        linearLayout8.setVisibility(0);
                    } else {
                        CheckoutBinding checkoutBinding60 = checkoutFragment12.binding;
                        if (checkoutBinding60 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout9 = checkoutBinding60.groupDiscountBluecardPoints;
                        Intrinsics.checkNotNullExpressionValue(linearLayout9, "binding.groupDiscountBluecardPoints");
                        Helpers.gone(linearLayout9);
                    }
                    // Whether the shipping rows appear depends on the fragment's saved address,
                    // not on the verify result. With no address, the fee row and the charge row
                    // are both hidden below.
                    if (checkoutFragment12.deliveryAddress == null) {
                        unit3 = null;
                    } else {
                        double d8 = orderVerify.shippingFee;
                        double d9 = orderVerify.shippingFeeCharge;
                        CheckoutBinding checkoutBinding61 = checkoutFragment12.binding;
                        if (checkoutBinding61 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        checkoutBinding61.tvShippingFee.setText(Intrinsics.stringPlus("฿ ", PriceFormatter.format(Double.valueOf(d8))));
                        CheckoutBinding checkoutBinding62 = checkoutFragment12.binding;
                        if (checkoutBinding62 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout10 = checkoutBinding62.groupShippingFee;
                        Intrinsics.checkNotNullExpressionValue(linearLayout10, "binding.groupShippingFee");
                        linearLayout10.setVisibility(0);
                        // The extra charge row needs a positive charge. For example, shippingFee
                        // 40.0 with shippingFeeCharge 0.0 shows only the fee row.
                        if (d9 > 0.0d) {
                            CheckoutBinding checkoutBinding63 = checkoutFragment12.binding;
                            if (checkoutBinding63 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            checkoutBinding63.tvShippingFeeCharge.setText(Intrinsics.stringPlus("฿ ", PriceFormatter.format(Double.valueOf(d9))));
                            CheckoutBinding checkoutBinding64 = checkoutFragment12.binding;
                            if (checkoutBinding64 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout11 = checkoutBinding64.groupShippingFeeCharge;
                            Intrinsics.checkNotNullExpressionValue(linearLayout11, "binding.groupShippingFeeCharge");
                            linearLayout11.setVisibility(0);
                        } else {
                            CheckoutBinding checkoutBinding65 = checkoutFragment12.binding;
                            if (checkoutBinding65 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout12 = checkoutBinding65.groupShippingFeeCharge;
                            Intrinsics.checkNotNullExpressionValue(linearLayout12, "binding.groupShippingFeeCharge");
                            Helpers.gone(linearLayout12);
                        }
                        unit3 = Unit.INSTANCE;
                    }
                    if (unit3 == null) {
                        CheckoutBinding checkoutBinding66 = checkoutFragment12.binding;
                        if (checkoutBinding66 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout13 = checkoutBinding66.groupShippingFee;
                        Intrinsics.checkNotNullExpressionValue(linearLayout13, "binding.groupShippingFee");
                        Helpers.gone(linearLayout13);
                        CheckoutBinding checkoutBinding67 = checkoutFragment12.binding;
                        if (checkoutBinding67 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout14 = checkoutBinding67.groupShippingFeeCharge;
                        Intrinsics.checkNotNullExpressionValue(linearLayout14, "binding.groupShippingFeeCharge");
                        Helpers.gone(linearLayout14);
                    }
                    // A total of zero or less hides the payment method choice. For example, a
                    // verify returning total 0.0 leaves no payment method row, while 0.01 keeps
                    // it.
                    if (d5 <= 0.0d) {
                        CheckoutBinding checkoutBinding68 = checkoutFragment12.binding;
                        if (checkoutBinding68 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout15 = checkoutBinding68.groupPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(linearLayout15, "binding.groupPaymentMethod");
                        Helpers.gone(linearLayout15);
                    } else {
                        CheckoutBinding checkoutBinding69 = checkoutFragment12.binding;
                        if (checkoutBinding69 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout16 = checkoutBinding69.groupPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(linearLayout16, "binding.groupPaymentMethod");
                        linearLayout16.setVisibility(0);
                    }
                    // Runs once per non-null verify, after the totals, discount, shipping and
                    // payment rows have all been set.
                    checkoutFragment12.updatePaymentButton();
                }
                if (checkoutFragment12.deliveryAddress != null) {
                    String string3 = checkoutFragment12.getString(R.string.delivery_received_order_time);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.delivery_received_order_time)");
                    // The estimate comes from shippingEstimateTime through unboxOrZero, and this
                    // also runs when orderVerify is null. The text is the received-order label,
                    // the number and the minute label, for example that label, 30, then the minute
                    // label.
                    int unboxOrZero = CurveUtil.unboxOrZero(orderVerify == null ? null : orderVerify.shippingEstimateTime);
                    String string4 = checkoutFragment12.getString(R.string.minute);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.minute)");
                    CheckoutBinding checkoutBinding70 = checkoutFragment12.binding;
                    if (checkoutBinding70 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkoutBinding70.tvDeliveryDistance.setText(string3 + " " + unboxOrZero + " " + string4);
                }
                // On every emission of this stream, null included, the loading dialog closes, the
                // scroll content becomes visible and the progress overlay is removed.
                androidx.fragment.app.DialogFragment loadingDialog12 = LoadingDialogManager.loadingDialog;
                if (loadingDialog12 != null ? loadingDialog12.isAdded() : false) {
                    loadingDialog12.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                CheckoutBinding checkoutBinding71 = checkoutFragment12.binding;
                if (checkoutBinding71 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view7 = checkoutBinding71.nestedScroll;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.nestedScroll");
                view7.setVisibility(0);
                CheckoutBinding checkoutBinding72 = checkoutFragment12.binding;
                if (checkoutBinding72 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = checkoutBinding72.progress;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
                Helpers.gone(frameLayout);
                return;
            case 14:
                CheckoutFragment checkoutFragment13 = this.host;
                // Closes the loading dialog before leaving for the order detail. A null order only
                // closes it.
                Order order = (Order) obj;
                int i19 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment13, "this$0");
                androidx.fragment.app.DialogFragment loadingDialog13 = LoadingDialogManager.loadingDialog;
                if (loadingDialog13 != null ? loadingDialog13.isAdded() : false) {
                    loadingDialog13.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                if (order != null) {
                    checkoutFragment13.openOrderDetail(order);
                }
                return;
            case 15:
                final Fragment fragment2 = this.host;
                // A non-null order opens the QR payment screen with the order as its "order"
                // extra. The activity then sets result -1, which is Activity.RESULT_OK, and
                // finishes, so checkout closes behind the QR screen. A null order only clears the
                // loading dialog.
                Order order2 = (Order) obj;
                int i20 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                androidx.fragment.app.DialogFragment loadingDialog14 = LoadingDialogManager.loadingDialog;
                if (loadingDialog14 != null ? loadingDialog14.isAdded() : false) {
                    loadingDialog14.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                if (order2 == null) {
                    return;
                }
                Intent intent2 = new Intent(fragment2.requireContext(), (Class<?>) PaymentQRActivity.class);
                intent2.putExtra("order", order2);
                fragment2.startActivity(intent2);
                Activity activity3 = fragment2.getActivity();
                if (activity3 != null) {
                    activity3.setResult(-1);
                }
                Activity activity4 = fragment2.getActivity();
                if (activity4 == null) {
                    return;
                }
                activity4.finish();
                return;
            case 16:
                CheckoutFragment checkoutFragment14 = this.host;
                // Same handling as kind 14: close the loading dialog, then open the detail screen
                // only for a non-null order.
                Order order3 = (Order) obj;
                int i21 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment14, "this$0");
                androidx.fragment.app.DialogFragment loadingDialog15 = LoadingDialogManager.loadingDialog;
                if (loadingDialog15 != null ? loadingDialog15.isAdded() : false) {
                    loadingDialog15.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                if (order3 != null) {
                    checkoutFragment14.openOrderDetail(order3);
                }
                return;
            case 17:
                CheckoutFragment checkoutFragment15 = this.host;
                // The available times go into the "available_time" argument, and
                // putParcelableArrayList requires every element to be Parcelable.
                // ErrorDisplayListener becomes the picker's static callback, replacing any earlier
                // picker's callback.
                ArrayList arrayList = (ArrayList) obj;
                int i22 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment15, "this$0");
                androidx.fragment.app.DialogFragment loadingDialog16 = LoadingDialogManager.loadingDialog;
                if (loadingDialog16 != null ? loadingDialog16.isAdded() : false) {
                    loadingDialog16.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                final ErrorDisplayListener listener = new ErrorDisplayListener(checkoutFragment15);
                final TimePickerDialogFragment callback = new TimePickerDialogFragment();
                TimePickerDialogFragment.callback = listener;
                final Bundle arguments4 = new Bundle();
                arguments4.putParcelableArrayList("available_time", arrayList);
                callback.setArguments(arguments4);
                final FragmentManager childFragmentManager3 = checkoutFragment15.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                callback.show(childFragmentManager3, null);
                return;
            case 18:
                CheckoutFragment checkoutFragment16 = this.host;
                // Stored first, because kinds 6 and 13 read promotion to decide whether to show
                // promotion rows. A null value clears the field and leaves the promotion row views
                // untouched.
                Promotion promotion2 = (Promotion) obj;
                int i23 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment16, "this$0");
                checkoutFragment16.promotion = promotion2;
                if (promotion2 != null) {
                    CheckoutBinding checkoutBinding73 = checkoutFragment16.binding;
                    if (checkoutBinding73 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView labelView = checkoutBinding73.tvPromotion;
                    Context requireContext4 = checkoutFragment16.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    labelView.setText(promotion2.getLocalizedLabel(requireContext4));
                    CheckoutBinding checkoutBinding74 = checkoutFragment16.binding;
                    if (checkoutBinding74 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView labelView2 = checkoutBinding74.tvPromotion;
                    Context requireContext5 = checkoutFragment16.requireContext();
                    // The label is given the theme color from resources, and the success styling
                    // below replaces any warning that kind 6 left behind.
                    labelView2.setTextColor(ContextCompat.getColor(requireContext5, R.color.theme));
                    CheckoutBinding checkoutBinding75 = checkoutFragment16.binding;
                    if (checkoutBinding75 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView errorView = checkoutBinding75.tvPromotionError;
                    Intrinsics.checkNotNullExpressionValue(errorView, "binding.tvPromotionError");
                    Helpers.gone(errorView);
                    CheckoutBinding checkoutBinding76 = checkoutFragment16.binding;
                    if (checkoutBinding76 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The check icon goes into the ivPromotionVerify slot where kind 6 puts its
                    // warning icon, and the error text is hidden just before it.
                    checkoutBinding76.ivPromotionVerify.setImageResource(R.drawable.ic_check_circle);
                    CheckoutBinding checkoutBinding77 = checkoutFragment16.binding;
                    if (checkoutBinding77 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View verifyView = checkoutBinding77.ivPromotionVerify;
                    Intrinsics.checkNotNullExpressionValue(verifyView, "binding.ivPromotionVerify");
                    verifyView.setVisibility(0);
                    CheckoutBinding checkoutBinding78 = checkoutFragment16.binding;
                    if (checkoutBinding78 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView arrowView = checkoutBinding78.ivPromotionArrow;
                    Intrinsics.checkNotNullExpressionValue(arrowView, "binding.ivPromotionArrow");
                    Helpers.gone(arrowView);
                    CheckoutBinding checkoutBinding79 = checkoutFragment16.binding;
                    if (checkoutBinding79 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View deleteView2 = checkoutBinding79.ivPromotionDelete;
                    Intrinsics.checkNotNullExpressionValue(deleteView2, "binding.ivPromotionDelete");
                    deleteView2.setVisibility(0);
                    checkoutFragment16.updatePaymentButton();
                }
                // After any promotion emission, null included, the cart is posted again. Products
                // go back into productList for its observer to redraw, while an empty table clears
                // the saved delivery address and posts cartEmptyEvent.
                CheckoutViewModel viewModel3 = checkoutFragment16.getViewModel();
                List<Product> all = viewModel3.getProductDao().getAll();
                int unboxOrZero2 = CurveUtil.unboxOrZero((all == null ? null : Integer.valueOf(all.size())));
                if (unboxOrZero2 > 0) {
                    viewModel3.productList.postValue(all);
                } else {
                    viewModel3.getDeliveryAddressDao().clear();
                    viewModel3.cartEmptyEvent.postValue(Unit.INSTANCE);
                }
                androidx.fragment.app.DialogFragment loadingDialog17 = LoadingDialogManager.loadingDialog;
                if (loadingDialog17 != null ? loadingDialog17.isAdded() : false) {
                    loadingDialog17.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            default:
                final CheckoutFragment checkoutFragment17 = this.host;
                OrderVerify orderVerify2 = (OrderVerify) obj;
                int i24 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(checkoutFragment17, "this$0");
                // The arrival time from the verify result goes to ConfirmOrderAction. TermsDialog
                // keeps that action in a static listener field, replacing any earlier one. The
                // fragment's delivery address, which may be null, is passed as the
                // "delivery_address" Parcelable argument.
                if (orderVerify2 != null) {
                    final ConfirmOrderAction confirmOrderAction = new ConfirmOrderAction(checkoutFragment17, orderVerify2.arrivedTime);
                    final TermsDialog termsDialog = new TermsDialog();
                    TermsDialog.listener = confirmOrderAction;
                    final Bundle arguments5 = new Bundle();
                    arguments5.putParcelable("delivery_address", checkoutFragment17.deliveryAddress);
                    termsDialog.setArguments(arguments5);
                    final FragmentManager childFragmentManager4 = checkoutFragment17.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
                    termsDialog.show(childFragmentManager4, null);
                    // Posting null resets termsEvent, so a replayed value arrives as null and does
                    // not open the terms dialog a second time.
                    checkoutFragment17.getViewModel().termsEvent.postValue(null);
                }
                androidx.fragment.app.DialogFragment loadingDialog18 = LoadingDialogManager.loadingDialog;
                if (loadingDialog18 != null ? loadingDialog18.isAdded() : false) {
                    loadingDialog18.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }
}
