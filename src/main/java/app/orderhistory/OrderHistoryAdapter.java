/*
 * Lists the products of one order followed by a single summary row in a RecyclerView. The owner
 * sets itemCount, items and orderSummary. getItemCount adds one row for the summary, and
 * getItemViewType marks rows below itemCount as products (type 1) and the rest as the summary
 * (type 2). onCreateViewHolder inflates the matching layout, looks up its required views and wraps
 * them in ProductViewHolder or SummaryViewHolder. onBindViewHolder fills product rows from items,
 * in Thai or English according to the hosting BaseActivity's language, and fills the summary from
 * orderSummary's amounts.
 */
package app.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.OrderSummaryBinding;

import kotlin.collections.CollectionsKt;

import app.location.FragmentViewBinding;

import app.permission.BaseActivity;

import app.home.NetworkUtilKt;

import app.login3.Helpers;

import kotlin.text.StringsKt;

import bluecard.register.PriceFormatter;

import checkout.PriceTextBinder;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderItem;
import com.or.cafe_amazon.model.promotion.Promotion;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are public and read only at bind time; this class makes no notify call, so whoever
 * changes them must refresh the list.
 */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of product rows, set separately from items. It must not exceed items.size(), because
     * every position below it is read with items.get(position).
     */
    public int itemCount;
    /**
     * May be null; product rows then bind nothing and keep their previous content.
     */
    public List<OrderItem> items;
    /**
     * May be null; the summary row is then left as it was.
     */
    public Order orderSummary;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseActivity activity;
        String name;
        BaseActivity activity2;
        OrderItem orderItem;
        String description;
        String label = null;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Flag used by both branches: in a product row it marks a non-empty description, and in
        // the summary it marks a missing discount label. Each call takes only one branch, so it
        // starts at 0 for either.
        int i = 0;
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            List<OrderItem> list = this.items;
            if (list == null) {
                orderItem = null;
            } else {
                orderItem = list.get(position);
            }
            View view = productViewHolder.itemView;
            // With no item the method returns without binding, so a recycled holder keeps the last
            // product it showed.
            if (orderItem == null) {
                Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       \u2026talPrice\"\n        }\n    }");
                return;
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            // A context that is not a BaseActivity is treated as Thai.
            if (context instanceof BaseActivity) {
                activity = (BaseActivity) context;
            } else {
                activity = null;
            }
            // String.valueOf turns a null language into "null", which is not "th", so that case
            // picks English. Only an exact "th" picks the Thai fields.
            if (Intrinsics.areEqual(String.valueOf(activity == null ? "th" : (Object) activity.getLanguage()), "th")) {
                name = orderItem.productNameTh;
            } else {
                name = orderItem.productNameEn;
            }
            // The name passes through ifNullOrEmpty with an empty fallback before display.
            String ifNullOrEmpty = NetworkUtilKt.ifNullOrEmpty(name, "");
            int i2 = orderItem.qty;
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            Intrinsics.checkNotNullParameter(context2, "context");
            if (context2 instanceof BaseActivity) {
                activity2 = (BaseActivity) context2;
            } else {
                activity2 = null;
            }
            if (Intrinsics.areEqual(String.valueOf(activity2 == null ? "th" : (Object) activity2.getLanguage()), "th")) {
                description = orderItem.detailTh;
            } else {
                description = orderItem.detailEn;
            }
            String ifNullOrEmpty2 = NetworkUtilKt.ifNullOrEmpty(description, "");
            // totalPrice is formatted as given; no quantity multiplication happens here.
            String format = PriceFormatter.format(orderItem.totalPrice);
            ((TextView) productViewHolder.binding.viewC).setText(ifNullOrEmpty);
            ((TextView) productViewHolder.binding.viewE).setText(Intrinsics.stringPlus("x", Integer.valueOf(i2)));
            // An empty description hides its view with gone so the row collapses. A non-empty one
            // sets the text and makes the view visible again, which recycled rows rely on.
            if (ifNullOrEmpty2.length() > 0) {
                i = 1;
            }
            if (i != 0) {
                ((TextView) productViewHolder.binding.viewB).setText(ifNullOrEmpty2);
                TextView textView2 = (TextView) productViewHolder.binding.viewB;
                Intrinsics.checkNotNullExpressionValue(textView2, "itemBinding.tvDescription");
                Helpers.visible(textView2);
            } else {
                TextView textView3 = (TextView) productViewHolder.binding.viewB;
                Intrinsics.checkNotNullExpressionValue(textView3, "itemBinding.tvDescription");
                Helpers.gone(textView3);
            }
            ((TextView) productViewHolder.binding.viewD).setText(Intrinsics.stringPlus("\u0e3f ", format));
            Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       \u2026talPrice\"\n        }\n    }");
        } else if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
            Order order = this.orderSummary;
            View view2 = summaryViewHolder.itemView;
            // A null orderSummary leaves every summary view untouched.
            if (order != null) {
                summaryViewHolder.binding.tvSubTotal.setText(Intrinsics.stringPlus("\u0e3f ", PriceFormatter.format(Double.valueOf(order.subTotal))));
                Intrinsics.checkNotNullExpressionValue(view2, "");
                double totalDiscount = order.discount;
                // The discount group is shown only for a positive discount; zero or a negative
                // value hides it.
                if (totalDiscount > 0.0d) {
                    List<Promotion> promotions = order.promotions;
                    if (promotions != null) {
                        // Only the first promotion's localized label is used. A null or empty list
                        // leaves label null.
                        Promotion first = CollectionsKt.firstOrNull(promotions);
                        if (first != null) {
                            Context context3 = view2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "context");
                            label = first.getLocalizedLabel(context3);
                        }
                    }
                    OrderSummaryBinding orderSummaryBinding5 = summaryViewHolder.binding;
                    // A null or blank label falls back to the discount string. Example: promotions
                    // is empty, so label stays null, i becomes 1, and the text becomes
                    // R.string.discount.
                    if (label == null || StringsKt.isBlank(label)) {
                        i = 1;
                    }
                    if (i != 0) {
                        label = view2.getContext().getString(R.string.discount);
                    }
                    orderSummaryBinding5.tvDiscountLabel.setText(label);
                    // The discount amount is shown with a leading minus and the currency sign.
                    String format2 = Intrinsics.stringPlus("-\u0e3f ", PriceFormatter.format(totalDiscount));
                    summaryViewHolder.binding.tvDiscount.setText(format2);
                    LinearLayout linearLayout5 = summaryViewHolder.binding.groupDiscount;
                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "itemBinding.groupDiscount");
                    Helpers.visible(linearLayout5);
                } else {
                    LinearLayout linearLayout6 = summaryViewHolder.binding.groupDiscount;
                    Intrinsics.checkNotNullExpressionValue(linearLayout6, "itemBinding.groupDiscount");
                    Helpers.gone(linearLayout6);
                }
                double totalBluecardPointsDiscount = order.bluecardPointsDiscount;
                // The Bluecard points discount follows the same rule: a positive value shows its
                // group, anything else hides it.
                if (totalBluecardPointsDiscount > 0.0d) {
                    String format3 = Intrinsics.stringPlus("-\u0e3f ", PriceFormatter.format(totalBluecardPointsDiscount));
                    summaryViewHolder.binding.tvDiscountBluecardPoints.setText(format3);
                    LinearLayout linearLayout7 = summaryViewHolder.binding.groupDiscountBluecardPoints;
                    Intrinsics.checkNotNullExpressionValue(linearLayout7, "itemBinding.groupDiscountBluecardPoints");
                    Helpers.visible(linearLayout7);
                } else {
                    LinearLayout linearLayout8 = summaryViewHolder.binding.groupDiscountBluecardPoints;
                    Intrinsics.checkNotNullExpressionValue(linearLayout8, "itemBinding.groupDiscountBluecardPoints");
                    Helpers.gone(linearLayout8);
                }
                boolean isDelivery = order.isDelivery;
                double shippingFee = order.shippingFee;
                double shippingFeeCharge = order.shippingFeeCharge;
                // The shipping fee shows when it is positive, or for a delivery order even at
                // zero. There is no else branch, so this group is never hidden here, and a
                // recycled holder that showed it keeps it visible.
                if (shippingFee > 0.0d || isDelivery) {
                    PriceTextBinder.setPriceText(shippingFee, "\u0e3f ", summaryViewHolder.binding.tvShippingFee);
                    LinearLayout linearLayout9 = summaryViewHolder.binding.groupShippingFee;
                    Intrinsics.checkNotNullExpressionValue(linearLayout9, "itemBinding.groupShippingFee");
                    Helpers.visible(linearLayout9);
                }
                // The extra shipping charge shows only when positive, and it has no hiding branch
                // either.
                if (shippingFeeCharge > 0.0d) {
                    PriceTextBinder.setPriceText(shippingFeeCharge, "\u0e3f ", summaryViewHolder.binding.tvShippingFeeCharge);
                    LinearLayout linearLayout10 = summaryViewHolder.binding.groupShippingFeeCharge;
                    Intrinsics.checkNotNullExpressionValue(linearLayout10, "itemBinding.groupShippingFeeCharge");
                    Helpers.visible(linearLayout10);
                }
                TextView tvTotal = summaryViewHolder.binding.tvTotal;
                // The total is always written, through PriceTextBinder with the currency prefix.
                PriceTextBinder.setPriceText(order.total, "\u0e3f ", tvTotal);
            }
            Intrinsics.checkNotNullExpressionValue(view2, "itemView.apply {\n       \u2026cimal()}\"\n        }\n    }");
        }
    }

    // Positions below itemCount are products (type 1); the extra last row is the summary (type 2).
    @Override
    public final int getItemViewType(int position) {
        int i;
        // Example with itemCount 3: positions 0 to 2 give type 1, and position 3 gives type 2; a
        // negative position also gives type 2.
        if (position >= 0 && position < this.itemCount) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        // One extra row holds the summary, so an order with itemCount 0 still shows it.
        return this.itemCount + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Holds the id being looked up so the error can name the first missing view; it is
        // overwritten before any use.
        int inflate = R.id.line;
        // Type 1 inflates the product layout; every other type inflates the summary layout.
        if (viewType == 1) {
            View inflates = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history_selected_product, parent, false);
            int i = R.id.line;
            // Each required child is looked up in turn. The first missing one leaves its id in i
            // and drops out of the nesting to the throw.
            View findChildViewById = ViewBindings.findChildViewById(inflates, i);
            if (findChildViewById != null) {
                i = R.id.tvDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflates, i);
                if (textView != null) {
                    i = R.id.tvName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflates, i);
                    if (textView2 != null) {
                        i = R.id.tvPrice;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflates, i);
                        if (textView3 != null) {
                            i = R.id.tvQty;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflates, i);
                            if (textView4 != null) {
                                // All five product views were found, so they are wrapped with the
                                // root ConstraintLayout in the product binding.
                                FragmentViewBinding fragmentViewBinding = new FragmentViewBinding((ConstraintLayout) inflates, findChildViewById, textView, textView2, textView3, textView4);
                                return new ProductViewHolder(fragmentViewBinding);
                            }
                        }
                    }
                }
            }
            inflate = i;
            // A missing view throws NullPointerException naming that view's resource, so a layout
            // change that drops an id fails when the holder is created, not when it is bound.
            throw new NullPointerException("Missing required view with ID: ".concat(inflates.getResources().getResourceName(inflate)));
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history_summary, parent, false);
        inflate = R.id.groupDiscount;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, inflate);
        if (linearLayout != null) {
            inflate = R.id.groupDiscountBluecardPoints;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, inflate);
            if (linearLayout2 != null) {
                inflate = R.id.groupShippingFee;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate2, inflate);
                if (linearLayout3 != null) {
                    inflate = R.id.groupShippingFeeCharge;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate2, inflate);
                    if (linearLayout4 != null) {
                        inflate = R.id.line;
                        View findChildViewById2 = ViewBindings.findChildViewById(inflate2, inflate);
                        if (findChildViewById2 != null) {
                            inflate = R.id.tvDiscount;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                            if (textView5 != null) {
                                inflate = R.id.tvDiscountBluecardPoints;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                if (textView6 != null) {
                                    inflate = R.id.tvDiscountLabel;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                    if (textView7 != null) {
                                        inflate = R.id.tvShippingFee;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                        if (textView8 != null) {
                                            inflate = R.id.tvShippingFeeCharge;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                            if (textView9 != null) {
                                                inflate = R.id.tvSubTotal;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                                if (textView10 != null) {
                                                    inflate = R.id.tvTotal;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate2, inflate);
                                                    if (textView11 != null) {
                                                        // All twelve child views were found, so the summary
                                                        // binding is built with the root LinearLayout first.
                                                        OrderSummaryBinding orderSummaryBinding = new OrderSummaryBinding((LinearLayout) inflate2, linearLayout, linearLayout2, linearLayout3, linearLayout4, findChildViewById2, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                        return new SummaryViewHolder(orderSummaryBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a summary view is missing; inflate then holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(inflate)));
    }
}
