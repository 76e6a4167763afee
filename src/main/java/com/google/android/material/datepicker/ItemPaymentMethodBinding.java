package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * The app's view bindings of two layouts, merged into one class under this library package (the
 * callers name it so):
 * <ul>
 *   <li>{@code item_payment_method} (PaymentMethodAdapter): one payment method row with its icon,
 *       card type, selected tick, expand arrow and the nested list of saved cards. Sets
 *       paymentMethodLayout, arrowIcon, ivImage, ivSelected, rvPayment and tvCardType.</li>
 *   <li>the promotion detail page, made by {@link #inflate} (PromotionDetailFragment): image with
 *       its loading spinner, title, date and content. Sets ivImage, progressImage, tvTitle, tvDate
 *       and tvContent.</li>
 * </ul>
 * Fields of the other layout stay null. The promotion detail page is fragment_promotion_detail.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout paymentMethodLayout;
    public final ImageView arrowIcon;
    public final ImageView ivImage;
    public final ImageView ivSelected;
    public final RecyclerView rvPayment;
    public final TextView tvCardType;

    public final ProgressBar progressImage;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvContent;

    /**
     * item_payment_method. The root comes again as paymentMethodLayout; view10, the divider, is not
     * kept.
     */
    public ItemPaymentMethodBinding(ConstraintLayout root, ConstraintLayout paymentMethodLayout,
            ImageView arrowIcon, ImageView ivImage, ImageView ivSelected, RecyclerView rvPayment,
            TextView tvCardType, View view10) {
        this.rootView = root;
        this.paymentMethodLayout = paymentMethodLayout;
        this.arrowIcon = arrowIcon;
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
        this.rvPayment = rvPayment;
        this.tvCardType = tvCardType;
        this.progressImage = null;
        this.tvTitle = null;
        this.tvDate = null;
        this.tvContent = null;
    }

    /** The promotion detail page. */
    private ItemPaymentMethodBinding(ConstraintLayout root, ImageView ivImage,
            ProgressBar progressImage, TextView tvContent, TextView tvDate, TextView tvTitle) {
        this.rootView = root;
        this.paymentMethodLayout = null;
        this.arrowIcon = null;
        this.ivImage = ivImage;
        this.ivSelected = null;
        this.rvPayment = null;
        this.tvCardType = null;
        this.progressImage = progressImage;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvContent = tvContent;
    }

    /** The root view (PromotionDetailFragment's name for getRoot). */
    public ConstraintLayout root() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the promotion detail page. */
    public static ItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_promotion_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(root, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.progressImage;
            ProgressBar progressImage = ViewBindings.findChildViewById(root, id);
            if (progressImage == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView tvContent = ViewBindings.findChildViewById(root, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(root, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemPaymentMethodBinding((ConstraintLayout) root, ivImage, progressImage,
                    tvContent, tvDate, tvTitle);
        }
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
