/*
 * Routes clicks from several screens to small actions on each screen: flipping an address's
 * default flag, showing or hiding password text, going back, expanding a payment list, adding or
 * confirming removal of a favorite, and sending typed text into a web page. Each constructor
 * stores a case number and a receiver, and onClick switches on that number and casts the receiver
 * back to the type that case expects. The favorite cases share two static slots: the loading
 * dialog held in LoadingDialogManager and the confirm callback on DecideDialog, so whatever was
 * stored there last is what those dialogs use.
 */
package feature.delivery;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;
import app.binding.FormBinding;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.luckydraw.LuckyDrawFragment;
import app.zensarel.ZensaRelFragment;
import app.zensarel.ZensaRelLoadingCallback;
import app.store.detail.FavoriteResetCallback;
import app.store.detail.StoreDetailFragment;
import app.store.detail.StoreDetailViewModel;
import app.widget.TextFieldsKt;
import bluecard.link.HideEyeIconAction;
import bluecard.link.LinkBluecardFragment;
import bluecard.link.ShowEyeIconAction;
import bluecard.register.HidePasswordIconAction;
import bluecard.register.RegisterWithBluecardFragment;
import bluecard.register.ShowPasswordIconAction;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.viewer.TestWebActivity;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.store.Store;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import bindings.ToolbarBinding;
import org.json.JSONObject;
import payment.ui.PaymentMethodViewHolder;
import databinding.BottomSheetBinding;

/**
 * One click listener shared by several screens. Each constructor pairs a fixed actionId with the
 * object that its case casts target to. The two must stay matched, or onClick throws
 * ClassCastException. Ids run from 0 to 11 (2 is unused), and 11 falls to the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. It is final, so a listener keeps one behaviour for its
     * whole life.
     */
    public final int actionId;
    /**
     * Receiver for the chosen case. It is typed as Object so one field can hold a fragment, an
     * activity, a view holder or a Kotlin function, and each case casts it back.
     */
    public final Object target;

    // Dispatches the click to the handler chosen by the constructor that was used
    @Override
    public final void onClick(View view) {
        int i = actionId;
        // Drawable ids stored as view tags record whether the favorite button is selected. Cases 7
        // and 9 compare the tag only with favoriteUnselected, so a button whose tag was never set
        // (null) does not match and goes to the removal dialog.
        Integer favoriteSelected = R.drawable.ic_favorite_selected;
        Integer favoriteUnselected = R.drawable.ic_favorite;
        // Sent to addFavorite in case 9 when the fragment has no store, so the request gets a null
        // id instead of failing on the dereference.
        Integer noStoreId = null;
        switch (i) {
            // Flips the loaded address's default flag in place and then redraws the toggle. With
            // no address loaded, only the redraw runs. A null isDefault makes checkNotNull throw
            // before the flip.
            case 0: {
                DeliveryAddressDetailFragment fragment = (DeliveryAddressDetailFragment) target;
                int state = DeliveryAddressDetailFragment.NONE;
                // Throws NullPointerException when the receiver is null, so a listener built with
                // null fails at click time, not at construction.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeliveryAddress deliveryAddress = fragment.address;
                if (deliveryAddress != null) {
                    Boolean isDefault = deliveryAddress.isDefault;
                    Intrinsics.checkNotNull(isDefault);
                    deliveryAddress.isDefault = !isDefault;
                }
                fragment.updateDefaultToggle();
                return;
            }
            case 1: {
                LinkBluecardFragment fragment = (LinkBluecardFragment) target;
                int requestId = LinkBluecardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FormBinding formBinding = fragment.binding;
                // A null binding means the fragment's view is not set up. The Kotlin call throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText passwordInput = formBinding.inputTwo;
                Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
                // togglePasswordVisibility gets the field plus one action for each direction, and
                // both actions are bound to this fragment.
                TextFieldsKt.togglePasswordVisibility(passwordInput, new ShowEyeIconAction(fragment), new HideEyeIconAction(fragment));
                return;
            }
            case 3: {
                // Same toggle as case 1, but for the login form, whose field comes from
                // CardBinding.inputText cast to EditText.
                login.LoginFragment fragment = (login.LoginFragment) target;
                int none = login.LoginFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CardBinding cardBinding = fragment.binding;
                if (cardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText passwordInput = (EditText) cardBinding.inputText;
                Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
                TextFieldsKt.togglePasswordVisibility(passwordInput, new login.ShowEyeIconAction(fragment), new login.HideEyeIconAction(fragment));
                return;
            }
            case 4: {
                // All work is delegated to the fragment's back().
                LuckyDrawFragment fragment = (LuckyDrawFragment) target;
                int luckyDrawCode = LuckyDrawFragment.LUCKY_DRAW_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.back();
                return;
            }
            case 5: {
                // Treats the click as a system back press on the activity.
                OrderActivity activity = (OrderActivity) target;
                int tabIndex = OrderActivity.TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 6: {
                PaymentMethodViewHolder holder = (PaymentMethodViewHolder) target;
                int defaultSelected = PaymentMethodViewHolder.DEFAULT_SELECTED;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The arrow rotation doubles as the expanded state of the payment list
                if ((((ImageView) holder.binding.arrowIcon).getRotation() == 90.0f ? 1 : 0) != 0) {
                    ((ImageView) holder.binding.arrowIcon).setRotation(0.0f);
                    // Collapse path, taken only when the rotation is exactly 90. Any other angle,
                    // for example 45, counts as collapsed, so the next click sets 90 and shows the
                    // list.
                    RecyclerView paymentList = (RecyclerView) holder.binding.rvPayment;
                    Intrinsics.checkNotNullExpressionValue(paymentList, "itemBinding.rvPayment");
                    Helpers.gone(paymentList);
                    return;
                } else {
                    ((ImageView) holder.binding.arrowIcon).setRotation(90.0f);
                    // setVisibility(0) is View.VISIBLE, the expand counterpart of Helpers.gone
                    // above.
                    View paymentList = (RecyclerView) holder.binding.rvPayment;
                    Intrinsics.checkNotNullExpressionValue(paymentList, "itemBinding.rvPayment");
                    paymentList.setVisibility(0);
                    return;
                }
            }
            case 7: {
                // Adds a product favorite at once, or asks before removing one. The tag on
                // btnFavorite picks the branch.
                ZensaRelFragment fragment = (ZensaRelFragment) target;
                int requestCode = ZensaRelFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding is read again and null-checked before each use below, and each read
                // throws if the view is gone.
                BottomSheetBinding sheet = fragment.binding;
                if (sheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (Intrinsics.areEqual(((ImageView) sheet.btnFavorite).getTag(), favoriteUnselected)) {
                    BottomSheetBinding sheet1 = fragment.binding;
                    if (sheet1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) sheet1.btnFavorite).setTag(favoriteSelected);
                    BottomSheetBinding sheet3 = fragment.binding;
                    if (sheet3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) sheet3.btnFavorite).setImageResource(R.drawable.ic_favorite_selected);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Reuse the shared loading dialog, recreating it if it is already showing
                        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                        Unit unit;
                        // unit records whether a shared dialog existed. Null sends control to the
                        // block below, which builds the first ProgressDialog. Unit.INSTANCE means
                        // one was shown or replaced here.
                        if (loadingDialog == null) {
                            unit = null;
                        } else {
                            // isAdded serves as the showing test. A dialog that is not added is
                            // shown as it is. One that is already added is dismissed, and a fresh
                            // instance becomes the shared one and is shown.
                            boolean isShowing = loadingDialog.isAdded();
                            if (!isShowing) {
                                loadingDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (isShowing) {
                                    loadingDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog dialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                dialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = dialog;
                                dialog.show(childFragmentManager, "Loading");
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            ProgressDialog dialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            dialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = dialog;
                            dialog.show(childFragmentManager, "Loading");
                        }
                    }
                    // Runs after the loading dialog has been handled, whichever branch was taken.
                    fragment.getViewModel().addFavorite(fragment.product);
                    return;
                }
                // Removal is not done here; it waits for confirmation through a dialog whose
                // callback is ZensaRelLoadingCallback.
                String string = fragment.getString(R.string.remove_favorite_product_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.remove_favorite_product_title)");
                String string1 = fragment.getString(R.string.remove_favorite_product_description);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.remov\u2026rite_product_description)");
                // The callback goes into a static field on DecideDialog, not onto this instance.
                // Opening another decide dialog before confirming therefore replaces it.
                ZensaRelLoadingCallback callback = new ZensaRelLoadingCallback(fragment);
                DecideDialog decideDialog = new DecideDialog();
                DecideDialog.confirmCallback = callback;
                Bundle bundle = new Bundle();
                // icon, title, content, footer and action_label are passed to DecideDialog as
                // arguments. footer and action_label stay null here.
                bundle.putInt("icon", R.drawable.ic_popup_question);
                bundle.putString("title", string);
                bundle.putString("content", string1);
                bundle.putString("footer", null);
                bundle.putString("action_label", null);
                decideDialog.setArguments(bundle);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown without a tag, unlike the loading dialog, which uses the tag Loading.
                decideDialog.show(childFragmentManager, null);
                return;
            }
            case 8: {
                // Same toggle as case 1 for the register-with-card form, but with the
                // password-icon actions instead of the eye-icon ones.
                RegisterWithBluecardFragment fragment = (RegisterWithBluecardFragment) target;
                int defaultFlag = RegisterWithBluecardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FormBinding formBinding = fragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText passwordInput = formBinding.inputTwo;
                Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
                TextFieldsKt.togglePasswordVisibility(passwordInput, new ShowPasswordIconAction(fragment), new HidePasswordIconAction(fragment));
                return;
            }
            case 9: {
                // Mirrors case 7 for a store. The binding comes through getBinding(), so no
                // uninitialized-binding check appears inline.
                StoreDetailFragment fragment = (StoreDetailFragment) target;
                int initialTab = StoreDetailFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Intrinsics.areEqual(fragment.getBinding().btnFavorite.getTag(), favoriteUnselected)) {
                    fragment.getBinding().btnFavorite.setTag(favoriteSelected);
                    fragment.getBinding().btnFavorite.setImageResource(R.drawable.ic_favorite_selected);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Reuse the shared loading dialog, recreating it if it is already showing
                        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                        Unit unit;
                        if (loadingDialog == null) {
                            unit = null;
                        } else {
                            boolean isShowing = loadingDialog.isAdded();
                            if (!isShowing) {
                                loadingDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (isShowing) {
                                    loadingDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog dialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                dialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = dialog;
                                dialog.show(childFragmentManager, "Loading");
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            ProgressDialog dialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            dialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = dialog;
                            dialog.show(childFragmentManager, "Loading");
                        }
                    }
                    StoreDetailViewModel viewModel = fragment.getViewModel();
                    Store store = fragment.store;
                    // With no store loaded, the id sent is null.
                    viewModel.addFavorite(store != null ? store.storeId : noStoreId);
                    return;
                }
                String string = fragment.getString(R.string.remove_favorite_store_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.remove_favorite_store_title)");
                String string1 = fragment.getString(R.string.remove_favorite_store_description);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.remov\u2026vorite_store_description)");
                // Confirming removal runs FavoriteResetCallback, again through the static
                // confirmCallback.
                FavoriteResetCallback callback = new FavoriteResetCallback(fragment);
                DecideDialog decideDialog = new DecideDialog();
                DecideDialog.confirmCallback = callback;
                Bundle bundle = new Bundle();
                bundle.putInt("icon", R.drawable.ic_popup_question);
                bundle.putString("title", string);
                bundle.putString("content", string1);
                bundle.putString("footer", null);
                bundle.putString("action_label", null);
                decideDialog.setArguments(bundle);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                decideDialog.show(childFragmentManager, null);
                return;
            }
            case 10: {
                // Reads the text field and calls window.AmazonFW.Test in the loaded page with that
                // text.
                TestWebActivity activity = (TestWebActivity) target;
                int initialValue = TestWebActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ToolbarBinding toolbarBinding = activity.binding;
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText etFromNative = (EditText) toolbarBinding.etFromNative;
                Intrinsics.checkNotNullExpressionValue(etFromNative, "binding.etFromNative");
                String s = TextFieldsKt.getTextString(etFromNative);
                ToolbarBinding toolbarBinding1 = activity.binding;
                if (toolbarBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The typed text is passed as an escaped JavaScript string literal
                ((WebView) toolbarBinding1.webView).evaluateJavascript("javascript: window.AmazonFW.Test(" + JSONObject.quote(s) + ")", null);
                return;
            }
            default: {
                // Runs the Kotlin lambda given to the Function0 constructor and ignores its Unit
                // result. Any id without its own case also lands here and throws
                // ClassCastException unless target is a Function0.
                Function0 listener = (Function0) target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.invoke();
                return;
            }
        }
    }

    /**
     * Each constructor fixes the id for its receiver type. A new screen needs both a constructor
     * with a free id and a matching case in onClick.
     */
    public ActionClickListener(RegisterWithBluecardFragment fragment) {
        this.actionId = 8;
        this.target = fragment;
    }

    public ActionClickListener(LinkBluecardFragment fragment) {
        this.actionId = 1;
        this.target = fragment;
    }

    public ActionClickListener(OrderActivity activity) {
        this.actionId = 5;
        this.target = activity;
    }

    public ActionClickListener(TestWebActivity activity) {
        this.actionId = 10;
        this.target = activity;
    }

    public ActionClickListener(login.LoginFragment fragment) {
        this.actionId = 3;
        this.target = fragment;
    }

    public ActionClickListener(LuckyDrawFragment fragment) {
        this.actionId = 4;
        this.target = fragment;
    }

    public ActionClickListener(PaymentMethodViewHolder holder) {
        this.actionId = 6;
        this.target = holder;
    }

    public ActionClickListener(DeliveryAddressDetailFragment fragment) {
        this.actionId = 0;
        this.target = fragment;
    }

    public ActionClickListener(StoreDetailFragment fragment) {
        this.actionId = 9;
        this.target = fragment;
    }

    /**
     * Generic path for callers that only need a no-argument action run on click.
     */
    public ActionClickListener(Function0<Unit> listener) {
        this.actionId = 11;
        this.target = listener;
    }

    public ActionClickListener(ZensaRelFragment fragment) {
        this.actionId = 7;
        this.target = fragment;
    }
}
