/*
 * Handles taps on home-screen banners by dispatching on the banner's action type. Some types open
 * a viewer, web or coupon screen with the banner or its URL as an extra, one fills in and expands
 * the main activity's bottom sheet, and navigation types post codes on the shared LiveDataHolder
 * streams for other screens to act on. It reads and writes state on the owning HomeFragment: its
 * preferences, its result launchers and its web-viewer-open flag, so the fragment's setupUI must
 * have run before a click arrives. Guests asking for store, delivery, catering or MKA targets get
 * the login-required code posted instead.
 */
package app.home2;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.get_coupon_code.GetCouponCodeActivity;
import com.or.cafe_amazon.feature.lucky_draw.LuckyDrawActivity;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.viewer.ImageViewerActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerWithToolbarActivity;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.base.BaseImage;

import app.banner.BannerRowAdapter;
import app.binding.MainScreenBinding;
import app.cafe.model.LinkType;
import app.cafe.model.MainTab;
import app.home.NetworkUtilKt;
import app.widget.ImageViewsKt;

import app.binding.BottomSheetBinding;

import status.ResultCodes;

import preference.LiveDataHolder;
import preference.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BannerActionListener implements BannerRowAdapter.OnBannerClickListener {
    /**
     * Owning fragment; every branch uses its context, launchers, preferences or flags.
     */
    public final HomeFragment fragment;

    public BannerActionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.banner.BannerRowAdapter.OnBannerClickListener
    public void onBannerClick(Banner banner) {
        LinkType linkType;
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.REQUEST_CODE;
        Objects.requireNonNull(homeFragment);
        // A null banner yields no action type, and the method then does nothing.
        if (banner == null) {
            linkType = null;
        } else {
            linkType = banner.getActionType();
        }
        if (linkType != null) {
            switch (linkType) {
                // Full-image, link, promotion and lucky-draw banners pass the whole banner as the
                // "banner" extra for the opened screen to read.
                case FullImage: {
                    Intent intent = new Intent(homeFragment.getContext(), ImageViewerActivity.class);
                    intent.putExtra("banner", banner);
                    homeFragment.startActivity(intent);
                    break;
                }
                // The bottom sheet belongs to MainActivity, so when the fragment is hosted by any
                // other activity this case does nothing.
                case Content: {
                    FragmentActivity activity = homeFragment.getActivity();
                    MainActivity mainActivity = null;
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        Intrinsics.checkNotNullParameter(banner, "banner");
                        BottomSheetBehavior<NestedScrollView> bottomSheetBehavior = mainActivity.bottomSheetBehavior;
                        if (bottomSheetBehavior != null) {
                            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens
                            // and is then filled with image, title and description.
                            bottomSheetBehavior.setState(3);
                            BaseImage image = banner.image;
                            String imageUrl = image == null ? null : image.highImageUrl;
                            String title = banner.getTitle(mainActivity);
                            Intrinsics.checkNotNullParameter(mainActivity, "context");
                            // Chooses the Thai content when the activity's current language is
                            // "th" and the English content otherwise, with "-" passed as the
                            // fallback for missing content.
                            String str = NetworkUtilKt.orDefault(Intrinsics.areEqual(String.valueOf(mainActivity.getCurrentLanguage()), "th") ? banner.contentTh : banner.contentEn, "-");
                            MainScreenBinding mainScreenBinding = mainActivity.binding;
                            if (mainScreenBinding != null) {
                                // Every access to binding below is rechecked and throws the
                                // uninitialized-property error if the activity has not set it yet.
                                ImageView imageView = (ImageView) ((BottomSheetBinding) mainScreenBinding.buttonSecondary).ivBottomSheetImage;
                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.bottomSheet.ivBottomSheetImage");
                                MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                                if (mainScreenBinding2 != null) {
                                    ProgressBar progressBar = (ProgressBar) ((BottomSheetBinding) mainScreenBinding2.buttonSecondary).progressImage;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.bottomSheet.progressImage");
                                    // The image view and progress bar are passed to the loader
                                    // with the high-resolution URL; a banner without an image
                                    // passes a null URL.
                                    ImageViewsKt.loadImage(imageView, imageUrl, progressBar);
                                    MainScreenBinding mainScreenBinding3 = mainActivity.binding;
                                    if (mainScreenBinding3 != null) {
                                        ((TextView) ((BottomSheetBinding) mainScreenBinding3.buttonSecondary).tvBottomSheetTitle).setText(title);
                                        MainScreenBinding mainScreenBinding4 = mainActivity.binding;
                                        if (mainScreenBinding4 != null) {
                                            ((TextView) ((BottomSheetBinding) mainScreenBinding4.buttonSecondary).tvBottomSheetDescription).setText(str);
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
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                    }
                    break;
                }
                case Link: {
                    Intent intent3 = new Intent(homeFragment.getContext(), WebViewerWithToolbarActivity.class);
                    intent3.putExtra("banner", banner);
                    homeFragment.startActivity(intent3);
                    break;
                }
                // Navigate and NavigatePreOrder share one path: store and delivery targets depend
                // on sign-in, and every other target becomes a tab index posted on statusCode.
                case Navigate:
                case NavigatePreOrder: {
                    // preferenceUtil is assigned in the fragment's setupUI; a click before that
                    // throws here.
                    UserPrefs userPrefs2 = homeFragment.preferenceUtil;
                    if (userPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                        throw null;
                    }
                    // Guest status is read once and used by both the store and delivery checks.
                    boolean isGuest = userPrefs2.isGuest();
                    String actionContent = banner.actionContent;
                    MainTab mainTab = MainTab.Store;
                    MutableLiveData liveData;
                    Object value;
                    // Store target: signed-in users get TAB_STORE and guests get REQUIRE_LOGIN,
                    // both posted on statusCode by the shared post at the end.
                    if (Intrinsics.areEqual(actionContent, mainTab.getValue())) {
                        LiveDataHolder liveDataHolder2 = LiveDataHolder.instance;
                        if (!isGuest) {
                            liveData = LiveDataHolder.statusCode;
                            value = ResultCodes.TAB_STORE;
                        } else {
                            liveData = LiveDataHolder.statusCode;
                            value = ResultCodes.REQUIRE_LOGIN;
                        }
                    } else if (!Intrinsics.areEqual(actionContent, MainTab.Delivery.getValue())) {
                        // Example: a target equal to MainTab.Order's value posts 2, Store posts 3,
                        // Profile posts 4, while Home or an unrecognised value posts 0.
                        String target = banner.actionContent;
                        // tab index to switch to; Menu keeps the initial 1
                        int tab = 1;
                        if (!Intrinsics.areEqual(target, MainTab.Home.getValue())) {
                            if (!Intrinsics.areEqual(target, MainTab.Menu.getValue())) {
                                if (Intrinsics.areEqual(target, MainTab.Order.getValue())) {
                                    tab = 2;
                                } else if (Intrinsics.areEqual(target, mainTab.getValue())) {
                                    tab = 3;
                                } else if (Intrinsics.areEqual(target, MainTab.Profile.getValue())) {
                                    tab = 4;
                                } else {
                                    tab = 0;
                                }
                            }
                        } else {
                            tab = 0;
                        }
                        LiveDataHolder liveDataHolder3 = LiveDataHolder.instance;
                        // The tab index is posted right away, and the shared post at the end then
                        // sends TRUE on isBusy instead of a second status code.
                        LiveDataHolder.statusCode.postValue(tab);
                        liveData = LiveDataHolder.isBusy;
                        value = Boolean.TRUE;
                    } else {
                        // Delivery target: signed-in users open the address screen, whose result
                        // callback reposts TAB_STORE only when that screen returns that code; the
                        // break skips the shared post.
                        if (!isGuest) {
                            Intent intent6 = new Intent(homeFragment.getContext(), DeliveryAddressActivity.class);
                            homeFragment.deliveryAddressLauncher.launch(intent6, null);
                            break;
                        }
                        LiveDataHolder liveDataHolder4 = LiveDataHolder.instance;
                        liveData = LiveDataHolder.statusCode;
                        value = ResultCodes.REQUIRE_LOGIN;
                    }
                    // Single post for every branch above that chose a stream and value without
                    // breaking out early.
                    liveData.postValue(value);
                    break;
                }
                // Catering and MKA open the banner's action content as a URL in the web viewer for
                // signed-in users; guests get REQUIRE_LOGIN instead.
                case Catering:
                case MKA: {
                    UserPrefs userPrefs = homeFragment.preferenceUtil;
                    if (userPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                        throw null;
                    }
                    if (userPrefs.isGuest()) {
                        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                        LiveDataHolder.statusCode.postValue(ResultCodes.REQUIRE_LOGIN);
                        break;
                    }
                    // The flag blocks repeated taps from launching a second viewer until the web
                    // viewer's result callback clears it.
                    if (!homeFragment.isWebViewerOpen) {
                        homeFragment.isWebViewerOpen = true;
                        Intent intent5 = new Intent(homeFragment.getContext(), WebViewerActivity.class);
                        intent5.putExtra("url", banner.actionContent);
                        homeFragment.webViewerLauncher.launch(intent5, null);
                    }
                    break;
                }
                // Promotion and lucky draw both go through couponLauncher, so returning from
                // either screen makes the fragment reload its banners.
                case Promotion: {
                    Intent intent2 = new Intent(homeFragment.getContext(), GetCouponCodeActivity.class);
                    intent2.putExtra("banner", banner);
                    homeFragment.couponLauncher.launch(intent2, null);
                    break;
                }
                case LuckyDraw: {
                    Intent intent4 = new Intent(homeFragment.getContext(), LuckyDrawActivity.class);
                    intent4.putExtra("banner", banner);
                    homeFragment.couponLauncher.launch(intent4, null);
                    break;
                }
                // Any other action type is ignored.
                default:
                    break;
            }
        }
    }
}
