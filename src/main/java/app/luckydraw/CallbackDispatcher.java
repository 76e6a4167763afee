/*
 * Routes Android callbacks (activity results, swipe-to-refresh, map-loaded and permission-request
 * errors) to the screen object that created the instance. Each constructor pairs one screen object
 * with its own integer tag, and each callback method switches on that tag, casts the stored target
 * back to the screen's type and calls into it. That pairing is the only state, fixed at
 * construction, so an instance only makes sense for the callback kind its screen registers it for.
 * onMapLoaded ignores the tag and always expects the map-hosting store detail screen.
 */
package app.luckydraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.feature.product_viewer.ZensaRelActivity;
import com.or.cafe_amazon.feature.register.RegisterActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.feature.welcome.WelcomeActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import app.permission.BaseActivity;
import app.permission.BaseFragment;
import app.binding.MainScreenBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import coupon.search.CouponSearchFragment;
import app.dao.WebPageCallbackDao;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login2.MobileVerificationFragment;
import app.orderhistory2.OrderHistoryFragment;
import app.orderhistory2.OrderHistoryFragment2;
import otp.OtpVerificationFragment;
import preference.LiveDataHolder;
import app.cart.ProductDetailFragment;
import app.zensarel.ZensaRelFragment;
import promotion.ui.PromotionListFragment;
import promotion.ui.StampListFragment;
import status.ResultCodes;
import app.store.detail.StoreDetailFragment;
import app.terms.TermsFragment;
import app.home.NetworkUtilKt;
import app.viewer.LocationPermissionAction;
import app.login3.WelcomeFragment;
import app.widget.TextFieldsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Implementing all four listener interfaces lets one class serve every registration site. Which
 * method runs depends on where the instance was passed; the tag only selects the branch inside
 * that method.
 */
public final class CallbackDispatcher implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnMapLoadedCallback, PermissionRequestErrorListener {
    // Selects which target and which callback body this instance serves.
    public final int tag;
    /**
     * Held as Object and cast inside each branch. A cast succeeds only because the constructor
     * that set the tag also supplied an object of the matching type, so tag and target must always
     * come from the same constructor.
     */
    public final Object target;

    /**
     * Receives the result of an activity the target launched. Result code -1 is
     * Activity.RESULT_OK; the other codes (1, 101, 901, 902, 903) are matched as literal values.
     * In branches that test the code, unlisted codes end in a bare return with no effect. The
     * terms, web-viewer and welcome branches act on every result.
     */
    @Override
    public void onActivityResult(ActivityResult value) {
        // Used only in the web-viewer branch: it stays null when there was no shared loading
        // dialog to reuse, which triggers creation of a new one.
        Unit unit;
        switch (this.tag) {
            // Lucky draw: 901 finishes the whole host activity and 902 reloads the fragment in
            // place. Any other code, including -1, is ignored, and no result is set on the host
            // before it finishes.
            case 0:
                LuckyDrawFragment luckyDrawFragment = (LuckyDrawFragment) this.target;
                ActivityResult luckyDrawResult = (ActivityResult) value;
                int luckyDrawRequestCode = LuckyDrawFragment.REQUEST_CODE;
                // Fails fast if target is null; the same check opens every branch.
                Intrinsics.checkNotNullParameter(luckyDrawFragment, "this$0");
                int luckyDrawResultCode = luckyDrawResult.getResultCode();
                if (luckyDrawResultCode != 901) {
                    if (luckyDrawResultCode == 902) {
                        luckyDrawFragment.reload();
                        return;
                    }
                    return;
                }
                // getActivity() returns null once the fragment is detached, so a late 901 does
                // nothing.
                FragmentActivity luckyDrawActivity = luckyDrawFragment.getActivity();
                if (luckyDrawActivity != null) {
                    luckyDrawActivity.finish();
                    return;
                }
                return;
            // Mobile verification: on RESULT_OK it passes RESULT_OK to the host activity and
            // finishes it, so the caller of the host also sees success. Any other code leaves the
            // screen open.
            case 1:
                MobileVerificationFragment verificationFragment = (MobileVerificationFragment) this.target;
                ActivityResult verificationResult = (ActivityResult) value;
                int verificationDefaultPage = MobileVerificationFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(verificationFragment, "this$0");
                if (verificationResult.getResultCode() == -1) {
                    FragmentActivity verificationResultActivity = verificationFragment.getActivity();
                    if (verificationResultActivity != null) {
                        verificationResultActivity.setResult(-1);
                    }
                    // The host is fetched and null-checked a second time, so a missing host skips
                    // setResult and finish independently.
                    FragmentActivity verificationFinishActivity = verificationFragment.getActivity();
                    if (verificationFinishActivity != null) {
                        verificationFinishActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            // OTP verification follows exactly the case 1 rule: RESULT_OK is forwarded to the
            // host, which is then finished.
            case 4:
                OtpVerificationFragment otpFragment = (OtpVerificationFragment) this.target;
                ActivityResult otpResult = (ActivityResult) value;
                int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                if (otpResult.getResultCode() == -1) {
                    FragmentActivity otpResultActivity = otpFragment.getActivity();
                    if (otpResultActivity != null) {
                        otpResultActivity.setResult(-1);
                    }
                    FragmentActivity otpFinishActivity = otpFragment.getActivity();
                    if (otpFinishActivity != null) {
                        otpFinishActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            // Activity target: -1 and 903 both fall through to the shared lines below, which
            // forward the exact received code and finish. For example, 903 in gives setResult(903)
            // and the activity closes, while 0 returns early and leaves it open.
            case 5:
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                ActivityResult productDetailResult = (ActivityResult) value;
                int productDetailNoValue = ProductDetailActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                int productDetailResultCode = productDetailResult.getResultCode();
                if (productDetailResultCode != -1) {
                    if (productDetailResultCode != 903) {
                        return;
                    }
                }
                // setResult runs before finish so the code reaches whichever activity launched
                // this one.
                productDetailActivity.setResult(productDetailResult.getResultCode());
                productDetailActivity.finish();
                return;
            // Fragment counterpart of case 5. The same two codes close the host, but each path
            // sets its literal code on the host activity instead of forwarding getResultCode().
            case 6:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) this.target;
                ActivityResult productDetailFragmentResult = (ActivityResult) value;
                int productDetailDefaultValue = ProductDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailFragment, "this$0");
                int productDetailFragmentResultCode = productDetailFragmentResult.getResultCode();
                if (productDetailFragmentResultCode != -1) {
                    if (productDetailFragmentResultCode == 903) {
                        FragmentActivity productDetailCodeActivity = productDetailFragment.getActivity();
                        if (productDetailCodeActivity != null) {
                            productDetailCodeActivity.setResult(903);
                        }
                        FragmentActivity productDetailCodeFinishActivity = productDetailFragment.getActivity();
                        if (productDetailCodeFinishActivity != null) {
                            productDetailCodeFinishActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                FragmentActivity productDetailOkActivity = productDetailFragment.getActivity();
                if (productDetailOkActivity != null) {
                    productDetailOkActivity.setResult(-1);
                }
                FragmentActivity productDetailOkFinishActivity = productDetailFragment.getActivity();
                if (productDetailOkFinishActivity != null) {
                    productDetailOkFinishActivity.finish();
                    return;
                }
                return;
            // Same rule as case 5 for this activity: only -1 and 903 are forwarded, then the
            // activity closes.
            case 7:
                ZensaRelActivity zensaRelActivity = (ZensaRelActivity) this.target;
                ActivityResult zensaRelResult = (ActivityResult) value;
                int zensaRelNoValue = ZensaRelActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(zensaRelActivity, "this$0");
                int zensaRelResultCode = zensaRelResult.getResultCode();
                if (zensaRelResultCode != -1) {
                    if (zensaRelResultCode != 903) {
                        return;
                    }
                }
                zensaRelActivity.setResult(zensaRelResult.getResultCode());
                zensaRelActivity.finish();
                return;
            // Same rule as case 6: -1 or 903 is set on the host activity, which is then finished.
            // Other codes are dropped.
            case 8:
                ZensaRelFragment zensaRelFragment = (ZensaRelFragment) this.target;
                ActivityResult zensaRelFragmentResult = (ActivityResult) value;
                int zensaRelRequestCode = ZensaRelFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(zensaRelFragment, "this$0");
                int zensaRelFragmentResultCode = zensaRelFragmentResult.getResultCode();
                if (zensaRelFragmentResultCode != -1) {
                    if (zensaRelFragmentResultCode == 903) {
                        FragmentActivity zensaRelCodeActivity = zensaRelFragment.getActivity();
                        if (zensaRelCodeActivity != null) {
                            zensaRelCodeActivity.setResult(903);
                        }
                        FragmentActivity zensaRelCodeFinishActivity = zensaRelFragment.getActivity();
                        if (zensaRelCodeFinishActivity != null) {
                            zensaRelCodeFinishActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                FragmentActivity zensaRelOkActivity = zensaRelFragment.getActivity();
                if (zensaRelOkActivity != null) {
                    zensaRelOkActivity.setResult(-1);
                }
                FragmentActivity zensaRelOkFinishActivity = zensaRelFragment.getActivity();
                if (zensaRelOkFinishActivity != null) {
                    zensaRelOkFinishActivity.finish();
                    return;
                }
                return;
            // Store activity: code 1 keeps the activity open and tells its child store fragment to
            // show loading. -1 and 903 are forwarded and finish the activity, as in case 5.
            case 12:
                StoreActivity storeActivity = (StoreActivity) this.target;
                ActivityResult storeResult = (ActivityResult) value;
                int storeRequestCode = StoreActivity.STORE_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(storeActivity, "this$0");
                int storeResultCode = storeResult.getResultCode();
                if (storeResultCode != -1) {
                    if (storeResultCode == 1) {
                        // If storeFragment was never assigned, this throws
                        // UninitializedPropertyAccessException instead of skipping the loading
                        // call.
                        app.store.StoreDetailFragment childStoreFragment = storeActivity.storeFragment;
                        if (childStoreFragment != null) {
                            childStoreFragment.showLoading();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("storeFragment");
                            throw null;
                        }
                    } else if (storeResultCode != 903) {
                        return;
                    }
                }
                storeActivity.setResult(storeResult.getResultCode());
                storeActivity.finish();
                return;
            // Store fragment, mirroring case 12 from the fragment side: 1 shows loading in place,
            // 903 and -1 set that code on the host and finish it, and everything else is ignored.
            case 13:
                app.store.StoreDetailFragment storeFragment = (app.store.StoreDetailFragment) this.target;
                ActivityResult storeFragmentResult = (ActivityResult) value;
                int storeInitialIndex = app.store.StoreDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(storeFragment, "this$0");
                int storeFragmentResultCode = storeFragmentResult.getResultCode();
                if (storeFragmentResultCode != -1) {
                    if (storeFragmentResultCode == 1) {
                        storeFragment.showLoading();
                        return;
                    } else if (storeFragmentResultCode == 903) {
                        FragmentActivity storeCodeActivity = storeFragment.getActivity();
                        if (storeCodeActivity != null) {
                            storeCodeActivity.setResult(903);
                        }
                        FragmentActivity storeCodeFinishActivity = storeFragment.getActivity();
                        if (storeCodeFinishActivity != null) {
                            storeCodeFinishActivity.finish();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                FragmentActivity storeOkActivity = storeFragment.getActivity();
                if (storeOkActivity != null) {
                    storeOkActivity.setResult(-1);
                }
                FragmentActivity storeOkFinishActivity = storeFragment.getActivity();
                if (storeOkFinishActivity != null) {
                    storeOkFinishActivity.finish();
                    return;
                }
                return;
            // Terms: stores any WebPageCallbackObject returned under the "web_object" extra, may
            // open registration, then finishes the host activity whatever the result code was.
            case 15:
                TermsFragment termsFragment = (TermsFragment) this.target;
                ActivityResult termsResult = (ActivityResult) value;
                int termsUnsetValue = TermsFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                Intent termsData = termsResult.getData();
                Parcelable termsParcelable = null;
                // Each step of the extra lookup tolerates null, so a missing data intent, missing
                // extras or a missing key all leave termsParcelable null.
                Bundle termsExtras = termsData == null ? null : termsData.getExtras();
                if (termsExtras != null) {
                    termsParcelable = termsExtras.getParcelable("web_object");
                }
                // A parcelable of any other type is discarded rather than cast, so a wrong-typed
                // extra skips the insert instead of throwing ClassCastException.
                if (!(termsParcelable instanceof WebPageCallbackObject)) {
                    termsParcelable = null;
                }
                WebPageCallbackObject termsCallbackObject = (WebPageCallbackObject) termsParcelable;
                if (termsCallbackObject != null) {
                    // The DAO is read only when there is an object to store, so with no object an
                    // unassigned DAO never causes the throw below.
                    WebPageCallbackDao termsDao = termsFragment.repository;
                    if (termsDao != null) {
                        termsDao.insert(termsCallbackObject);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webPageCallbackObjectDao");
                        throw null;
                    }
                }
                // Registration opens only for code 101 when the fragment holds no userInfo; 101
                // with userInfo present just finishes. requireContext throws IllegalStateException
                // if the fragment is no longer attached.
                if (termsResult.getResultCode() == 101 && termsFragment.userInfo == null) {
                    termsFragment.startActivity(new Intent(termsFragment.requireContext(), RegisterActivity.class));
                }
                FragmentActivity termsActivity = termsFragment.getActivity();
                if (termsActivity != null) {
                    termsActivity.finish();
                    return;
                }
                return;
            // Web viewer: whatever the result code, it shows a loading dialog and then checks
            // fine-location permission. A LocationPermissionAction bound to this activity is
            // passed as the follow-up.
            case 16:
                WebViewerActivity webViewerActivity = (WebViewerActivity) this.target;
                ActivityResult webViewerResult = (ActivityResult) value;
                int webRequestCode = WebViewerActivity.WEB_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(webViewerActivity, "this$0");
                FragmentManager supportFragmentManager = webViewerActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // LoadingDialogManager.loadingDialog is one static slot, so this branch reuses
                    // or replaces whatever dialog was left there.
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    if (currentDialog == null) {
                        unit = null;
                    } else {
                        // An existing dialog that is not showing is simply shown. One that is
                        // already showing is dismissed and replaced, so the slot ends up holding a
                        // newly shown dialog rather than showing the old one a second time.
                        boolean isShowing = currentDialog.isShowing;
                        if (!isShowing) {
                            currentDialog.show(supportFragmentManager, "Loading");
                        } else {
                            if (isShowing) {
                                currentDialog.dismiss();
                            }
                            // The slot is cleared before the replacement is built, so it never
                            // refers to the dismissed dialog once the new one is in place.
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog progressDialog = new ProgressDialog();
                            Bundle arguments = new Bundle();
                            arguments.putString("content", null);
                            progressDialog.setArguments(arguments);
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(supportFragmentManager, "Loading");
                        }
                        unit = Unit.INSTANCE;
                    }
                    // unit is still null only when the slot was empty, so this creates the first
                    // dialog, stores it in the shared slot and shows it under the tag "Loading".
                    if (unit == null) {
                        ProgressDialog progressDialog = new ProgressDialog();
                        Bundle arguments = new Bundle();
                        arguments.putString("content", null);
                        progressDialog.setArguments(arguments);
                        LoadingDialogManager.loadingDialog = progressDialog;
                        progressDialog.show(supportFragmentManager, "Loading");
                    }
                }
                // Runs after the dialog step on every result, so the permission check never waits
                // on the result code.
                webViewerActivity.checkPermission("android.permission.ACCESS_FINE_LOCATION", new LocationPermissionAction(webViewerActivity));
                return;
            // Welcome screen (tag 17): stores a returned WebPageCallbackObject, aligns the app
            // locale with the object's language, and opens registration for code 101. Unlike the
            // terms branch, it never finishes the host activity.
            default:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                ActivityResult welcomeResult = (ActivityResult) value;
                int welcomeArgNone = WelcomeFragment.ARG_NONE;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                Intent welcomeData = welcomeResult.getData();
                Bundle welcomeExtras = welcomeData == null ? null : welcomeData.getExtras();
                // Same null-tolerant lookup and type filter as the terms branch: no intent, no
                // extras, no key or a wrong type all mean no object.
                Parcelable welcomeParcelable = welcomeExtras == null ? null : welcomeExtras.getParcelable("web_object");
                if (!(welcomeParcelable instanceof WebPageCallbackObject)) {
                    welcomeParcelable = null;
                }
                WebPageCallbackObject welcomeCallbackObject = (WebPageCallbackObject) welcomeParcelable;
                if (welcomeCallbackObject != null) {
                    WebPageCallbackDao welcomeDao = welcomeFragment.webPageCallbackObjectDao;
                    if (welcomeDao != null) {
                        welcomeDao.insert(welcomeCallbackObject);
                        String language = welcomeCallbackObject.getLanguage();
                        Context context = welcomeFragment.requireContext();
                        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                        // The hosting BaseActivity's current locale string is passed through
                        // ifNullOrEmptyDefault and compared with "th". A match makes "th-TH" the
                        // expected tag; anything else, including a host that is not a
                        // BaseActivity, makes it "en-US". The object's language is then compared
                        // with that expected tag.
                        boolean sameLanguage = Intrinsics.areEqual(language, Intrinsics.areEqual(baseActivity != null ? NetworkUtilKt.ifNullOrEmptyDefault(baseActivity.getCurrentLocale().toString(), (String) null, 1) : null, "th") ? "th-TH" : "en-US");
                        FragmentActivity welcomeHost = welcomeFragment.getActivity();
                        WelcomeActivity welcomeActivity = welcomeHost instanceof WelcomeActivity ? (WelcomeActivity) welcomeHost : null;
                        // The locale changes only on a mismatch and only for the two known tags.
                        // For example, current "th" with language "en-US" calls setLocale("en"),
                        // while "fr-FR" or a null language changes nothing. If the host is not a
                        // WelcomeActivity, the mismatch is found but no locale is set.
                        if (!sameLanguage) {
                            if (Intrinsics.areEqual(language, "th-TH")) {
                                if (welcomeActivity != null) {
                                    welcomeActivity.setLocale("th");
                                }
                            } else if (Intrinsics.areEqual(language, "en-US") && welcomeActivity != null) {
                                welcomeActivity.setLocale("en");
                            }
                        }
                    } else {
                        // As in the terms branch, the DAO must be assigned only when an object
                        // actually came back.
                        Intrinsics.throwUninitializedPropertyAccessException("webPageCallbackObjectDao");
                        throw null;
                    }
                }
                // Code 101 opens registration whether or not an object was stored; there is no
                // userInfo check here.
                if (welcomeResult.getResultCode() == 101) {
                    welcomeFragment.startActivity(new Intent(welcomeFragment.requireContext(), RegisterActivity.class));
                    return;
                }
                return;
        }
    }

    /**
     * Called once the map has finished loading. It treats target as the map-hosting
     * StoreDetailFragment (tag 14) regardless of tag, so only instances from that constructor may
     * be registered here. It places one custom marker at the store's coordinates and zooms the
     * camera to it.
     */
    @Override
    public void onMapLoaded() {
        BitmapDescriptor bitmapDescriptor;
        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) this.target;
        int initialTab = StoreDetailFragment.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(storeDetailFragment, "this$0");
        Store store = storeDetailFragment.store;
        Double latitude = store == null ? null : store.latitude;
        Double longitude = store == null ? null : store.longitude;
        // With no store, or with either coordinate null, nothing is drawn and the map keeps its
        // previous content.
        if (latitude != null && longitude != null) {
            try {
                // Lets the IOException handler below compile; nothing in this block declares it.
                if (false) {
                    throw (IOException) null;
                }
                LatLng latLng = new LatLng(latitude.doubleValue(), longitude.doubleValue());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                Drawable drawable = ContextCompat.getDrawable(storeDetailFragment.requireContext(), R.drawable.img_marker);
                // If the marker resource cannot be loaded, the marker is built with a null icon.
                if (drawable == null) {
                    bitmapDescriptor = null;
                } else {
                    // BitmapDescriptorFactory takes a Bitmap, so the drawable is rasterized at its
                    // intrinsic size into an ARGB_8888 bitmap. setBounds must come before draw,
                    // because a drawable's bounds start empty and it would otherwise paint
                    // nothing.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(bitmap));
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                }
                markerOptions.icon(bitmapDescriptor);
                // If mapController is null, every map call is skipped while the marker options are
                // still built.
                GoogleMap googleMap = storeDetailFragment.mapController;
                if (googleMap != null) {
                    // clear() removes earlier markers first, so repeated loads leave one store
                    // marker instead of stacking them.
                    googleMap.clear();
                }
                if (googleMap != null) {
                    googleMap.addMarker(markerOptions);
                }
                // Zoom level 14 with a 100 ms animation and no completion callback. For example, a
                // store at 13.75, 100.50 ends up centred there at zoom 14.
                CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, 14.0f);
                if (googleMap != null) {
                    googleMap.animateCamera(newLatLngZoom, 100, null);
                }
            } catch (IOException exception) {
                // Besides printing the trace, the exception message is shown to the user as a
                // toast.
                exception.printStackTrace();
                storeDetailFragment.showToast(exception.getMessage());
            }
        }
    }

    /**
     * Invoked by SwipeRefreshLayout when the user pulls to refresh; each branch asks the target to
     * load its data again. The default branch serves the promotion list, whose constructor sets
     * tag 11.
     */
    @Override
    public void onRefresh() {
        switch (this.tag) {
            default:
                PromotionListFragment promotionListFragment = (PromotionListFragment) this.target;
                int promotionFlag = PromotionListFragment.FLAG;
                Intrinsics.checkNotNullParameter(promotionListFragment, "this$0");
                promotionListFragment.getViewModel().load();
                return;
            // Stamp list: reloads through its view model with no precondition.
            case 10:
                StampListFragment stampListFragment = (StampListFragment) this.target;
                int stampFlag = StampListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(stampListFragment, "this$0");
                stampListFragment.getViewModel().load();
                return;
            case 9:
                // Coupon search: re-reads the input field on every pull, saves the text in
                // couponCode and searches with it, so a refresh reflects edits made since the last
                // search. If the binding is unset, the branch throws
                // UninitializedPropertyAccessException.
                CouponSearchFragment couponSearchFragment = (CouponSearchFragment) this.target;
                int couponInitialValue = CouponSearchFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(couponSearchFragment, "this$0");
                MainScreenBinding mainScreenBinding = couponSearchFragment.binding;
                if (mainScreenBinding != null) {
                    EditText etCouponCode = mainScreenBinding.etCouponCode;
                    Intrinsics.checkNotNullExpressionValue(etCouponCode, "binding.etCouponCode");
                    couponSearchFragment.couponCode = TextFieldsKt.getTextString(etCouponCode);
                    couponSearchFragment.getViewModel().search(couponSearchFragment.couponCode);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Reloads only when the shared statusCode LiveData currently holds
            // ResultCodes.SUCCESS_CODE. A null value or any other code leaves the list as it is.
            case 3:
                OrderHistoryFragment2 orderHistoryFragment2 = (OrderHistoryFragment2) this.target;
                int orderDefaultFlags = OrderHistoryFragment2.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(orderHistoryFragment2, "this$0");
                LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                Integer statusCode = LiveDataHolder.statusCode.getValue();
                int successCode = ResultCodes.SUCCESS_CODE;
                if (statusCode != null && statusCode.intValue() == successCode) {
                    orderHistoryFragment2.getOrderViewModel().load();
                    return;
                }
                return;
            // Order history: reloads unconditionally, unlike tag 3, which checks the shared status
            // first.
            case 2:
                OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) this.target;
                int orderNoId = OrderHistoryFragment.NO_ID;
                Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
                orderHistoryFragment.getViewModel().load();
                return;
        }
    }

    /**
     * Receives errors raised by a Dexter permission request. Tag 18 shows the error in the
     * activity's error dialog; any other tag, in practice the base-fragment instance, delegates to
     * BaseFragment.handlePermissionError.
     */
    @Override
    public void onError(DexterError dexterError) {
        switch (this.tag) {
            case 18:
                BaseActivity baseActivity = (BaseActivity) this.target;
                int defaultCode = BaseActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // The displayed text is String.valueOf(dexterError), which gives "null" when no
                // error object arrives. It is nested as ErrorDisplay inside ErrorDetail inside
                // BaseError because showErrorDialog takes a BaseError.
                ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                errorDetail.setDisplay(new ErrorDisplay(String.valueOf(dexterError), null, null, null, 14));
                baseActivity.showErrorDialog(new BaseError(null, null, errorDetail, 3));
                return;
            default:
                BaseFragment.handlePermissionError((BaseFragment) this.target, dexterError);
                return;
        }
    }

    /**
     * Each constructor fixes one of twenty distinct tags, 0 through 19, according to its parameter
     * type. The switches read only that tag, so a new screen needs both a constructor and a branch
     * with the same number.
     */
    public CallbackDispatcher(ProductDetailActivity productDetailActivity) {
        this.tag = 5;
        this.target = productDetailActivity;
    }

    public CallbackDispatcher(ZensaRelActivity zensaRelActivity) {
        this.tag = 7;
        this.target = zensaRelActivity;
    }

    public CallbackDispatcher(StoreActivity storeActivity) {
        this.tag = 12;
        this.target = storeActivity;
    }

    public CallbackDispatcher(WebViewerActivity webViewerActivity) {
        this.tag = 16;
        this.target = webViewerActivity;
    }

    public CallbackDispatcher(CouponSearchFragment couponSearchFragment) {
        this.tag = 9;
        this.target = couponSearchFragment;
    }

    public CallbackDispatcher(LuckyDrawFragment luckyDrawFragment) {
        this.tag = 0;
        this.target = luckyDrawFragment;
    }

    public CallbackDispatcher(MobileVerificationFragment mobileVerificationFragment) {
        this.tag = 1;
        this.target = mobileVerificationFragment;
    }

    public CallbackDispatcher(OrderHistoryFragment orderHistoryFragment) {
        this.tag = 2;
        this.target = orderHistoryFragment;
    }

    public CallbackDispatcher(OrderHistoryFragment2 orderHistoryFragment2) {
        this.tag = 3;
        this.target = orderHistoryFragment2;
    }

    /**
     * Tag 18 is read only by onError.
     */
    public CallbackDispatcher(BaseActivity baseActivity) {
        this.tag = 18;
        this.target = baseActivity;
    }

    /**
     * Tag 19 has no explicit case; onError reaches it through its default branch.
     */
    public CallbackDispatcher(BaseFragment baseFragment) {
        this.tag = 19;
        this.target = baseFragment;
    }

    public CallbackDispatcher(OtpVerificationFragment otpVerificationFragment) {
        this.tag = 4;
        this.target = otpVerificationFragment;
    }

    public CallbackDispatcher(StampListFragment stampListFragment) {
        this.tag = 10;
        this.target = stampListFragment;
    }

    /**
     * Tag 11 has no explicit case; it is served by the default branch of onRefresh.
     */
    public CallbackDispatcher(PromotionListFragment promotionListFragment) {
        this.tag = 11;
        this.target = promotionListFragment;
    }

    /**
     * Two StoreDetailFragment types are used. This one, from app.store, gets tag 13 for activity
     * results, while the imported one below gets tag 14 for the map.
     */
    public CallbackDispatcher(app.store.StoreDetailFragment storeFragment) {
        this.tag = 13;
        this.target = storeFragment;
    }

    /**
     * Tag 14 appears in no switch; this instance is served by onMapLoaded, which does not read the
     * tag.
     */
    public CallbackDispatcher(StoreDetailFragment storeDetailFragment) {
        this.tag = 14;
        this.target = storeDetailFragment;
    }

    public CallbackDispatcher(TermsFragment termsFragment) {
        this.tag = 15;
        this.target = termsFragment;
    }

    public CallbackDispatcher(ProductDetailFragment productDetailFragment) {
        this.tag = 6;
        this.target = productDetailFragment;
    }

    /**
     * Tag 17 has no explicit case; it is served by the default branch of onActivityResult.
     */
    public CallbackDispatcher(WelcomeFragment welcomeFragment) {
        this.tag = 17;
        this.target = welcomeFragment;
    }

    public CallbackDispatcher(ZensaRelFragment zensaRelFragment) {
        this.tag = 8;
        this.target = zensaRelFragment;
    }
}
