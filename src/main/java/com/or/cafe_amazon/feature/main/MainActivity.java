/*
 * Hosts the main tabbed screen. onCreate binds the layout by hand, fills the DAOs from the
 * application component, builds a ViewPager2 of tab pages and reacts to promotion, user-info,
 * error and tab changes through observers. Tab order lives in the static TabPosition fields, which
 * are set here by guest mode and read by the floating promotion, intent routing and tab code.
 * Non-guest sessions open a SignalR connection on create and stop it on destroy. Notification
 * intents go through handleIntent on create and on new intents, and the header cart and store
 * controls start screens through orderLauncher.
 */
package com.or.cafe_amazon.feature.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import be.CateringData;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.banner.HomeButtonPromotion;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.firebase.FCMObject;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import databinding.HeaderBinding;
import app.binding.MainScreenBinding;
import app.binding.TabMainBinding;
import di.AppComponent;
import app.dialog.WarningDialog;
import drag.DraggableTouchListener;
import kotlin.jvm.functions.Function0;
import app.home.ConnectionObserver;
import app.home.MainActivityObserver;
import app.home.MainPagerAdapter;
import app.home.MainViewModel;
import app.home.MenuClickListener;
import app.home.NetworkUtilKt;
import app.home.OrderActionListener;
import app.home.OrderCallback;
import app.home.PrimaryClickListener;
import app.home.SecondaryClickListener;
import app.home.WebResultCallback;
import imageloader.LoadImageTask;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import app.binding.BottomSheetBinding;
import app.widget.HideViewOnResultListener;
import navigation.TabPosition;
import app.network.SignalRHub;
import preference.ConnectivityMonitor;
import preference.LiveDataHolder;
import preference.UserPrefs;
import app.cafe.model.DetailTarget;
import kotlin.Lazy;
import kotlin.Unit;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import androidx.viewbinding.ViewBindings;
import app.register2.CommonKt;

/**
 * Every field guarded by throwUninitializedPropertyAccessException (the DAOs, preferenceUtil,
 * binding, bottomSheetBehavior) is usable only after onCreate has assigned it. Reading one earlier
 * throws UninitializedPropertyAccessException naming that field, so a new caller must run after
 * onCreate has finished.
 */
public final class MainActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    /**
     * The three DAOs and preferenceUtil are filled from AppComponent providers in onCreate, right
     * after setContentView. onResume, onDestroy, startOrderOrWarn and the header click actions
     * read them and rely on that order.
     */
    public TokenDao tokenDao;
    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public UserPrefs preferenceUtil;
    /**
     * Assigned in onCreate only after every required child view is found; if any lookup fails,
     * onCreate throws first and this stays null.
     */
    public MainScreenBinding binding;
    public UserInfo userInfo;
    /**
     * Read by updateFloatingHome. It is set back to null when the close button is tapped or when
     * the promotion has isShow false, after which updateFloatingHome does nothing until another
     * value is assigned.
     */
    public HomeButtonPromotion homeButtonPromotion;
    /**
     * Taken from the bottom sheet's root NestedScrollView in onCreate; onBackPressed uses it to
     * hide an expanded sheet before normal back handling.
     */
    public BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * Registered in a field initializer so registration happens during construction, since
     * ActivityResult launchers must be registered before the activity reaches STARTED. The cart
     * flow and the store picker both launch through it, so both results reach
     * OrderCallback.firstInstance.
     */
    public final ActivityResultLauncher<Intent> orderLauncher =
            registerForActivityResult(new StartActivityForResult(), OrderCallback.firstInstance);
    /**
     * Holder created in the constructor; the MainViewModel itself is resolved on the first
     * getViewModel call, which onCreate makes only after setContentView.
     */
    public final Lazy viewModel;

    /**
     * Check if cart has items and navigate or show warning
     */
    public static final void startOrderOrWarn(MainActivity activity) {
        // Static so the header click actions can pass the enclosing activity. It requires onCreate
        // to have set productDao, otherwise it throws before any navigation.
        ProductDao productDao = activity.productDao;
        if (productDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        // hasItems picks the branch. A non-empty cart opens OrderActivity through orderLauncher,
        // so the result reaches the shared callback. An empty cart shows a warning dialog instead,
        // and no screen is started.
        if (productDao.hasItems()) {
            Intent intent = new Intent(activity, OrderActivity.class);
            activity.orderLauncher.launch(intent, null);
        } else {
            // The warning gets the popup-warning icon and the selected-product-not-found title and
            // description strings; the two nulls and the trailing 24 are passed unchanged to the
            // companion factory.
            PermissionDialog dialog = WarningDialog.WarningDialogCompanion.newInstance(
                    WarningDialog.companion,
                    R.drawable.ic_popup_warning,
                    activity.getString(R.string.selected_product_not_found),
                    activity.getString(R.string.selected_product_not_found_description),
                    null, null, 24);
            // The dialog is shown on this activity's support fragment manager, so it follows the
            // activity's fragment lifecycle.
            FragmentManager manager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
            dialog.showDialog(manager);
        }
    }

    /**
     * Routes a notification payload. It reads the Parcelable extra "object" and keeps it only when
     * it is an FCMObject, then maps its actionType through DetailTarget.LOOKUP and opens the
     * matching screen. A null intent, missing extras or an absent object leave fcmObject null, and
     * the method then does nothing.
     */
    public final void handleIntent(Intent intent) {
        FCMObject fcmObject = null;
        if (intent != null) {
            Bundle bundleExtra = intent.getExtras();
            Object value = (bundleExtra != null) ? (FCMObject) bundleExtra.getParcelable("object") : null;

            fcmObject = (FCMObject) (value instanceof FCMObject ? value : null);
        }

        DetailTarget detailTarget = null;
        if (fcmObject != null) {
            // An actionType with no entry in LOOKUP becomes DetailTarget.Unknown, which the switch
            // ignores. detailTarget is non-null only when fcmObject is non-null, so each case can
            // read fcmObject directly.
            detailTarget = (DetailTarget) DetailTarget.LOOKUP.get(fcmObject.actionType);
            if (detailTarget == null) {
                detailTarget = DetailTarget.Unknown;
            }
        }

        if (detailTarget != null) {
            switch (detailTarget) {
                // Opens order detail and also selects the order tab, so the main screen behind the
                // detail shows orders. The boxed Integer goes in as a Serializable extra, so a
                // null orderId travels as null rather than 0.
                case OrderDetail: {
                    Integer orderId = fcmObject.orderId;
                    Intent intent2 = new Intent(this, OrderDetailActivity.class);
                    intent2.putExtra("order_id", orderId);
                    startActivity(intent2);
                    LiveDataHolder.selectedTab.setValue(TabPosition.order);
                    break;
                }
                // The payload's link becomes the "url" extra and cateringOrderId the "order_id"
                // extra of the web viewer; the order tab is not selected in this case.
                case CateringDetail: {
                    String url = fcmObject.link;
                    Integer orderId2 = fcmObject.cateringOrderId;
                    Intent intent3 = new Intent(this, WebViewerActivity.class);
                    intent3.putExtra("url", url);
                    intent3.putExtra("order_id", orderId2);
                    startActivity(intent3);
                    break;
                }
                // Unknown, and any other target without a case, ends here with no navigation.
                default:
                    break;
            }
        }
    }


    /**
     * Changes the app language only when str names a locale other than the current one, and only
     * for the two tags "th-TH" and "en-US"; any other str is ignored.
     */
    public final void changeLanguage(String str) {
        String currentLanguage = this.getAppLanguage().toString();
        // The current language string, after NetworkUtilKt.ifNullOrEmptyDefault, is compared to
        // "th": if equal, the current tag is "th-TH", otherwise "en-US". Example: the current
        // language is "en" and str is "th-TH", so the current tag is "en-US", the two differ and
        // the code below switches to "th". With str "en-US" in that state, the method returns at
        // once.
        if (Intrinsics.areEqual(str, Intrinsics.areEqual(currentLanguage != null ? NetworkUtilKt.ifNullOrEmptyDefault(currentLanguage, null, 1) : null, "th") ? "th-TH" : "en-US")) {
            return;
        }
        // The view model is updated first and the activity's app language second, both with the
        // short code rather than the full tag.
        if (Intrinsics.areEqual(str, "th-TH")) {
            this.getViewModel().updateLanguage("th");
            setAppLanguage("th");
        } else {
            if (!Intrinsics.areEqual(str, "en-US")) {
                return;
            }
            this.getViewModel().updateLanguage("en");
            setAppLanguage("en");
        }
    }

    /**
     * Shows and wires, or hides, the floating promotion button from homeButtonPromotion. It acts
     * only while the home tab is selected or no tab value exists yet, and it does nothing at all
     * when homeButtonPromotion is null.
     */
    public final void updateFloatingHome() {
        try {
            Integer currentTab = LiveDataHolder.selectedTab.getValue();
            // A null selectedTab value passes this check, so the button can be prepared before the
            // first tab selection; any tab other than TabPosition.home returns immediately.
            if (currentTab != null) {
                if (currentTab.intValue() != TabPosition.home) {
                    return;
                }
            }
            HomeButtonPromotion promotion = this.homeButtonPromotion;
            if (promotion != null) {
                if (promotion.isShow) {
                    String highImageUrl;
                    // Thai picks imageTh and every other language picks imageEn; the
                    // high-resolution URL of the chosen image is used.
                    if (Intrinsics.areEqual(String.valueOf(this.getAppLanguage()), "th")) {
                        BaseImage imageTh = promotion.imageTh;
                        highImageUrl = imageTh != null ? imageTh.highImageUrl : null;
                    } else {
                        BaseImage imageEn = promotion.imageEn;
                        highImageUrl = imageEn != null ? imageEn.highImageUrl : null;
                    }
                    MainScreenBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivFloatingHome = (ImageView) binding.ivFloatingHome;
                    Intrinsics.checkNotNullExpressionValue(ivFloatingHome, "binding.ivFloatingHome");
                    // A null or malformed image URL throws MalformedURLException here. The
                    // button is then left as it is and nothing is loaded.
                    URL url;
                    try {
                        url = new URL(highImageUrl);
                    } catch (MalformedURLException e) {
                        return;
                    }
                    // The image load runs as a coroutine on Dispatchers.IO in GlobalScope, so it
                    // is started independently of this activity's lifecycle. LoadImageTask
                    // receives this activity, the URL, the 1.0F value, the ARGB_8888 config, the
                    // target ImageView and a HideViewOnResultListener built with null.
                    HideViewOnResultListener resultListener = new HideViewOnResultListener(null);
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadImageTask(this, url, 1.0F, config, ivFloatingHome, resultListener, null));
                    MainScreenBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView btnFloatingHomeClose = (ImageView) binding2.btnFloatingHomeClose;
                    Intrinsics.checkNotNullExpressionValue(btnFloatingHomeClose, "binding.btnFloatingHomeClose");
                    // Closing hides the group and clears homeButtonPromotion, so later
                    // updateFloatingHome calls skip the button until a new promotion is assigned.
                    // The listener is debounced, so rapid repeated taps do not run this twice in a
                    // row.
                    Helpers.setDebouncedClickListener(btnFloatingHomeClose, new Function0() {
                        public final Object invoke() {
                            MainScreenBinding binding3 = MainActivity.this.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout groupFloatingHome = binding3.groupFloatingHome;
                            Intrinsics.checkNotNullExpressionValue(groupFloatingHome, "binding.groupFloatingHome");
                            Helpers.gone(groupFloatingHome);
                            MainActivity.this.homeButtonPromotion = null;
                            return Unit.INSTANCE;
                        }
                    });

                    MainScreenBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The DraggableTouchListener for the group, in STICKY_X mode with true as its
                    // third argument, is created here and not stored in any field.
                    View groupFloatingHome = binding3.groupFloatingHome;
                    Intrinsics.checkNotNullParameter(groupFloatingHome, "$this$setupDraggable");
                    DraggableTouchListener.Mode mode = DraggableTouchListener.Mode.STICKY_X;
                    new DraggableTouchListener<>(groupFloatingHome, mode, true, null, null);

                    // Tapping the group itself runs FloatingHomeClick with this promotion. The
                    // group becomes visible only after both the close and the group click actions
                    // are attached, so it is never tappable without them.
                    Helpers.setDebouncedClickListener(groupFloatingHome, new FloatingHomeClick(promotion, this));
                    groupFloatingHome.setVisibility(View.VISIBLE);
                } else {
                    // When isShow is false, the group is hidden and the promotion is dropped, so
                    // later calls leave the button hidden until a new promotion arrives.
                    MainScreenBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout groupFloatingHome2 = binding4.groupFloatingHome;
                    Intrinsics.checkNotNullExpressionValue(groupFloatingHome2, "binding.groupFloatingHome");
                    Helpers.gone(groupFloatingHome2);
                    this.homeButtonPromotion = null;
                }
            }
        } catch (Throwable throwable) {
            // Lets any checked exception leave this method, which declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * In BottomSheetBehavior, state 3 is STATE_EXPANDED and 5 is STATE_HIDDEN. Back first hides an
     * expanded sheet and is consumed; in any other state it goes to the back dispatcher. It throws
     * if onCreate has not set bottomSheetBehavior.
     */
    @Override
    public void onBackPressed() {
        BottomSheetBehavior<NestedScrollView> behavior = this.bottomSheetBehavior;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        }
        if (behavior.getState() == 3) {
            behavior.setState(5);
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Binds activity_main by hand. Each required view is looked up in turn, nested one level per
     * view, and the first missing one records its id in the matching else branch and falls through
     * to the NullPointerException at the end. Only when every view is found does setup run, ending
     * in the early return.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id starts as bottomSheet because that outermost check has no else branch, so a missing
        // bottom sheet reports this ID.
        int id = R.id.bottomSheet;
        View bottomSheetView = ViewBindings.findChildViewById(view, R.id.bottomSheet);
        if (bottomSheetView != null) {
            BottomSheetBinding bottomSheetBinding = BottomSheetBinding.bind(bottomSheetView);
            ImageView btnFloatingHomeClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnFloatingHomeClose);
            if (btnFloatingHomeClose != null) {
                ConstraintLayout groupFloatingHome = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.groupFloatingHome);
                if (groupFloatingHome != null) {
                    // The header's children are looked up under headerView, not the root. The
                    // header root ConstraintLayout is passed twice to HeaderBinding, once as its
                    // root and once as a named view.
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        ImageView btnCart = (ImageView) ViewBindings.findChildViewById(headerView, R.id.btnCart);
                        if (btnCart != null) {
                            CardView cardView = (CardView) ViewBindings.findChildViewById(headerView, R.id.cardView);
                            if (cardView != null) {
                                LinearLayout groupBluecard = (LinearLayout) ViewBindings.findChildViewById(headerView, R.id.groupBluecard);
                                if (groupBluecard != null) {
                                    ConstraintLayout groupCart = (ConstraintLayout) ViewBindings.findChildViewById(headerView, R.id.groupCart);
                                    if (groupCart != null) {
                                        Group groupProfile = (Group) ViewBindings.findChildViewById(headerView, R.id.groupProfile);
                                        if (groupProfile != null) {
                                            ConstraintLayout headerRoot = (ConstraintLayout) headerView;
                                            ImageView ivBlueCardPoints = (ImageView) ViewBindings.findChildViewById(headerView, R.id.ivBlueCardPoints);
                                            if (ivBlueCardPoints != null) {
                                                ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(headerView, R.id.ivProfile);
                                                if (ivProfile != null) {
                                                    View tabHeight = ViewBindings.findChildViewById(headerView, R.id.tabHeight);
                                                    if (tabHeight != null) {
                                                        TextView tvBadge = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvBadge);
                                                        if (tvBadge != null) {
                                                            TextView tvBlueCardPoints = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvBlueCardPoints);
                                                            if (tvBlueCardPoints != null) {
                                                                TextView tvGreeting = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvGreeting);
                                                                if (tvGreeting != null) {
                                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvName);
                                                                    if (tvName != null) {
                                                                        TextView tvStoreName = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvStoreName);
                                                                        if (tvStoreName != null) {
                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(headerView, R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                HeaderBinding headerBinding = new HeaderBinding(headerRoot, btnCart, cardView, groupBluecard, groupCart, groupProfile, headerRoot, ivBlueCardPoints, ivProfile, tabHeight, tvBadge, tvBlueCardPoints, tvGreeting, tvName, tvStoreName, tvTitle);
                                                                                ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
                                                                                if (ivBackground != null) {
                                                                                    ImageView ivFloatingHome = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFloatingHome);
                                                                                    if (ivFloatingHome != null) {
                                                                                        ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(view, R.id.ivHeader);
                                                                                        if (ivHeader != null) {
                                                                                            // Same pattern for the tab bar: its children are
                                                                                            // found under tabMainView, and its root LinearLayout
                                                                                            // is passed twice to TabMainBinding.
                                                                                            View tabMainView = ViewBindings.findChildViewById(view, R.id.tabMain);
                                                                                            if (tabMainView != null) {
                                                                                                ImageView ivTabHome = (ImageView) ViewBindings.findChildViewById(tabMainView, R.id.ivTabHome);
                                                                                                if (ivTabHome != null) {
                                                                                                    ImageView ivTabMenu = (ImageView) ViewBindings.findChildViewById(tabMainView, R.id.ivTabMenu);
                                                                                                    if (ivTabMenu != null) {
                                                                                                        ImageView ivTabOrder = (ImageView) ViewBindings.findChildViewById(tabMainView, R.id.ivTabOrder);
                                                                                                        if (ivTabOrder != null) {
                                                                                                            ImageView ivTabProfile = (ImageView) ViewBindings.findChildViewById(tabMainView, R.id.ivTabProfile);
                                                                                                            if (ivTabProfile != null) {
                                                                                                                ImageView ivTabStore = (ImageView) ViewBindings.findChildViewById(tabMainView, R.id.ivTabStore);
                                                                                                                if (ivTabStore != null) {
                                                                                                                    View lineOrder = ViewBindings.findChildViewById(tabMainView, R.id.lineOrder);
                                                                                                                    if (lineOrder != null) {
                                                                                                                        LinearLayout tabHome = (LinearLayout) ViewBindings.findChildViewById(tabMainView, R.id.tabHome);
                                                                                                                        if (tabHome != null) {
                                                                                                                            LinearLayout tabMainRoot = (LinearLayout) tabMainView;
                                                                                                                            LinearLayout tabMenu = (LinearLayout) ViewBindings.findChildViewById(tabMainView, R.id.tabMenu);
                                                                                                                            if (tabMenu != null) {
                                                                                                                                LinearLayout tabOrder = (LinearLayout) ViewBindings.findChildViewById(tabMainView, R.id.tabOrder);
                                                                                                                                if (tabOrder != null) {
                                                                                                                                    LinearLayout tabProfile = (LinearLayout) ViewBindings.findChildViewById(tabMainView, R.id.tabProfile);
                                                                                                                                    if (tabProfile != null) {
                                                                                                                                        LinearLayout tabStore = (LinearLayout) ViewBindings.findChildViewById(tabMainView, R.id.tabStore);
                                                                                                                                        if (tabStore != null) {
                                                                                                                                            TextView tvTabHome = (TextView) ViewBindings.findChildViewById(tabMainView, R.id.tvTabHome);
                                                                                                                                            if (tvTabHome != null) {
                                                                                                                                                TextView tvTabMenu = (TextView) ViewBindings.findChildViewById(tabMainView, R.id.tvTabMenu);
                                                                                                                                                if (tvTabMenu != null) {
                                                                                                                                                    TextView tvTabOrder = (TextView) ViewBindings.findChildViewById(tabMainView, R.id.tvTabOrder);
                                                                                                                                                    if (tvTabOrder != null) {
                                                                                                                                                        TextView tvTabProfile = (TextView) ViewBindings.findChildViewById(tabMainView, R.id.tvTabProfile);
                                                                                                                                                        if (tvTabProfile != null) {
                                                                                                                                                            TextView tvTabStore = (TextView) ViewBindings.findChildViewById(tabMainView, R.id.tvTabStore);
                                                                                                                                                            if (tvTabStore != null) {
                                                                                                                                                                TabMainBinding tabMainBinding = new TabMainBinding(tabMainRoot, ivTabHome, ivTabMenu, ivTabOrder, ivTabProfile, ivTabStore, lineOrder, tabHome, tabMainRoot, tabMenu, tabOrder, tabProfile, tabStore, tvTabHome, tvTabMenu, tvTabOrder, tvTabProfile, tvTabStore);
                                                                                                                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                                                                                                                if (viewPager != null) {
                                                                                                                                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                                                                                    // binding is assigned and the content view set
                                                                                                                                                                    // before any DAO, view model or listener work,
                                                                                                                                                                    // because the observers and click actions below read
                                                                                                                                                                    // this.binding.
                                                                                                                                                                    this.binding = new MainScreenBinding(root, bottomSheetBinding, btnFloatingHomeClose, groupFloatingHome, headerBinding, ivBackground, ivFloatingHome, ivHeader, tabMainBinding, viewPager);
                                                                                                                                                                    this.setContentView(root);
                                                                                                                                                                    // DAOs and preferences come from the application
                                                                                                                                                                    // component's providers. preferenceUtil must be set
                                                                                                                                                                    // here, because getPreferenceUtil is called a few
                                                                                                                                                                    // lines further down and would throw otherwise.
                                                                                                                                                                    AppComponent applicationComponent = (AppComponent) MainApplication.getApplicationComponent();
                                                                                                                                                                    this.tokenDao = applicationComponent.tokenDaoProvider.get();
                                                                                                                                                                    this.productDao = applicationComponent.productDaoProvider.get();
                                                                                                                                                                    this.selectedStoreDao = applicationComponent.selectedStoreDaoProvider.get();
                                                                                                                                                                    this.preferenceUtil = applicationComponent.preferenceUtilProvider.get();

                                                                                                                                                                    // The view model's promotion, user info and error
                                                                                                                                                                    // streams each get a MainActivityObserver with index
                                                                                                                                                                    // 0, 1 and 2; selectedTab later gets index 3. All
                                                                                                                                                                    // four are tied to this activity's lifecycle, so
                                                                                                                                                                    // they stop when it is destroyed.
                                                                                                                                                                    this.getViewModel().promotionLiveData.observe(this, new MainActivityObserver(this, 0));
                                                                                                                                                                    this.getViewModel().userInfoLiveData.observe(this, new MainActivityObserver(this, 1));
                                                                                                                                                                    this.getViewModel().errorEvent.observe(this, new MainActivityObserver(this, 2));

                                                                                                                                                                    boolean isGuest = getPreferenceUtil().isGuest();

                                                                                                                                                                    // The adapter receives the guest flag read from
                                                                                                                                                                    // preferences, so the pages it builds can depend on
                                                                                                                                                                    // guest mode.
                                                                                                                                                                    MainPagerAdapter adapter = new MainPagerAdapter(isGuest, this, 0);
                                                                                                                                                                    ViewPager2 pager = (ViewPager2) binding.viewPager;
                                                                                                                                                                    pager.setAdapter(adapter);
                                                                                                                                                                    // Swiping is turned off, so pages change only from
                                                                                                                                                                    // code, such as the selectedTab observer. The
                                                                                                                                                                    // offscreen limit of 5 keeps up to five pages on
                                                                                                                                                                    // each side of the current one alive.
                                                                                                                                                                    pager.setUserInputEnabled(false);
                                                                                                                                                                    pager.setOffscreenPageLimit(5);
                                                                                                                                                                    TabMainBinding tabs = (TabMainBinding) binding.tabMain;
                                                                                                                                                                    // Home and profile use OrderActionListener with
                                                                                                                                                                    // indices 0 and 1; menu, order and store each use a
                                                                                                                                                                    // shared singleton listener.
                                                                                                                                                                    tabs.tabHome.setOnClickListener(new OrderActionListener(this, 0));
                                                                                                                                                                    tabs.tabMenu.setOnClickListener(PrimaryClickListener.INSTANCE);
                                                                                                                                                                    tabs.tabOrder.setOnClickListener(SecondaryClickListener.INSTANCE);
                                                                                                                                                                    tabs.tabStore.setOnClickListener(MenuClickListener.INSTANCE);
                                                                                                                                                                    tabs.tabProfile.setOnClickListener(new OrderActionListener(this, 1));
                                                                                                                                                                    // The cart badge and the cart button both run
                                                                                                                                                                    // startOrderOrWarn through debounced click
                                                                                                                                                                    // listeners, so either tap leads to the same cart
                                                                                                                                                                    // check.
                                                                                                                                                                    TextView cartBadge = ((HeaderBinding) binding.header).tvBadge;
                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(cartBadge, "binding.header.tvBadge");
                                                                                                                                                                    Helpers.setDebouncedClickListener(cartBadge, new Function0() {
                                                                                                                                                                        public Object invoke() {
                                                                                                                                                                            MainActivity.startOrderOrWarn(MainActivity.this);
                                                                                                                                                                            return Unit.INSTANCE;
                                                                                                                                                                        }
                                                                                                                                                                    });


                                                                                                                                                                    final TextView storeNameView = (TextView) ((HeaderBinding) binding.header).tvStoreName;
                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(storeNameView, "binding.header.tvStoreName");
                                                                                                                                                                    // Opens the store picker with the currently selected
                                                                                                                                                                    // store's storeId, or a null "store_id" extra when
                                                                                                                                                                    // no store is saved. It launches through
                                                                                                                                                                    // orderLauncher, like the cart flow, and requires
                                                                                                                                                                    // selectedStoreDao to be set.
                                                                                                                                                                    Helpers.setDebouncedClickListener(storeNameView, new Function0() {
                                                                                                                                                                        public Object invoke() {
                                                                                                                                                                            MainActivity activity = MainActivity.this;
                                                                                                                                                                            SelectedStoreDao selectedStoreDao = activity.selectedStoreDao;
                                                                                                                                                                            if (selectedStoreDao == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            Store store = selectedStoreDao.getStore();
                                                                                                                                                                            Intent intent = new Intent(MainActivity.this, StoreActivity.class);
                                                                                                                                                                            intent.putExtra("store_id", store == null ? null : store.storeId);
                                                                                                                                                                            activity.orderLauncher.launch(intent, null);
                                                                                                                                                                            return Unit.INSTANCE;
                                                                                                                                                                        }
                                                                                                                                                                    });

                                                                                                                                                                    ImageView btnCartView = ((HeaderBinding) binding.header).btnCart;
                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(btnCartView, "binding.header.btnCart");
                                                                                                                                                                    Helpers.setDebouncedClickListener(btnCartView, new Function0() {
                                                                                                                                                                        public Object invoke() {
                                                                                                                                                                            MainActivity.startOrderOrWarn(MainActivity.this);
                                                                                                                                                                            return Unit.INSTANCE;
                                                                                                                                                                        }
                                                                                                                                                                    });



                                                                                                                                                                    // TabPosition fields are static and shared across
                                                                                                                                                                    // the app. They are set here before handleIntent and
                                                                                                                                                                    // the selectedTab observer, which both read them.
                                                                                                                                                                    // Guest example: order becomes -1, store moves from
                                                                                                                                                                    // 3 to 2 and profile from 4 to 3, while home and
                                                                                                                                                                    // menu stay at 0 and 1.
                                                                                                                                                                    boolean isGuestMode = getPreferenceUtil().isGuest();

                                                                                                                                                                    if (isGuestMode) {
                                                                                                                                                                        // Guests have no order tab, so the tabs after it move down by one.
                                                                                                                                                                        TabPosition.order = -1;
                                                                                                                                                                        TabPosition.home = 0;
                                                                                                                                                                        TabPosition.menu = 1;
                                                                                                                                                                        TabPosition.store = 2;
                                                                                                                                                                        TabPosition.profile = 3;
                                                                                                                                                                        View lineOrderView = ((TabMainBinding) binding.tabMain).lineOrder;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(lineOrderView, "binding.tabMain.lineOrder");
                                                                                                                                                                        // The order tab and its divider line are removed
                                                                                                                                                                        // from layout entirely for guests.
                                                                                                                                                                        Helpers.gone(lineOrderView);
                                                                                                                                                                        LinearLayout tabOrderView = ((TabMainBinding) binding.tabMain).tabOrder;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(tabOrderView, "binding.tabMain.tabOrder");
                                                                                                                                                                        Helpers.gone(tabOrderView);
                                                                                                                                                                        View cartButton = ((HeaderBinding) binding.header).btnCart;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(cartButton, "binding.header.btnCart");
                                                                                                                                                                        // INVISIBLE rather than GONE keeps the cart button's
                                                                                                                                                                        // space in the header layout while hiding it from
                                                                                                                                                                        // guests.
                                                                                                                                                                        cartButton.setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        // Non-guest values are also set explicitly, and the
                                                                                                                                                                        // order tab, its line and the cart button are made
                                                                                                                                                                        // visible. Because these static fields are shared, a
                                                                                                                                                                        // layout left by an earlier guest session does not
                                                                                                                                                                        // carry over.
                                                                                                                                                                        TabPosition.home = 0;
                                                                                                                                                                        TabPosition.menu = 1;
                                                                                                                                                                        TabPosition.order = 2;
                                                                                                                                                                        TabPosition.store = 3;
                                                                                                                                                                        TabPosition.profile = 4;
                                                                                                                                                                        View lineOrderView2 = ((TabMainBinding) binding.tabMain).lineOrder;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(lineOrderView2, "binding.tabMain.lineOrder");
                                                                                                                                                                        lineOrderView2.setVisibility(View.VISIBLE);
                                                                                                                                                                        View tabOrderView2 = ((TabMainBinding) binding.tabMain).tabOrder;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(tabOrderView2, "binding.tabMain.tabOrder");
                                                                                                                                                                        tabOrderView2.setVisibility(View.VISIBLE);
                                                                                                                                                                        View cartButton2 = ((HeaderBinding) binding.header).btnCart;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(cartButton2, "binding.header.btnCart");
                                                                                                                                                                        cartButton2.setVisibility(View.VISIBLE);
                                                                                                                                                                    }

                                                                                                                                                                    // Real-time and push setup happen only for signed-in
                                                                                                                                                                    // users. onDestroy stops the SignalR connection
                                                                                                                                                                    // under the same isGuest check, so connect and stop
                                                                                                                                                                    // stay paired.
                                                                                                                                                                    if (!isGuestMode) {
                                                                                                                                                                        TokenDao tokenDao = this.tokenDao;
                                                                                                                                                                        if (tokenDao == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        CateringData token = tokenDao.getToken();
                                                                                                                                                                        // A missing stored token gives a null access token,
                                                                                                                                                                        // and connect is still called with null.
                                                                                                                                                                        String jwtToken = token == null ? null : token.accessToken;
                                                                                                                                                                        SignalRHub.instance.connect(jwtToken);
                                                                                                                                                                        // LiveData.observe throws IllegalArgumentException
                                                                                                                                                                        // when the same observer object is already attached
                                                                                                                                                                        // with a different lifecycle owner. The shared
                                                                                                                                                                        // ConnectionObserver.connectedInstance can hit this,
                                                                                                                                                                        // and the exception is only printed, so setup
                                                                                                                                                                        // continues.
                                                                                                                                                                        try {
                                                                                                                                                                            ConnectivityMonitor.networkStatus.observe(this, ConnectionObserver.connectedInstance);
                                                                                                                                                                        } catch (IllegalArgumentException exception) {
                                                                                                                                                                            exception.printStackTrace();
                                                                                                                                                                        }
                                                                                                                                                                        // The Firebase messaging token arrives
                                                                                                                                                                        // asynchronously; WebResultCallback with index 1
                                                                                                                                                                        // receives the completed task after onCreate has
                                                                                                                                                                        // returned.
                                                                                                                                                                        FirebaseMessaging.getInstance().getToken()
                                                                                                                                                                                .addOnCompleteListener(new WebResultCallback(this, 1));
                                                                                                                                                                    }

                                                                                                                                                                    // Registered after TabPosition is set, so the
                                                                                                                                                                    // observer sees the positions for the current guest
                                                                                                                                                                    // mode.
                                                                                                                                                                    LiveDataHolder.selectedTab.observe(this, new MainActivityObserver(this, 3));

                                                                                                                                                                    // bottomSheetBehavior is set before handleIntent, so
                                                                                                                                                                    // onBackPressed already works when any screen
                                                                                                                                                                    // launched from the intent returns.
                                                                                                                                                                    BottomSheetBehavior<NestedScrollView> behavior = BottomSheetBehavior.from((NestedScrollView) ((BottomSheetBinding) binding.bottomSheet).root);
                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(behavior, "from(binding.bottomSheet.root)");
                                                                                                                                                                    this.bottomSheetBehavior = behavior;
                                                                                                                                                                    // The launch intent is routed like a new intent.
                                                                                                                                                                    // This comes after the tab positions are set, so the
                                                                                                                                                                    // order-detail case selects the right tab.
                                                                                                                                                                    this.handleIntent(this.getIntent());


                                                                                                                                                                    // This path is separate from the notification
                                                                                                                                                                    // payload: the extras "is_blue_connect" and
                                                                                                                                                                    // "order_id" open order detail directly. getBoolean
                                                                                                                                                                    // defaults to false and getInt to 0 when a key is
                                                                                                                                                                    // missing, so an absent id never navigates. Example:
                                                                                                                                                                    // is_blue_connect true and order_id 42 select the
                                                                                                                                                                    // order tab and start OrderDetailActivity with 42.
                                                                                                                                                                    boolean isBlueConnect = false;
                                                                                                                                                                    Integer orderId = null;
                                                                                                                                                                    Intent intent = this.getIntent();
                                                                                                                                                                    if (intent != null) {
                                                                                                                                                                        Bundle extras = intent.getExtras();
                                                                                                                                                                        if (extras != null) {
                                                                                                                                                                            isBlueConnect = extras.getBoolean("is_blue_connect");
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    if (intent != null) {
                                                                                                                                                                        Bundle extras2 = intent.getExtras();
                                                                                                                                                                        if (extras2 != null) {
                                                                                                                                                                            orderId = extras2.getInt("order_id");
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    int orderIdValue = CurveUtil.unboxOrZero(orderId);
                                                                                                                                                                    // Both conditions are needed: a blue-connect launch
                                                                                                                                                                    // with id 0, or a non-zero id without the flag,
                                                                                                                                                                    // leaves the screen on its default tab.
                                                                                                                                                                    if (isBlueConnect && orderIdValue != 0) {
                                                                                                                                                                        LiveDataHolder.selectedTab.setValue(TabPosition.order);
                                                                                                                                                                        Integer detailOrderId = orderIdValue;
                                                                                                                                                                        Intent detailIntent = new Intent(this, OrderDetailActivity.class);
                                                                                                                                                                        detailIntent.putExtra("order_id", detailOrderId);
                                                                                                                                                                        startActivity(detailIntent);
                                                                                                                                                                    }

                                                                                                                                                                    // Requested last, once the observers exist; the
                                                                                                                                                                    // promotion comes back through the index-0 observer
                                                                                                                                                                    // on promotionLiveData.
                                                                                                                                                                    this.getViewModel().fetchHomePromotion();
                                                                                                                                                                    return;
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.viewPager;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.tvTabStore;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.tvTabProfile;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.tvTabOrder;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.tvTabMenu;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.tvTabHome;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.tabStore;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.tabProfile;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.tabOrder;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.tabMenu;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.tabHome;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.lineOrder;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.ivTabStore;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.ivTabProfile;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.ivTabOrder;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.ivTabMenu;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.ivTabHome;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tabMain;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.ivHeader;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.ivFloatingHome;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.ivBackground;
                                                                                }
                                                                            } else {
                                                                                id = R.id.tvTitle;
                                                                            }
                                                                        } else {
                                                                            id = R.id.tvStoreName;
                                                                        }
                                                                    } else {
                                                                        id = R.id.tvName;
                                                                    }
                                                                } else {
                                                                    id = R.id.tvGreeting;
                                                                }
                                                            } else {
                                                                id = R.id.tvBlueCardPoints;
                                                            }
                                                        } else {
                                                            id = R.id.tvBadge;
                                                        }
                                                    } else {
                                                        id = R.id.tabHeight;
                                                    }
                                                } else {
                                                    id = R.id.ivProfile;
                                                }
                                            } else {
                                                id = R.id.ivBlueCardPoints;
                                            }
                                        } else {
                                            id = R.id.groupProfile;
                                        }
                                    } else {
                                        id = R.id.groupCart;
                                    }
                                } else {
                                    id = R.id.groupBluecard;
                                }
                            } else {
                                id = R.id.cardView;
                            }
                        } else {
                            id = R.id.btnCart;
                        }
                    } else {
                        id = R.id.header;
                    }
                } else {
                    id = R.id.groupFloatingHome;
                }
            } else {
                id = R.id.btnFloatingHomeClose;
            }
        }
        // Reached only when a lookup failed. getResourceName turns the recorded id into its full
        // resource name for the message; for example, a layout lacking tvTitle throws with the
        // resource name of R.id.tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Refreshes the header each time the screen comes back, since the cart can change on other
     * screens. It requires onCreate to have set productDao, binding and selectedStoreDao.
     */
    @Override
    public void onResume() {
        super.onResume();
        ProductDao productDao = this.productDao;
        if (productDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        // Example: a total of 3 sets the badge to "3" and shows it together with the localized
        // selected-store name. A total of 0 hides both, though the badge text is still set to "0".
        int totalQuantity = productDao.getTotalQty();
        MainScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((HeaderBinding) binding.header).tvBadge.setText(String.valueOf(totalQuantity));
        if (totalQuantity > 0) {
            MainScreenBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView storeName = (TextView) ((HeaderBinding) binding2.header).tvStoreName;
            SelectedStoreDao selectedStoreDao = this.selectedStoreDao;
            if (selectedStoreDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                throw null;
            }
            // A null selected store sets the store name text to null while the view is still made
            // visible.
            SelectedStore store = selectedStoreDao.get();
            storeName.setText(store == null ? null : store.getLocalizedName(this));
            MainScreenBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvBadge = ((HeaderBinding) binding3.header).tvBadge;
            Intrinsics.checkNotNullExpressionValue(tvBadge, "binding.header.tvBadge");
            Helpers.visible(tvBadge);
            MainScreenBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvStoreName = (TextView) ((HeaderBinding) binding4.header).tvStoreName;
            Intrinsics.checkNotNullExpressionValue(tvStoreName, "binding.header.tvStoreName");
            Helpers.visible(tvStoreName);
        } else {
            MainScreenBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvBadge2 = ((HeaderBinding) binding5.header).tvBadge;
            Intrinsics.checkNotNullExpressionValue(tvBadge2, "binding.header.tvBadge");
            Helpers.gone(tvBadge2);
            MainScreenBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvStoreName2 = (TextView) ((HeaderBinding) binding6.header).tvStoreName;
            Intrinsics.checkNotNullExpressionValue(tvStoreName2, "binding.header.tvStoreName");
            Helpers.gone(tvStoreName2);
        }
        // Fresh user info is requested on every resume; the result arrives through the index-1
        // observer on userInfoLiveData.
        this.getViewModel().fetchUserInfo();
    }

    /**
     * Registers a second activity-result callback, WebResultCallback with index 0, whose launcher
     * is not kept in a field. View model creation is deferred through lazyOf, so it does not run
     * during construction, before the activity has a context.
     */
    public MainActivity() {
        registerForActivityResult(new StartActivityForResult(), new WebResultCallback(this, 0));
        viewModel = CurveUtil.lazyOf(new Function0() {
            public Object invoke() {
                return (MainViewModel) CommonKt.activityViewModel(MainActivity.this, MainViewModel.class, null, 2);
            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns
     * preferenceUtil; onCreate and onDestroy both call it.
     */
    public final UserPrefs getPreferenceUtil() {
        UserPrefs preferenceUtil = this.preferenceUtil;
        if (preferenceUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        return preferenceUtil;
    }

    /**
     * The first call creates the MainViewModel through the Lazy holder, and later calls return the
     * same cached instance.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * For non-guests, stops the SignalR connection opened in onCreate, with NoOpAction as its
     * completion callback, before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (!getPreferenceUtil().isGuest()) {
            SignalRHub.instance.stopConnection(NoOpAction.INSTANCE);
        }
        super.onDestroy();
    }

    /**
     * Only handleIntent runs for intents delivered to an existing instance; the is_blue_connect
     * handling in onCreate is not repeated for them.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    // Rethrows checked exceptions (such as MalformedURLException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
