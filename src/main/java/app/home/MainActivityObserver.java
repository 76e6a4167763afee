/*
 * Pushes LiveData emissions into MainActivity's screen: a home-button promotion, the signed-in
 * user's profile, an error to report, or the tab the user is on. One Observer class covers all
 * four. The caseIndex fixed at construction picks the branch that onChanged runs and the type it
 * casts the emitted value to. Every branch reaches the views through the activity's binding, which
 * must be set before the first emission or the branch throws. The user and error branches share
 * LoadingDialogManager's static dialog. The user branch reads LiveDataHolder.statusCode to decide
 * how points show, and the tab branch restyles the tab bar and header before moving the ViewPager2
 * through pageOf.
 */
package app.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainScreenBinding;
import app.binding.ProgressBinding;
import app.binding.TabMainBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import app.permission.PermissionDialog;
import app.widget.ImageViewsKt;
import bluecard.register.PriceFormatter;
import coupon.search.ArrayHelper;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.term_and_condition.TermAndConditionActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.banner.HomeButtonPromotion;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.BaseImage;
import androidx.core.content.ContextCompat;
import status.ResultCodes;
import navigation.TabPosition;
import preference.LiveDataHolder;
import preference.StringUtils;
import app.login3.Helpers;

public final class MainActivityObserver implements Observer {
    /**
     * Fixes the onChanged branch for the lifetime of this instance. 0, 1 and 2 select the
     * promotion, user and error branches, and any other value, negative ones included, selects the
     * tab branch. It must match the LiveData this instance observes, because each branch casts the
     * emitted value to its own type.
     */
    public final int caseIndex;
    /**
     * The activity whose fields and binding every branch reads and writes; it is held as a strong
     * reference for as long as this observer is kept.
     */
    public final MainActivity activity;

    /**
     * Pairs one activity with one branch, so a separate instance is needed for each LiveData. A
     * mismatch, such as caseIndex 1 on a LiveData of Integer, surfaces only at the first emission,
     * as a ClassCastException from the cast in onChanged.
     */
    public MainActivityObserver(MainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    // 0: home button promotion, 1: user info, 2: error, otherwise: current tab page
    @Override
    public final void onChanged(Object o1) {
        // Dispatches on the fixed caseIndex rather than on the value's runtime type, so a null
        // emission still reaches its own branch. Each branch returns on its own and none falls
        // through to the next.
        switch (caseIndex) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // A null promotion passes the cast and is stored as is, leaving updateFloatingHome
                // to handle the absent value.
                HomeButtonPromotion it = (HomeButtonPromotion) o1;
                int noValue = MainActivity.NO_VALUE;
                // Fails with a null-parameter exception before any view work if the observer was
                // built without an activity.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The field is written before updateFloatingHome runs. That method takes no
                // argument, so any promotion it shows must come from activity state; calling it
                // first would let it see the previous promotion.
                mainActivity.homeButtonPromotion = it;
                mainActivity.updateFloatingHome();
                return;
            }

            case 1: {
                MainActivity mainActivity = this.activity;
                UserInfo it = (UserInfo) o1;
                int noValue = MainActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any user-info emission, null included, closes the shared loading dialog. The
                // isAdded check keeps dismiss away from a dialog that was never shown or is
                // already removed, and the static reference is cleared in both cases so the next
                // loading dialog starts from null.
                androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;

                // The field is set before everything below because the later steps re-read
                // mainActivity.userInfo rather than the parameter, including the points,
                // header-image and terms checks.
                mainActivity.userInfo = it;
                // A null user passes a null language to changeLanguage. This call comes before the
                // greeting below, which reads getLocale afterwards.
                mainActivity.changeLanguage(it == null ? null : it.language);

                // Read once per emission and used only to build the display name.
                boolean isNameOnly = mainActivity.getPreferenceUtil().isNameOnly();
                UserInfo user = mainActivity.userInfo;
                // A null user skips every header update. Because the terms check below also treats
                // null as false, such an emission only closes the loading dialog, stores null and
                // calls changeLanguage.
                if (user != null) {
                    Drawable placeholder = ContextCompat.getDrawable(mainActivity, R.drawable.ic_profile_default);
                    MainScreenBinding mainScreenBinding = mainActivity.binding;
                    // Each view access re-reads mainActivity.binding and throws
                    // UninitializedPropertyAccessException if it has not been assigned yet. The
                    // throw null after it is never reached, because that call always throws.
                    if (mainScreenBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The header binding's fields are cast at each use; the message passed to each
                    // null check names the view it refers to, here the profile image.
                    ImageView imageView = ((ProgressBinding) mainScreenBinding.title).imageC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.header.ivProfile");
                    String imageProfileUrl = user.imageProfileUrl;
                    // The load chain is wrapped so that an exception thrown while starting the
                    // request, such as Glide.with refusing a destroyed host, is printed and the
                    // name, greeting and points below are still updated. Failures during the
                    // asynchronous load itself do not reach this catch.
                    try {
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).asDrawable().load(imageProfileUrl)
                                .placeholder(placeholder)).circleCrop()).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: with firstName "Ann" and lastName "Lee", the name-only preference
                    // gives "Ann" and otherwise "Ann Lee", joined by a single space.
                    String name = isNameOnly ? user.firstName : user.firstName + " " + user.lastName;
                    MainScreenBinding mainScreenBinding1 = mainActivity.binding;
                    if (mainScreenBinding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((ProgressBinding) mainScreenBinding1.title).progressA).setText(name);
                    MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                    if (mainScreenBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((ProgressBinding) mainScreenBinding2.title).imageF).setText(NetworkUtilKt.ifNullOrEmpty(kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(mainActivity.getLocale()), "th") ? user.greetingMessageTh : user.greetingMessageEn, "-"));
                    LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                    LiveData statusCode = LiveDataHolder.statusCode;
                    boolean noPage = statusCode.getValue() == null;
                    Integer num = (Integer) statusCode.getValue();
                    boolean isHomePage = num != null && num.intValue() == ResultCodes.HOME;
                    Integer num2 = (Integer) statusCode.getValue();

                    boolean isProfilePage = num2 != null && num2.intValue() == ResultCodes.PROFILE;
                    // Points are shown only before any page has been recorded, or on the home and
                    // profile pages. For example, with statusCode at MENU a linked member's header
                    // shows "0" in the theme color, and this branch writes the real balance only
                    // on a later emission made while the value is null, HOME or PROFILE.
                    boolean showPoints = noPage || isHomePage || isProfilePage;
                    UserInfo user1 = mainActivity.userInfo;
                    if (showPoints && (user1 == null ? false : user1.linkedBluecard)) {
                        // A linked card with no point value shows as zero: a null bluecardPoints
                        // leaves pointUser at 0.0, which is then formatted like any other balance.
                        double pointUser = 0.0;
                        if (user1 != null) {
                            Double bluecardPoints = user1.bluecardPoints;
                            if (bluecardPoints != null) {
                                pointUser = bluecardPoints;
                            }
                        }
                        UserInfo user13 = mainActivity.userInfo;
                        // Defaults to active when the user is null, which keeps the inactive frame
                        // and the warning dialog out of that case.
                        boolean isBlueCardActive = user13 == null ? true : user13.isBluecardActive;
                        MainScreenBinding mainScreenBinding3 = mainActivity.binding;
                        if (mainScreenBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ProgressBinding) mainScreenBinding3.title).titleB.setText(PriceFormatter.format(Double.valueOf(pointUser)));
                        MainScreenBinding mainScreenBinding4 = mainActivity.binding;
                        if (mainScreenBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView pointsText = ((ProgressBinding) mainScreenBinding4.title).titleB;
                        // White text and a white icon tint mark a visible balance. The other
                        // branch switches both back to the theme color, so each emission sets both
                        // colors explicitly instead of relying on the previous state.
                        pointsText.setTextColor(ContextCompat.getColor(mainActivity, R.color.white));
                        MainScreenBinding mainScreenBinding5 = mainActivity.binding;
                        if (mainScreenBinding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView1 = ((ProgressBinding) mainScreenBinding5.title).imageB;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView1, "binding.header.ivBlueCardPoints");
                        ImageViewsKt.tintFromResource(imageView1, R.color.white);
                        // Only the frame differs between active and inactive cards; the balance
                        // and colors above are already set either way.
                        if (isBlueCardActive) {
                            MainScreenBinding mainScreenBinding6 = mainActivity.binding;
                            if (mainScreenBinding6 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) ((ProgressBinding) mainScreenBinding6.title).imageD).setBackgroundResource(R.drawable.shape_frame_blue_card_selected);
                        } else {
                            MainScreenBinding mainScreenBinding7 = mainActivity.binding;
                            if (mainScreenBinding7 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) ((ProgressBinding) mainScreenBinding7.title).imageD).setBackgroundResource(R.drawable.shape_frame_blue_card_inactive);
                            // A new warning dialog is built and shown on each emission that
                            // reaches this branch, that is, for every refresh of a linked,
                            // inactive card while points are shown.
                            String string = mainActivity.getString(R.string.bluecard_inactivated_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bluecard_inactivated_title)");
                            String string1 = mainActivity.getString(R.string.bluecard_inactivated_detail);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.bluecard_inactivated_detail)");
                            PermissionDialog permissionDialog = WarningDialog.WarningDialogCompanion.newInstance(WarningDialog.Companion, R.drawable.ic_popup_warning, string, string1, null, null, 24);
                            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            // A null tag is passed, so the dialog cannot later be looked up by tag
                            // through the fragment manager.
                            permissionDialog.show(supportFragmentManager, null);
                        }
                    } else {
                        // Reached when the card is not linked, or when the current page is not
                        // home, profile or unset. The header then shows a literal "0" rather than
                        // a formatted value, in the theme color on the plain frame.
                        MainScreenBinding mainScreenBinding8 = mainActivity.binding;
                        if (mainScreenBinding8 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ProgressBinding) mainScreenBinding8.title).titleB.setText("0");
                        MainScreenBinding mainScreenBinding9 = mainActivity.binding;
                        if (mainScreenBinding9 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView pointsText = ((ProgressBinding) mainScreenBinding9.title).titleB;
                        pointsText.setTextColor(ContextCompat.getColor(mainActivity, R.color.theme));
                        MainScreenBinding mainScreenBinding10 = mainActivity.binding;
                        if (mainScreenBinding10 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView2 = ((ProgressBinding) mainScreenBinding10.title).imageB;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.header.ivBlueCardPoints");
                        ImageViewsKt.tintFromResource(imageView2, R.color.theme);
                        MainScreenBinding mainScreenBinding11 = mainActivity.binding;
                        if (mainScreenBinding11 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) ((ProgressBinding) mainScreenBinding11.title).imageD).setBackgroundResource(R.drawable.shape_frame_blue_card);
                    }

                    StringUtils stringUtils = StringUtils.instance;
                    // The metrics are filled from the default display only when both the window
                    // manager and its display are present.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    WindowManager windowManager = mainActivity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                    }
                    // screens with a diagonal of 7 inches or more get the tablet header image
                    double heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
                    double widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                    String imageUrl = null;
                    // Example: 1080 by 2340 pixels at 400 dpi on both axes gives 2.7 by 5.85
                    // inches and a diagonal near 6.44, so the phone header is used. 1600 by 2560
                    // at 320 dpi gives 5 by 8 inches and a diagonal near 9.43, so the tablet
                    // header is used.
                    if ((Math.sqrt(heightInches * heightInches + widthInches * widthInches) >= 7.0 ? 2 : 1) == 1) {
                        // A user without the matching header image leaves imageUrl null. The phone
                        // path never falls back to the tablet image, and the tablet path never
                        // falls back to the phone image.
                        BaseImage image = user.imageHeader;
                        if (image != null) {
                            imageUrl = image.highImageUrl;
                        }
                    } else {
                        BaseImage image1 = user.imageTabletHeader;
                        if (image1 != null) {
                            imageUrl = image1.highImageUrl;
                        }
                    }

                    MainScreenBinding mainScreenBinding12 = mainActivity.binding;
                    if (mainScreenBinding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView3 = (ImageView) mainScreenBinding12.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivHeader");
                    // Called even with a null URL, so how a missing header looks is decided by
                    // loadUrl.
                    ImageViewsKt.loadUrl(imageView3, imageUrl);
                }

                // The terms screen is started on every emission whose user has
                // isShowTermAndCondition set. It runs after the header update and sends the
                // current userInfo as the "user_info" extra.
                // The manifest makes that screen single-top, so a start while it is shown opens no second one.
                UserInfo user11 = mainActivity.userInfo;
                if (user11 == null ? false : user11.isShowTermAndCondition) {
                    Intent intent = new Intent(mainActivity, TermAndConditionActivity.class);
                    intent.putExtra("user_info", mainActivity.userInfo);
                    mainActivity.startActivity(intent);
                }
                return;
            }

            case 2: {
                MainActivity mainActivity = this.activity;
                BaseError baseError = (BaseError) o1;
                int noValue = MainActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The error branch closes the shared loading dialog exactly as the user branch
                // does. Whichever of the two arrives first ends the loading state, and the other
                // finds the reference already null.
                androidx.fragment.app.DialogFragment loadingDialog1 = LoadingDialogManager.loadingDialog;
                if (loadingDialog1 != null && loadingDialog1.isAdded()) {
                    loadingDialog1.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null error still closes the loading dialog but shows nothing, which keeps the
                // reset below harmless if its null is delivered back to this observer.
                if (baseError != null) {
                    mainActivity.showErrorDialog(baseError);
                    // The stored error is reset after the dialog is shown, so LiveData, which
                    // hands its latest value to observers when they become active again, does not
                    // replay the same error. postValue applies the null later on the main thread
                    // rather than immediately.
                    mainActivity.getViewModel().errorLiveData.postValue(null);
                }
                return;
            }

            default: {
                MainActivity mainActivity = this.activity;
                // The tab value may be null. The styling steps below guard every comparison
                // against null, and the check before the pager call is what rejects it.
                Integer currentPage = (Integer) o1;
                int noValue = MainActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainScreenBinding mainScreenBinding = mainActivity.binding;
                if (mainScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All five tabs are first set to the disabled tint and gray label, and then the
                // branch for the current page recolors only its own tab. Without this reset the
                // previously selected tab would stay highlighted.
                ImageView imageView = ((TabMainBinding) mainScreenBinding.overlay).homeIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.tabMain.ivTabHome");
                ImageViewsKt.tintFromResource(imageView, R.color.tab_disable);
                MainScreenBinding mainScreenBinding1 = mainActivity.binding;
                if (mainScreenBinding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = ((TabMainBinding) mainScreenBinding1.overlay).homeLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tabMain.tvTabHome");
                ArrayHelper.setTextColorRes(textView, R.color.gray);
                MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                if (mainScreenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView1 = ((TabMainBinding) mainScreenBinding2.overlay).menuIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView1, "binding.tabMain.ivTabMenu");
                ImageViewsKt.tintFromResource(imageView1, R.color.tab_disable);
                MainScreenBinding mainScreenBinding3 = mainActivity.binding;
                if (mainScreenBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView1 = ((TabMainBinding) mainScreenBinding3.overlay).menuLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView1, "binding.tabMain.tvTabMenu");
                ArrayHelper.setTextColorRes(textView1, R.color.gray);
                MainScreenBinding mainScreenBinding4 = mainActivity.binding;
                if (mainScreenBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView2 = ((TabMainBinding) mainScreenBinding4.overlay).orderIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.tabMain.ivTabOrder");
                ImageViewsKt.tintFromResource(imageView2, R.color.tab_disable);
                MainScreenBinding mainScreenBinding5 = mainActivity.binding;
                if (mainScreenBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = ((TabMainBinding) mainScreenBinding5.overlay).orderLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tabMain.tvTabOrder");
                ArrayHelper.setTextColorRes(textView2, R.color.gray);
                MainScreenBinding mainScreenBinding6 = mainActivity.binding;
                if (mainScreenBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView3 = ((TabMainBinding) mainScreenBinding6.overlay).storeIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "binding.tabMain.ivTabStore");
                ImageViewsKt.tintFromResource(imageView3, R.color.tab_disable);
                MainScreenBinding mainScreenBinding7 = mainActivity.binding;
                if (mainScreenBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = ((TabMainBinding) mainScreenBinding7.overlay).storeLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.tabMain.tvTabStore");
                ArrayHelper.setTextColorRes(textView3, R.color.gray);
                MainScreenBinding mainScreenBinding8 = mainActivity.binding;
                if (mainScreenBinding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView4 = ((TabMainBinding) mainScreenBinding8.overlay).profileIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "binding.tabMain.ivTabProfile");
                ImageViewsKt.tintFromResource(imageView4, R.color.tab_disable);
                MainScreenBinding mainScreenBinding9 = mainActivity.binding;
                if (mainScreenBinding9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = ((TabMainBinding) mainScreenBinding9.overlay).profileLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.tabMain.tvTabProfile");
                ArrayHelper.setTextColorRes(textView4, R.color.gray);

                // currentPage is unboxed for each comparison. The checks run in the order home,
                // menu, order, store, profile, and only the first match styles the header.
                if (currentPage != null && currentPage == ResultCodes.HOME) {
                    MainScreenBinding mainScreenBinding10 = mainActivity.binding;
                    if (mainScreenBinding10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView5 = ((TabMainBinding) mainScreenBinding10.overlay).homeIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "binding.tabMain.ivTabHome");
                    ImageViewsKt.tintFromResource(imageView5, R.color.theme);
                    MainScreenBinding mainScreenBinding11 = mainActivity.binding;
                    if (mainScreenBinding11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView5 = ((TabMainBinding) mainScreenBinding11.overlay).homeLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "binding.tabMain.tvTabHome");
                    ArrayHelper.setTextColorRes(textView5, R.color.theme);
                    MainScreenBinding mainScreenBinding12 = mainActivity.binding;
                    if (mainScreenBinding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView6 = (TextView) ((ProgressBinding) mainScreenBinding12.title).titleC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "binding.header.tvTitle");
                    Helpers.gone(textView6);
                    MainScreenBinding mainScreenBinding13 = mainActivity.binding;
                    if (mainScreenBinding13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Group group = (Group) ((ProgressBinding) mainScreenBinding13.title).imageE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "binding.header.groupProfile");
                    // setVisibility(0) is View.VISIBLE. The cart area gets 4, View.INVISIBLE,
                    // which hides it but keeps its layout space so the rest of the header does not
                    // shift.
                    group.setVisibility(0);
                    MainScreenBinding mainScreenBinding14 = mainActivity.binding;
                    if (mainScreenBinding14 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((ProgressBinding) mainScreenBinding14.title).cardA;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.header.groupCart");
                    constraintLayout.setVisibility(4);
                    MainScreenBinding mainScreenBinding15 = mainActivity.binding;
                    if (mainScreenBinding15 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding15.title).cardB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout1, "binding.header.headerView");
                    constraintLayout1.setVisibility(0);
                    MainScreenBinding mainScreenBinding16 = mainActivity.binding;
                    if (mainScreenBinding16 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView6 = (ImageView) mainScreenBinding16.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivHeader");
                    // Home is the only tab that shows the header image loaded by the user branch;
                    // menu, order, store and profile all pass it to Helpers.gone.
                    imageView6.setVisibility(0);
                    MainScreenBinding mainScreenBinding17 = mainActivity.binding;
                    if (mainScreenBinding17 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView7 = (ImageView) mainScreenBinding17.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView7, "binding.ivBackground");
                    imageView7.setVisibility(0);
                    // Home is the only tab that calls updateFloatingHome. Every other tab passes
                    // the floating-home group to Helpers.gone, so that group is redrawn here when
                    // the user returns to home.
                    mainActivity.updateFloatingHome();
                } else if (currentPage != null && currentPage == ResultCodes.MENU) {
                    // Menu and order share one header layout: a visible text title, the cart area
                    // shown, and the profile group, header image, floating home and background
                    // passed to Helpers.gone. They differ only in the tab highlighted and the
                    // title string.
                    MainScreenBinding mainScreenBinding18 = mainActivity.binding;
                    if (mainScreenBinding18 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView8 = ((TabMainBinding) mainScreenBinding18.overlay).menuIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView8, "binding.tabMain.ivTabMenu");
                    ImageViewsKt.tintFromResource(imageView8, R.color.theme);
                    MainScreenBinding mainScreenBinding19 = mainActivity.binding;
                    if (mainScreenBinding19 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView7 = ((TabMainBinding) mainScreenBinding19.overlay).menuLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView7, "binding.tabMain.tvTabMenu");
                    ArrayHelper.setTextColorRes(textView7, R.color.theme);
                    MainScreenBinding mainScreenBinding20 = mainActivity.binding;
                    if (mainScreenBinding20 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((ProgressBinding) mainScreenBinding20.title).titleC).setText(mainActivity.getString(R.string.menu));
                    MainScreenBinding mainScreenBinding21 = mainActivity.binding;
                    if (mainScreenBinding21 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView8 = (TextView) ((ProgressBinding) mainScreenBinding21.title).titleC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView8, "binding.header.tvTitle");
                    textView8.setVisibility(0);
                    MainScreenBinding mainScreenBinding22 = mainActivity.binding;
                    if (mainScreenBinding22 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Group group1 = (Group) ((ProgressBinding) mainScreenBinding22.title).imageE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group1, "binding.header.groupProfile");
                    Helpers.gone(group1);
                    MainScreenBinding mainScreenBinding23 = mainActivity.binding;
                    if (mainScreenBinding23 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding23.title).cardA;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.header.groupCart");
                    // The cart area is shown only on menu and order; home, store and profile set
                    // it to INVISIBLE.
                    constraintLayout2.setVisibility(0);
                    MainScreenBinding mainScreenBinding24 = mainActivity.binding;
                    if (mainScreenBinding24 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding24.title).cardB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.header.headerView");
                    constraintLayout3.setVisibility(0);
                    MainScreenBinding mainScreenBinding25 = mainActivity.binding;
                    if (mainScreenBinding25 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView9 = (ImageView) mainScreenBinding25.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView9, "binding.ivHeader");
                    Helpers.gone(imageView9);
                    MainScreenBinding mainScreenBinding26 = mainActivity.binding;
                    if (mainScreenBinding26 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The root field is the floating-home group, as the check message names it,
                    // not the whole screen.
                    ConstraintLayout constraintLayout4 = mainScreenBinding26.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.groupFloatingHome");
                    Helpers.gone(constraintLayout4);
                    MainScreenBinding mainScreenBinding27 = mainActivity.binding;
                    if (mainScreenBinding27 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView10 = (ImageView) mainScreenBinding27.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView10, "binding.ivBackground");
                    Helpers.gone(imageView10);
                } else if (currentPage != null && currentPage == ResultCodes.ORDER) {
                    // Same header steps as menu, with the order tab highlighted and the order
                    // title string.
                    MainScreenBinding mainScreenBinding28 = mainActivity.binding;
                    if (mainScreenBinding28 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView11 = ((TabMainBinding) mainScreenBinding28.overlay).orderIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView11, "binding.tabMain.ivTabOrder");
                    ImageViewsKt.tintFromResource(imageView11, R.color.theme);
                    MainScreenBinding mainScreenBinding29 = mainActivity.binding;
                    if (mainScreenBinding29 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView9 = ((TabMainBinding) mainScreenBinding29.overlay).orderLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView9, "binding.tabMain.tvTabOrder");
                    ArrayHelper.setTextColorRes(textView9, R.color.theme);
                    MainScreenBinding mainScreenBinding30 = mainActivity.binding;
                    if (mainScreenBinding30 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((ProgressBinding) mainScreenBinding30.title).titleC).setText(mainActivity.getString(R.string.tab_order));
                    MainScreenBinding mainScreenBinding31 = mainActivity.binding;
                    if (mainScreenBinding31 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView10 = (TextView) ((ProgressBinding) mainScreenBinding31.title).titleC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView10, "binding.header.tvTitle");
                    textView10.setVisibility(0);
                    MainScreenBinding mainScreenBinding32 = mainActivity.binding;
                    if (mainScreenBinding32 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Group group2 = (Group) ((ProgressBinding) mainScreenBinding32.title).imageE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "binding.header.groupProfile");
                    Helpers.gone(group2);
                    MainScreenBinding mainScreenBinding33 = mainActivity.binding;
                    if (mainScreenBinding33 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding33.title).cardA;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.header.groupCart");
                    constraintLayout5.setVisibility(0);
                    MainScreenBinding mainScreenBinding34 = mainActivity.binding;
                    if (mainScreenBinding34 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding34.title).cardB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout6, "binding.header.headerView");
                    constraintLayout6.setVisibility(0);
                    MainScreenBinding mainScreenBinding35 = mainActivity.binding;
                    if (mainScreenBinding35 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView12 = (ImageView) mainScreenBinding35.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView12, "binding.ivHeader");
                    Helpers.gone(imageView12);
                    MainScreenBinding mainScreenBinding36 = mainActivity.binding;
                    if (mainScreenBinding36 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout7 = mainScreenBinding36.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout7, "binding.groupFloatingHome");
                    Helpers.gone(constraintLayout7);
                    MainScreenBinding mainScreenBinding37 = mainActivity.binding;
                    if (mainScreenBinding37 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView13 = (ImageView) mainScreenBinding37.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView13, "binding.ivBackground");
                    Helpers.gone(imageView13);
                } else if (currentPage != null && currentPage == ResultCodes.STORE) {
                    // Store is the one tab that also passes headerView to Helpers.gone, so its
                    // page gets no header bar at all. The cart area stays INVISIBLE, as on home
                    // and profile.
                    MainScreenBinding mainScreenBinding38 = mainActivity.binding;
                    if (mainScreenBinding38 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView14 = ((TabMainBinding) mainScreenBinding38.overlay).storeIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView14, "binding.tabMain.ivTabStore");
                    ImageViewsKt.tintFromResource(imageView14, R.color.theme);
                    MainScreenBinding mainScreenBinding39 = mainActivity.binding;
                    if (mainScreenBinding39 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView11 = ((TabMainBinding) mainScreenBinding39.overlay).storeLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView11, "binding.tabMain.tvTabStore");
                    ArrayHelper.setTextColorRes(textView11, R.color.theme);
                    MainScreenBinding mainScreenBinding40 = mainActivity.binding;
                    if (mainScreenBinding40 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView12 = (TextView) ((ProgressBinding) mainScreenBinding40.title).titleC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView12, "binding.header.tvTitle");
                    Helpers.gone(textView12);
                    MainScreenBinding mainScreenBinding41 = mainActivity.binding;
                    if (mainScreenBinding41 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Group group3 = (Group) ((ProgressBinding) mainScreenBinding41.title).imageE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group3, "binding.header.groupProfile");
                    Helpers.gone(group3);
                    MainScreenBinding mainScreenBinding42 = mainActivity.binding;
                    if (mainScreenBinding42 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding42.title).cardA;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout8, "binding.header.groupCart");
                    constraintLayout8.setVisibility(4);
                    MainScreenBinding mainScreenBinding43 = mainActivity.binding;
                    if (mainScreenBinding43 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding43.title).cardB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout9, "binding.header.headerView");
                    Helpers.gone(constraintLayout9);
                    MainScreenBinding mainScreenBinding44 = mainActivity.binding;
                    if (mainScreenBinding44 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView15 = (ImageView) mainScreenBinding44.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView15, "binding.ivHeader");
                    Helpers.gone(imageView15);
                    MainScreenBinding mainScreenBinding45 = mainActivity.binding;
                    if (mainScreenBinding45 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout10 = mainScreenBinding45.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout10, "binding.groupFloatingHome");
                    Helpers.gone(constraintLayout10);
                    MainScreenBinding mainScreenBinding46 = mainActivity.binding;
                    if (mainScreenBinding46 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView16 = (ImageView) mainScreenBinding46.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView16, "binding.ivBackground");
                    Helpers.gone(imageView16);
                } else if (currentPage != null && currentPage == ResultCodes.PROFILE) {
                    // Profile matches home's header except that the header image goes to
                    // Helpers.gone and updateFloatingHome is not called. The background image is
                    // set visible on these two tabs only.
                    MainScreenBinding mainScreenBinding47 = mainActivity.binding;
                    if (mainScreenBinding47 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView17 = ((TabMainBinding) mainScreenBinding47.overlay).profileIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView17, "binding.tabMain.ivTabProfile");
                    ImageViewsKt.tintFromResource(imageView17, R.color.theme);
                    MainScreenBinding mainScreenBinding48 = mainActivity.binding;
                    if (mainScreenBinding48 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView13 = ((TabMainBinding) mainScreenBinding48.overlay).profileLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView13, "binding.tabMain.tvTabProfile");
                    ArrayHelper.setTextColorRes(textView13, R.color.theme);
                    MainScreenBinding mainScreenBinding49 = mainActivity.binding;
                    if (mainScreenBinding49 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView14 = (TextView) ((ProgressBinding) mainScreenBinding49.title).titleC;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView14, "binding.header.tvTitle");
                    Helpers.gone(textView14);
                    MainScreenBinding mainScreenBinding50 = mainActivity.binding;
                    if (mainScreenBinding50 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Group group4 = (Group) ((ProgressBinding) mainScreenBinding50.title).imageE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group4, "binding.header.groupProfile");
                    group4.setVisibility(0);
                    MainScreenBinding mainScreenBinding51 = mainActivity.binding;
                    if (mainScreenBinding51 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding51.title).cardA;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout11, "binding.header.groupCart");
                    constraintLayout11.setVisibility(4);
                    MainScreenBinding mainScreenBinding52 = mainActivity.binding;
                    if (mainScreenBinding52 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout12 = (ConstraintLayout) ((ProgressBinding) mainScreenBinding52.title).cardB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout12, "binding.header.headerView");
                    constraintLayout12.setVisibility(0);
                    MainScreenBinding mainScreenBinding53 = mainActivity.binding;
                    if (mainScreenBinding53 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView18 = (ImageView) mainScreenBinding53.list;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView18, "binding.ivHeader");
                    Helpers.gone(imageView18);
                    MainScreenBinding mainScreenBinding54 = mainActivity.binding;
                    if (mainScreenBinding54 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout13 = mainScreenBinding54.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout13, "binding.groupFloatingHome");
                    Helpers.gone(constraintLayout13);
                    MainScreenBinding mainScreenBinding55 = mainActivity.binding;
                    if (mainScreenBinding55 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView19 = (ImageView) mainScreenBinding55.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView19, "binding.ivBackground");
                    imageView19.setVisibility(0);
                }
                // The pager is moved after the header and tabs are styled, whichever branch ran,
                // including when none matched.
                MainScreenBinding mainScreenBinding56 = mainActivity.binding;
                if (mainScreenBinding56 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager = (ViewPager2) mainScreenBinding56.webView;
                // A null page fails here, after all tabs have already been grayed, and the pager
                // is not moved. A non-null page is unboxed into pageOf.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentPage, "currentPage");
                // currentPage names a tab by its ResultCodes value; TabPosition gives that tab's
                // page, which differs for guests (no order page). An unmatched value is used as
                // the page itself, while every tab stays gray and the header keeps its previous
                // state. Passing false jumps to the page without a scroll animation.
                viewPager.setCurrentItem(pageOf(currentPage), false);
                return;
            }
        }
    }

    /** The pager page of the tab posted as a ResultCodes value. */
    private static int pageOf(int tab) {
        // The checks run in a fixed order and the first matching ResultCodes value wins, so if two
        // codes ever share a number, the earlier tab's position is returned.
        if (tab == ResultCodes.HOME) {
            return TabPosition.home;
        } else if (tab == ResultCodes.MENU) {
            return TabPosition.menu;
        } else if (tab == ResultCodes.ORDER) {
            return TabPosition.order;
        } else if (tab == ResultCodes.STORE) {
            return TabPosition.store;
        } else if (tab == ResultCodes.PROFILE) {
            return TabPosition.profile;
        }
        // Example: a tab value matching none of the five codes, say 42, comes back as 42, and the
        // pager is asked for page 42.
        return tab;
    }
}
