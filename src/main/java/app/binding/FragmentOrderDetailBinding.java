/*
 * Collects one order's page views into typed fields, so the page code reaches them without id
 * lookups. The constructor stores its arguments as given, with no lookup, cast or null check. With
 * so many same-typed parameters, the argument order is the only thing tying each field to the
 * right view, so a caller that swaps two TextViews still compiles. getRoot() returns the first
 * argument.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * View binding of {@code fragment_order_detail}, one order's page: status icon, texts and progress
 * bar, pick-up QR code, payment QR code with its timer and download button, order reference and
 * times, store or delivery details, rider remark, ordered items, payment method, Blue Card points,
 * and the pay / action buttons. OrderDetailFragment builds it.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnAction;
    public final TextView btnDeliveryAddressViewMap;
    /**
     * Named like a button but typed TextView, as btnDeliveryAddressViewMap is, so it offers
     * TextView methods rather than Button ones.
     */
    public final TextView btnNavigation;
    public final Button btnPayment;
    public final ImageView btnPaymentQrCodeDownload;
    public final LinearLayout groupBluecard;
    /**
     * Section containers: changing one's visibility applies to every view nested inside it.
     */
    public final ConstraintLayout groupDeliveryStoreInfo;
    public final ConstraintLayout groupPaymentQRCode;
    public final ConstraintLayout groupPreOrderStoreInfo;
    public final LinearLayout groupQRCode;
    public final ImageView ivBlueConnect;
    public final ImageView ivOrderStatus;
    public final ImageView ivPaymentMethod;
    public final ImageView ivPaymentQRCode;
    public final ImageView ivQRCode;
    public final View lineBluecard;
    /**
     * Typed as the library's RoundCornerProgressBar, not android.widget.ProgressBar, so code that
     * sets the status progress must use that class's own methods.
     */
    public final RoundCornerProgressBar pbOrderStatus;
    public final SpinKitView pgPrePayment;
    /**
     * Both loading views are typed FrameLayout, not ProgressBar, and are separate objects, so each
     * can be shown or hidden on its own through View visibility.
     */
    public final FrameLayout progress;
    public final FrameLayout progressImage;
    /**
     * The ordered items' list. It shows nothing until an adapter and a layout manager are set on
     * it, as for any RecyclerView.
     */
    public final RecyclerView rvMenu;
    public final TextView tvAddressInfo;
    public final TextView tvAddressName;
    public final TextView tvArriveTime;
    public final TextView tvBlueCardPoints;
    public final TextView tvBlueCardTopic;
    public final TextView tvDeliveryStoreName;
    public final TextView tvName;
    public final TextView tvOrderReference;
    public final TextView tvOrderStatus;
    public final TextView tvOrderSubStatus;
    public final TextView tvPaymentDate;
    public final TextView tvPaymentMethod;
    public final TextView tvPaymentQRCodeTime;
    public final TextView tvQRCode;
    public final TextView tvRiderRemark;
    public final TextView tvTime;

    /**
     * Arguments follow the view ids in alphabetical order. pgPrePayment is the layout's
     * SpinKitView spinner. groupDeliveryAddress, header, imageView28, ivDeliveryAddressPin, nestedScroll,
     * textView19, textView6, textView9 and view9 are not kept.
     */
    public FragmentOrderDetailBinding(ConstraintLayout root, Button btnAction,
            TextView btnDeliveryAddressViewMap, TextView btnNavigation, Button btnPayment,
            ImageView btnPaymentQrCodeDownload, LinearLayout groupBluecard,
            ConstraintLayout groupDeliveryAddress, ConstraintLayout groupDeliveryStoreInfo,
            ConstraintLayout groupPaymentQRCode, ConstraintLayout groupPreOrderStoreInfo,
            LinearLayout groupQRCode, ImageView header, ImageView imageView28,
            ImageView ivBlueConnect, ImageView ivDeliveryAddressPin, ImageView ivOrderStatus,
            ImageView ivPaymentMethod, ImageView ivPaymentQRCode, ImageView ivQRCode,
            View lineBluecard, NestedScrollView nestedScroll, RoundCornerProgressBar pbOrderStatus,
            SpinKitView pgPrePayment, FrameLayout progress, FrameLayout progressImage,
            RecyclerView rvMenu, TextView textView19, TextView textView6, TextView textView9,
            TextView tvAddressInfo, TextView tvAddressName, TextView tvArriveTime,
            TextView tvBlueCardPoints, TextView tvBlueCardTopic, TextView tvDeliveryStoreName,
            TextView tvName, TextView tvOrderReference, TextView tvOrderStatus,
            TextView tvOrderSubStatus, TextView tvPaymentDate, TextView tvPaymentMethod,
            TextView tvPaymentQRCodeTime, TextView tvQRCode, TextView tvRiderRemark,
            TextView tvTime, View view9) {
        // Field assignments skip the arguments that are not stored, which makes the parameter
        // positions easy to misread. groupDeliveryAddress is the eighth argument, between
        // groupBluecard (seventh) and groupDeliveryStoreInfo (ninth), so the assignments jump
        // straight from groupBluecard to groupDeliveryStoreInfo. Both of those neighbours are
        // ConstraintLayouts, so a caller off by one slot would still compile. Any new view must
        // take its alphabetical place in the parameters, the fields and these assignments alike.
        this.root = root;
        this.btnAction = btnAction;
        this.btnDeliveryAddressViewMap = btnDeliveryAddressViewMap;
        this.btnNavigation = btnNavigation;
        this.btnPayment = btnPayment;
        this.btnPaymentQrCodeDownload = btnPaymentQrCodeDownload;
        this.groupBluecard = groupBluecard;
        this.groupDeliveryStoreInfo = groupDeliveryStoreInfo;
        this.groupPaymentQRCode = groupPaymentQRCode;
        this.groupPreOrderStoreInfo = groupPreOrderStoreInfo;
        this.groupQRCode = groupQRCode;
        this.ivBlueConnect = ivBlueConnect;
        this.ivOrderStatus = ivOrderStatus;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivPaymentQRCode = ivPaymentQRCode;
        this.ivQRCode = ivQRCode;
        this.lineBluecard = lineBluecard;
        this.pbOrderStatus = pbOrderStatus;
        this.pgPrePayment = pgPrePayment;
        this.progress = progress;
        this.progressImage = progressImage;
        this.rvMenu = rvMenu;
        this.tvAddressInfo = tvAddressInfo;
        this.tvAddressName = tvAddressName;
        this.tvArriveTime = tvArriveTime;
        this.tvBlueCardPoints = tvBlueCardPoints;
        this.tvBlueCardTopic = tvBlueCardTopic;
        this.tvDeliveryStoreName = tvDeliveryStoreName;
        this.tvName = tvName;
        this.tvOrderReference = tvOrderReference;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderSubStatus = tvOrderSubStatus;
        this.tvPaymentDate = tvPaymentDate;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPaymentQRCodeTime = tvPaymentQRCodeTime;
        this.tvQRCode = tvQRCode;
        this.tvRiderRemark = tvRiderRemark;
        this.tvTime = tvTime;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers can use the root without a cast. It
     * always returns the object passed first to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
