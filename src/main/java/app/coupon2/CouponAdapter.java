/*
 * Shows a list of coupons as cards in a RecyclerView and reports taps to a CouponListener.
 * setCoupons stores the list and caches its size in itemCount, which getItemCount returns.
 * onCreateViewHolder inflates item_coupon and collects its child views into a FragmentViewBinding.
 * onBindViewHolder fills the title, date and button text in Thai or English, colors and wires the
 * button by the coupon's VoucherStatus, and adds an item click that passes on the promotion id.
 * Only Ready coupons get a code button that does anything when tapped.
 */
package app.coupon2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import app.cafe.model.VoucherStatus;
import app.home.NetworkUtilKt;
import app.location.FragmentViewBinding;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.BaseActivity;
import androidx.viewbinding.ViewBindings;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.coupon.Coupon;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives both click callbacks; the lambdas of every bound holder call this same instance.
     */
    public final CouponListener listener;

    /**
     * Read by position in onBindViewHolder; while it is null, no holder content is set.
     */
    public List<Coupon> coupons;

    /**
     * Cached size of coupons. It follows the list only when the list is replaced through
     * setCoupons, so assigning coupons directly leaves getItemCount out of step with the list.
     */
    public int itemCount;

    public final void setCoupons(List<Coupon> coupons) {

        this.coupons = coupons;

        // A null list passes null to unboxOrZero instead of a size, so the count comes from that
        // helper's result rather than from a list.
        this.itemCount = CurveUtil.unboxOrZero(coupons == null ? null : Integer.valueOf(coupons.size()));

        // notify the adapter's observers of the new data
        notifyDataSetChanged();

    }

    public CouponAdapter(CouponListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // still passed so the layout params come from it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);

        // missingId always holds the id of the view being looked up next, so when a lookup returns
        // null it names the first missing child. The lookups run in the order barrierTitle,
        // btnAction, ivImage, tvDate, tvTitle.
        int missingId = R.id.barrierTitle;
        final Barrier barrierTitle = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierTitle);
        if (barrierTitle != null) {
            missingId = R.id.btnAction;
            final Button btnAction = (Button) ViewBindings.findChildViewById(view, R.id.btnAction);
            if (btnAction != null) {
                missingId = R.id.ivImage;
                final ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
                if (ivImage != null) {
                    missingId = R.id.tvDate;
                    final TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                    if (tvDate != null) {
                        missingId = R.id.tvTitle;
                        final TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root is cast to CardView, so the root of item_coupon must be a
                            // CardView or this throws ClassCastException.
                            final FragmentViewBinding binding = new FragmentViewBinding(
                                    (CardView) view, barrierTitle, btnAction, ivImage, tvDate, tvTitle);

                            return new CouponViewHolder(binding);
                        }
                    }
                }
            }
        }

        // Reached only when a child lookup failed. For example, if barrierTitle, btnAction and
        // ivImage were found but tvDate was not, missingId is R.id.tvDate and its full resource
        // name goes into the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Holders of any other type are left untouched.
        if (holder instanceof CouponViewHolder) {
            // position indexes coupons directly, so it must lie within the list; itemCount, kept
            // by setCoupons, bounds it.
            final Coupon item =
                    coupons == null ? null : coupons.get(position);

            final CouponViewHolder couponHolder = (CouponViewHolder) holder;
            final CouponListener listener = this.listener;
            final View view = couponHolder.itemView;

            if (item != null) {
                final Integer promotionId = item.promotionId;
                final String promotionCode = item.promotionCode;
                final BaseImage image = item.image;
                // The image may be absent; imageUrl is then null and is still passed to loadUrl
                // below.
                final String imageUrl = image == null ? null : image.highImageUrl;

                // A type that the lookup does not map falls back to Unknown, which takes the
                // default branch of the switch below and so renders as an inactive coupon.
                VoucherStatus status = (VoucherStatus) VoucherStatus.LOOKUP.fromValue(item.type);
                if (status == null) {
                    status = VoucherStatus.Unknown;
                }

                // texts are Thai unless the hosting activity reports another language
                final Context titleContext = view.getContext();
                final BaseActivity titleActivity =
                        titleContext instanceof BaseActivity ? (BaseActivity) titleContext : null;
                // Each of the three texts makes the same choice. A context that is not a
                // BaseActivity counts as "th". A null language becomes "null" through
                // String.valueOf, which differs from "th", so the English field is used.
                final String title = Helpers.formatText(
                        Intrinsics.areEqual(String.valueOf(titleActivity == null ? "th" : (Object) titleActivity.getLanguage()), "th")
                                ? item.promotionNameTh : item.promotionNameEn, null, 1);

                final Context dateContext = view.getContext();
                final BaseActivity dateActivity =
                        dateContext instanceof BaseActivity ? (BaseActivity) dateContext : null;
                final String date = Helpers.formatText(
                        Intrinsics.areEqual(String.valueOf(dateActivity == null ? "th" : (Object) dateActivity.getLanguage()), "th")
                                ? item.dateTh : item.dateEn, null, 1);

                final Context actionContext = view.getContext();
                final BaseActivity actionActivity =
                        actionContext instanceof BaseActivity ? (BaseActivity) actionContext : null;
                final String actionText = Helpers.formatText(
                        Intrinsics.areEqual(String.valueOf(actionActivity == null ? "th" : (Object) actionActivity.getLanguage()), "th")
                                ? item.actionLabelTh : item.actionLabelEn, null, 1);

                ((TextView) couponHolder.binding.tvTitle).setText(title);
                ((TextView) couponHolder.binding.tvDate).setText(date);
                ((Button) couponHolder.binding.btnAction).setText(actionText);

                final ImageView placeholderView;
                final int placeholderRes;
                // The switch picks the button color, the button's click behavior and the
                // placeholder drawable together. Ready is the only case, so Used, Expire, Unknown
                // and every other status share the gray branch.
                switch (status) {
                    case Ready: {
                        final Context colorContext = view.getContext();
                        final Object lock = null;
                        // Gold text and a click that sends promotionCode to onCodeClick mark the
                        // one status whose code can be opened.
                        final int color = ContextCompat.getColor(colorContext, R.color.gold);
                        ((Button) couponHolder.binding.btnAction).setTextColor(color);

                        final Button button = (Button) couponHolder.binding.btnAction;
                        NetworkUtilKt.setOnSafeClick(button, () -> {
                            listener.onCodeClick(promotionCode);
                            return Unit.INSTANCE;
                        });

                        placeholderView = (ImageView) couponHolder.binding.ivImage;
                        placeholderRes = R.drawable.ic_coupon_placeholder;
                        break;
                    }
                    default: {
                        final Context colorContext = view.getContext();
                        final Object lock = null;
                        final int color = ContextCompat.getColor(colorContext, R.color.gray_dark);
                        ((Button) couponHolder.binding.btnAction).setTextColor(color);
                        ((Button) couponHolder.binding.btnAction).setOnClickListener(null);

                        placeholderView = (ImageView) couponHolder.binding.ivImage;
                        placeholderRes = R.drawable.ic_coupon_placeholder_gray;
                        break;
                    }
                }

                ImageViewsKt.setImageRes(placeholderView, placeholderRes);

                final ImageView imageView = (ImageView) couponHolder.binding.ivImage;
                ImageViewsKt.loadUrl(imageView, imageUrl);

                // The id click is attached to the item view, not to the button.
                NetworkUtilKt.setOnSafeClick(view, () -> {
                    // promotionId is captured at bind time and may be null, since it is read from
                    // an Integer field.
                    listener.onIdClick(promotionId);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * onIdClick gets the promotion id when a card is tapped; onCodeClick gets the promotion code
     * when the button of a Ready coupon is tapped.
     */
    public interface CouponListener {

        void onIdClick(Integer id);

        void onCodeClick(String code);

    }

}
