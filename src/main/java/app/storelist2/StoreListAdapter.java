/*
 * Feeds a RecyclerView with store rows followed by one trailing load-more footer row. The caller
 * sets stores, itemCount and travelMode. getItemCount and getItemViewType use itemCount to split
 * positions into store rows and the footer, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills a store row with its name, pre-order state, distance and time for the
 * current travel mode, opening hours and click handlers that report back through Listener.
 * travelMode must be set before any store row is bound.
 */
package app.storelist2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.store.StoreDistance;

import app.cafe.model.TravelMode;

import kotlin.text.StringsKt;

import app.binding.StoreLocationBinding;

import app.binding.ItemLoadMoreBinding;

import androidx.viewbinding.ViewBindings;

import app.widget.ImageViewsKt;

import bluecard.register.PriceFormatter;

import checkout.LabelTextBinder;

import app.login3.Helpers;

import loadmore.LoadMoreViewHolder;

import kotlin.Unit;

import java.util.List;
import java.util.Objects;

public final class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for a tap on the whole row and on its three buttons; each receives the Store that
     * was bound to that row when the handler was set.
     */
    public interface Listener {
        void onStoreClick(Store store);
        void onNavigateClick(Store store);
        void onInfoClick(Store store);
        void onShareClick(Store store);
    }

    /**
     * Captured into each row's click lambdas during binding.
     */
    public final Listener listener;

    public StoreListAdapter(
            Listener listener
    ) {
        this.listener = listener;
    }

    /**
     * Indexed directly by adapter position for store rows; may be null, in which case store rows
     * are left unfilled. When non-null it needs at least itemCount entries, since every position
     * below itemCount is passed straight to get.
     */
    public List<Store> stores;
    /**
     * Number of store rows; the position equal to itemCount is the footer.
     */
    public int itemCount;
    /**
     * Selects which distance, icon and time text a row shows. It is read on every store-row bind
     * and has no default, so binding a store row before it is set throws.
     */
    public TravelMode travelMode;

    // One extra row for the load-more footer.
    @Override
    public int getItemCount() {
        // With itemCount 3 the list has 4 positions: 0 to 2 are stores and 3 is the footer; with
        // itemCount 0 only the footer exists.
        return itemCount + 1;
    }

    // 1 = store row, 2 = load-more footer.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        int loadMoreFlag = 0;

        // Any position in the range 0 to itemCount minus 1 is a store row; everything else, in
        // practice the single trailing position, gets the footer type. For itemCount 3, position 2
        // yields 1 and position 3 yields 2.
        if (position >= 0 && position < itemCount) {
            loadMoreFlag = 1;
        }

        if (loadMoreFlag != 0) {
            viewType = 1;
        } else {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the store layout and resolves each required child by id in a fixed
        // order; any other type gets the footer layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_location, parent, false);
            // missingId always holds the id about to be looked up. When a lookup returns null the
            // nested ifs fall through, so the exception below names exactly that view; if btnShare
            // were absent, the message would end with the resource name of R.id.btnShare.
            int missingId = R.id.btnInfo;
            ImageView btnInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.btnInfo);
            if (btnInfo != null) {
                missingId = R.id.btnNavigation;
                ImageView btnNavigation = (ImageView) ViewBindings.findChildViewById(view, R.id.btnNavigation);
                if (btnNavigation != null) {
                    missingId = R.id.btnShare;
                    ImageView btnShare = (ImageView) ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        missingId = R.id.groupDetail;
                        ConstraintLayout groupDetail = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.groupDetail);
                        if (groupDetail != null) {
                            missingId = R.id.imageView19;
                            ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView19);
                            if (imageView19 != null) {
                                missingId = R.id.imageView21;
                                ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView21);
                                if (imageView21 != null) {
                                    missingId = R.id.imageView24;
                                    ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView24);
                                    if (imageView24 != null) {
                                        missingId = R.id.ivDriving;
                                        ImageView ivDriving = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDriving);
                                        if (ivDriving != null) {
                                            missingId = R.id.ivWalking;
                                            ImageView ivWalking = (ImageView) ViewBindings.findChildViewById(view, R.id.ivWalking);
                                            if (ivWalking != null) {
                                                missingId = R.id.line;
                                                View line = ViewBindings.findChildViewById(view, R.id.line);
                                                if (line != null) {
                                                    missingId = R.id.tvDetail;
                                                    TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetail);
                                                    if (tvDetail != null) {
                                                        missingId = R.id.tvDistance;
                                                        TextView tvDistance = (TextView) ViewBindings.findChildViewById(view, R.id.tvDistance);
                                                        if (tvDistance != null) {
                                                            missingId = R.id.tvPreOrder;
                                                            TextView tvPreOrder = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvPreOrder);
                                                            if (tvPreOrder != null) {
                                                                missingId = R.id.tvStoreAvailable;
                                                                TextView tvStoreAvailable = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvStoreAvailable);
                                                                if (tvStoreAvailable != null) {
                                                                    missingId = R.id.tvTime;
                                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvTime);
                                                                    if (tvTime != null) {
                                                                        missingId = R.id.tvTitle;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvTitle);
                                                                        if (tvTitle != null) {
                                                                            // Reached only when all sixteen children are found.
                                                                            // The root itself is cast to ConstraintLayout, so
                                                                            // the layout's root must be one.
                                                                            StoreLocationBinding binding = new StoreLocationBinding(
                                                                                    (ConstraintLayout) view, btnInfo,
                                                                                    btnNavigation, btnShare, groupDetail,
                                                                                    imageView19, imageView21, imageView24,
                                                                                    ivDriving, ivWalking, line, tvDetail,
                                                                                    tvDistance, tvPreOrder, tvStoreAvailable,
                                                                                    tvTime, tvTitle);
                                                                            return new StoreViewHolder(binding);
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
                        }
                    }
                }
            }
            // Only reached after a failed lookup; getResourceName turns the numeric id into its
            // readable resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The footer layout's root is itself the progress bar, so the same view is passed as
            // both the binding root and its progress field; any other root type would fail this
            // cast.
            ProgressBar bar = (ProgressBar) view;
            return new LoadMoreViewHolder(
                    new ItemLoadMoreBinding(bar, bar)
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Store rows are fetched by position. A null stores list leaves store null, and then
        // nothing below is rebound, so a recycled holder keeps its previous content.
        if (holder instanceof StoreViewHolder) {
            Store store;
            if (this.stores == null) {
                store = null;
            } else {
                store = this.stores.get(position);
            }

            StoreViewHolder viewHolder = (StoreViewHolder) holder;
            // The first row hides the divider line; every later row shows it.
            boolean isFirst = position == 0;

            TravelMode mode = this.travelMode;
            if (mode == null) {
                // Checked before the store is examined, so a missing travelMode throws here even
                // when stores is null.
                throw new IllegalStateException("travelMode has not been initialized");
            }

            Listener listener = this.listener;
            // The row's root view, used for resource lookups through its context and as the target
            // of the whole-row click.
            View info = viewHolder.itemView;

            if (store != null) {

                View lineView = viewHolder.binding.line;
                if (isFirst) {
                    Helpers.gone(lineView);
                } else {
                    Helpers.visible(lineView);
                }
                // Unit labels are read from resources on each bind and appended after the
                // formatted numbers.
                String kilometerText = info.getContext().getString(R.string.kilometer);
                String minuteText = info.getContext().getString(R.string.minute);
                String name = store.getLocalizedName(info.getContext());
                viewHolder.binding.tvTitle.setText(name);
                boolean isPreOrder = store.isPreOrder;
                // Outside delivery mode, stores without pre-order are dimmed.
                if (mode == TravelMode.Delivery) {
                    // In delivery mode every row stays fully opaque, and the pre-order label shows
                    // only for pre-order stores.
                    if (isPreOrder) {
                        Helpers.visible(viewHolder.binding.tvPreOrder);
                    } else {
                        Helpers.gone(viewHolder.binding.tvPreOrder);
                    }
                    viewHolder.binding.tvTitle.setAlpha(1.0F);
                    viewHolder.binding.groupDetail.setAlpha(1.0F);
                } else if (!isPreOrder) {
                    TextView preOrderView = viewHolder.binding.tvPreOrder;
                    Helpers.gone(preOrderView);
                    viewHolder.binding.tvTitle.setAlpha(0.3F);
                    viewHolder.binding.groupDetail.setAlpha(0.3F);
                } else {
                    TextView preOrderView = viewHolder.binding.tvPreOrder;
                    Helpers.visible(preOrderView);
                    viewHolder.binding.tvTitle.setAlpha(1.0F);
                    viewHolder.binding.groupDetail.setAlpha(1.0F);
                }

                // Branches on the enum's position rather than on its constants. Ordinal 0 shows
                // driving data with the car icon, 1 shows walking data, and 2 shows driving data
                // with the delivery icon plus the shipping fee. Any other ordinal leaves distance,
                // time and icons as a previous bind set them.
                int ordinal = mode.ordinal();
                if (ordinal == 0) {
                    StoreDistance driving = store.driving;
                    String distanceString;
                    Double distance;
                    if (driving != null && (distanceString = driving.distanceKM) != null) {
                        distance = StringsKt.toDoubleOrNull(distanceString);
                    } else {
                        distance = null;
                    }

                    String distance_driving = PriceFormatter.format(distance);
                    StoreDistance durationDriving = store.driving;
                    // durationMinute is boxed so that a missing driving entry can pass null to the
                    // formatter. The time text is the formatted minutes, a space and the minute
                    // label.
                    String duration_driving = PriceFormatter.format(durationDriving != null ? Double.valueOf(durationDriving.durationMinute) : null);
                    ImageView drivingIcon = viewHolder.binding.ivDriving;
                    Helpers.visible(drivingIcon);
                    // The drawable is set explicitly because ordinal 2 reuses this same ImageView
                    // for the delivery icon. Without resetting it, a recycled row could keep
                    // showing the delivery drawable in driving mode.
                    ImageViewsKt.imageResource(drivingIcon, R.drawable.ic_car);

                    ImageView walkingIcon = viewHolder.binding.ivWalking;
                    Helpers.invisible(walkingIcon);

                    // Passes the formatted distance, a space separator and the kilometre label to
                    // be written into tvDistance.
                    LabelTextBinder.setLabelText(distance_driving, ' ', kilometerText, viewHolder.binding.tvDistance);
                    viewHolder.binding.tvTime.setText(duration_driving + ' ' + minuteText);
                } else if (ordinal == 1) {
                    StoreDistance walking = store.walking;
                    String distanceString;
                    Double distance;
                    if (walking != null && (distanceString = walking.distanceKM) != null) {
                        distance = StringsKt.toDoubleOrNull(distanceString);
                    } else {
                        distance = null;
                    }

                    String distance_walking = PriceFormatter.format(distance);
                    StoreDistance durationWalking = store.walking;
                    String duration_walking = PriceFormatter.format(durationWalking != null ? Double.valueOf(durationWalking.durationMinute) : null);
                    ImageView drivingIcon = viewHolder.binding.ivDriving;
                    // Only visibility changes here; ivDriving keeps whichever drawable it last had
                    // while hidden.
                    Helpers.invisible(drivingIcon);

                    ImageView walkingIcon = viewHolder.binding.ivWalking;
                    Helpers.visible(walkingIcon);

                    LabelTextBinder.setLabelText(distance_walking, ' ', kilometerText, viewHolder.binding.tvDistance);
                    viewHolder.binding.tvTime.setText(duration_walking + ' ' + minuteText);
                } else if (ordinal == 2) {
                    // The shipping fee goes through the same formatter and ends the time line. The
                    // result is the formatted minutes, the minute label, a bar separator, then the
                    // fee followed by a fixed suffix character.
                    String price = PriceFormatter.format(store.shippingFee);
                    StoreDistance drivingDelivery = store.driving;
                    String distanceString;
                    Double distance;
                    if (drivingDelivery != null && (distanceString = drivingDelivery.distanceKM) != null) {
                        distance = StringsKt.toDoubleOrNull(distanceString);
                    } else {
                        distance = null;
                    }

                    String distance_delivery = PriceFormatter.format(distance);
                    // Delivery has no distance entry of its own and reads both distance and
                    // duration from store.driving.
                    StoreDistance durationDelivery = store.driving;
                    String duration_delivery = PriceFormatter.format(durationDelivery != null ? Double.valueOf(durationDelivery.durationMinute) : null);
                    ImageView deliveryIcon = viewHolder.binding.ivDriving;
                    ImageViewsKt.imageResource(deliveryIcon, R.drawable.ic_delivery);
                    Helpers.visible(viewHolder.binding.ivDriving);

                    ImageView walkingIcon = viewHolder.binding.ivWalking;
                    Helpers.invisible(walkingIcon);

                    LabelTextBinder.setLabelText(distance_delivery, ' ', kilometerText, viewHolder.binding.tvDistance);
                    viewHolder.binding.tvTime.setText(duration_delivery + " " + minuteText + " | " + price + "\u0e3f");
                }

                viewHolder.binding.tvDetail.setText(store.getLocalizedInfo(info.getContext()));
                String openTime = store.openTime;
                String closeTime = store.closeTime;
                // Opening hours are shown as the resource label followed by openTime, a dash and
                // closeTime, for example the label plus " 08:00 - 20:00". A null time is appended
                // as the text null by StringBuilder.
                StringBuilder availableText = (new StringBuilder()).append(info.getContext().getString(R.string.store_available_time));
                availableText.append(" ").append(openTime).append(" - ").append(closeTime);
                viewHolder.binding.tvStoreAvailable.setText(availableText.toString());
                // A click on the row reports onStoreClick.
                if (info != null) {
                    // Each lambda captures the store of this bind, so a click reports the store
                    // currently shown. It returns Unit.INSTANCE because the helper takes a Kotlin
                    // function.
                    Helpers.setDebouncedClickListener(info, () -> {
                        listener.onStoreClick(store);
                        return Unit.INSTANCE;
                    });
                }

                ImageView infoButton = viewHolder.binding.btnInfo;
                Helpers.setDebouncedClickListener(infoButton, () -> {
                    listener.onInfoClick(store);
                    return Unit.INSTANCE;
                });

                ImageView navigationButton = viewHolder.binding.btnNavigation;
                Helpers.setDebouncedClickListener(navigationButton, () -> {
                    listener.onNavigateClick(store);
                    return Unit.INSTANCE;
                });

                ImageView shareButton = viewHolder.binding.btnShare;
                Helpers.setDebouncedClickListener(shareButton, () -> {
                    listener.onShareClick(store);
                    return Unit.INSTANCE;
                });
            }

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            ProgressBar progress = (ProgressBar) loadMoreHolder.binding.progress;
            // The footer is bound with its progress bar hidden; nothing in this adapter shows it
            // again.
            Helpers.gone(progress);
        }

    }

}
