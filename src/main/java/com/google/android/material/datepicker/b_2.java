package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * The app's view bindings of four layouts, merged into one class under this library package (the
 * callers name it so). {@link #a()} is the root; c to i hold the child views in the order each
 * layout's views are passed:
 * <ul>
 *   <li>{@code fragment_delivery_address} (DeliveryAddressFragment): c btnCurrentLocation,
 *       d_5 header, e imageView27, f progress, g rvDeliveryAddress, h tvCurrentLocationAddress,
 *       i tvCurrentLocationName;</li>
 *   <li>{@code item_order_pending} (PendingOrderAdapter): c imageView24, d_5 textView18, e tvName,
 *       f tvOrderReference, g tvOrderStatus, h tvPendingTime, i tvQty;</li>
 *   <li>{@code item_order} (OrderAdapter): c btnMinus, d_5 btnPlus, e line, f tvDetail, g tvName,
 *       h tvQty, i tvTotalPrice;</li>
 *   <li>the promotion detail page, made by {@link #b} (PromotionFragment): d_5 ivImage,
 *       f progressImage, g tvDate, h tvDetail (the content), i tvTitle; c and e are null.</li>
 * </ul>
 * The promotion detail page is fragment_promotion_detail.
 */
public final class b_2 implements ViewBinding {
    private final ConstraintLayout root;

    public final View c;
    public final View d_5;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;

    /** fragment_delivery_address: the saved delivery addresses with the current-location row. */
    public b_2(ConstraintLayout root, ConstraintLayout btnCurrentLocation, ImageView header,
            ImageView imageView27, FrameLayout progress, RecyclerView rvDeliveryAddress,
            TextView tvCurrentLocationAddress, TextView tvCurrentLocationName) {
        this.root = root;
        this.c = btnCurrentLocation;
        this.d_5 = header;
        this.e = imageView27;
        this.f = progress;
        this.g = rvDeliveryAddress;
        this.h = tvCurrentLocationAddress;
        this.i = tvCurrentLocationName;
    }

    /** item_order_pending: one pending order on the order tab. */
    public b_2(ConstraintLayout root, ImageView imageView24, TextView textView18, TextView tvName,
            TextView tvOrderReference, TextView tvOrderStatus, TextView tvPendingTime,
            TextView tvQty) {
        this.root = root;
        this.c = imageView24;
        this.d_5 = textView18;
        this.e = tvName;
        this.f = tvOrderReference;
        this.g = tvOrderStatus;
        this.h = tvPendingTime;
        this.i = tvQty;
    }

    /** item_order: one cart line at checkout, with its quantity buttons. */
    public b_2(ConstraintLayout root, ImageView btnMinus, ImageView btnPlus, View line,
            TextView tvDetail, TextView tvName, TextView tvQty, TextView tvTotalPrice) {
        this.root = root;
        this.c = btnMinus;
        this.d_5 = btnPlus;
        this.e = line;
        this.f = tvDetail;
        this.g = tvName;
        this.h = tvQty;
        this.i = tvTotalPrice;
    }

    /** The promotion detail page. */
    private b_2(ConstraintLayout root, ImageView ivImage, ProgressBar progressImage,
            TextView tvDate, TextView tvDetail, TextView tvTitle) {
        this.root = root;
        this.c = null;
        this.d_5 = ivImage;
        this.e = null;
        this.f = progressImage;
        this.g = tvDate;
        this.h = tvDetail;
        this.i = tvTitle;
    }

    /** The root view. */
    public ConstraintLayout a() {
        return root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the promotion detail page (the generated inflate(inflater, parent, attach)). */
    public static b_2 b(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_promotion_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.progressImage;
            ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new b_2((ConstraintLayout) rootView, ivImage, progressImage, tvDate, tvDetail,
                    tvTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
