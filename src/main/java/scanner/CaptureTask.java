/*
 * Shows one dialog through the given activity's support fragment manager, always with a null tag.
 * The order path turns an order's main status into a small number through a lookup table. From
 * that number it picks a dialog, and the rider status and delivery flag decide its title and
 * detail. The text comes from string resources, from the order's own localized texts, or from a
 * reward dialog. When no status applies, run() returns without showing anything.
 */
package scanner;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.cafe.model.OrderStatus;
import app.cafe.model.RewardType;
import app.cafe.model.RiderStatus;
import app.dialog.BluecardPointsDialog;
import app.dialog.ReceivedOrderDialog;
import app.dialog.WarningDialog;
import app.home.NetworkUtilKt;
import app.network.ActivityNavigator;
import app.network.SignalRHub;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.bluecard.BluecardPointsData;
import com.or.cafe_amazon.model.order.Order;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for four jobs. The constructor fixes kind, and kind fixes how context and payload
 * are cast in run(). Kind 1 shows bluecard points, 2 a plain warning, and 3 an order status
 * dialog. A mismatch throws ClassCastException. (Kind 0, the scanner's, is in CaptureResultTask.)
 */
public final class CaptureTask implements Runnable {

    /**
     * Always the activity passed to a constructor, and cast to BaseActivity in every branch of
     * run().
     */
    public final Object context;
    /**
     * The BluecardPointsData for kind 1, null for kind 2, and the Order, which may be null, for
     * kind 3.
     */
    public final Object payload;
    /**
     * Only the constructors set this, so the only values it can hold are 1, 2 and 3.
     */
    public final int kind;

    /**
     * Warning-only task: the payload stays null, which the kind 2 branch checks.
     */
    public CaptureTask(BaseActivity activity) {
        kind = 2;
        context = activity;
        payload = null;
    }

    public CaptureTask(BaseActivity activity, BluecardPointsData data) {
        kind = 1;
        context = activity;
        payload = data;
    }

    /**
     * A null order is accepted; its status is then null, so run() returns without showing a
     * dialog.
     */
    public CaptureTask(BaseActivity activity, Order data) {
        kind = 3;
        context = activity;
        payload = data;
    }

    @Override
    public final void run() {
        // Kinds 1 and 2 have their own cases; any other kind, which in practice means 3, falls
        // into default.
        switch (kind) {
            case 1: {
                FragmentActivity activity = (BaseActivity) context;
                BluecardPointsData cardPointsData = (BluecardPointsData) payload;
                SignalRHub hub = SignalRHub.instance;
                FragmentManager manager = activity.getSupportFragmentManager();

                BluecardPointsDialog.Companion companion = BluecardPointsDialog.FACTORY;
                BluecardPointsDialog dialog = new BluecardPointsDialog();
                companion = BluecardPointsDialog.FACTORY;
                Bundle bundle = new Bundle();
                // The data goes through the fragment's arguments Bundle, which the framework keeps
                // when it recreates the fragment; action_label is stored as null.
                bundle.putParcelable("bluecard_info", cardPointsData);
                bundle.putString("action_label", null);
                dialog.setArguments(bundle);

                Intrinsics.checkNotNullExpressionValue(manager, "fragmentManager");
                // show() commits a fragment transaction; with a null tag the dialog cannot later
                // be found by tag.
                dialog.show(manager, null);
                break;
            }
            case 2: {
                FragmentActivity activity = (BaseActivity) context;
                // Kind 2 expects no payload; a non-null one makes NullGuard throw
                // ClassCastException.
                NullGuard.requireNull(payload);
                SignalRHub hub = SignalRHub.instance;
                FragmentManager manager = activity.getSupportFragmentManager();

                // Only the warning icon and the trailing 8 are supplied; every text argument is
                // null.
                PermissionDialog warningDialog = WarningDialog.WarningDialogCompanion.newInstance(
                        WarningDialog.companion, R.drawable.ic_popup_warning, null, null, null, null, 8);

                Intrinsics.checkNotNullExpressionValue(manager, "fragmentManager");
                warningDialog.show(manager, null);
                break;
            }
            // The values below are read null-safely because the order may be null. Once a status
            // has been found, the order is known to be non-null.
            default: {
                BaseActivity activity = (BaseActivity) context;
                Order order = (Order) payload;
                SignalRHub hub = SignalRHub.instance;

                FragmentManager manager1 = activity.getSupportFragmentManager();

                // Both statuses stay null for a null order. The main status alone picks the case;
                // the rider status only swaps in the order's own texts.
                OrderStatus orderStatus = order == null ? null : order.getMainStatus();
                RiderStatus riderStatus = order == null ? null : order.getSubStatus();

                // A non-null reference goes through ifNullOrEmpty with "-" as the fallback; a null
                // one stays null.
                String orderReference = order == null ? null : order.orderReference;
                if (orderReference != null) {
                    orderReference = NetworkUtilKt.ifNullOrEmpty(orderReference, "-");
                }

                // The store name, localized for the activity, gets the same treatment as the
                // reference.
                String store = order == null ? null : order.localizedStoreName(activity);
                if (store != null) {
                    store = NetworkUtilKt.ifNullOrEmpty(store, "-");
                }

                // Unlike the two values above, the arrival time always goes through ifNullOrEmpty
                // with "-", even for a null order.
                String localizedArrivedTime = NetworkUtilKt.ifNullOrEmpty(order == null ? null : order.arrivedTime, "-");

                String cancelReason = null;
                if (order != null) {
                    // The Thai reason is used when the activity's current language, turned into a
                    // string, equals "th"; any other language uses the English one. The chosen
                    // reason goes through ifNullOrEmpty first with "" and then with "-".
                    String reason = NetworkUtilKt.ifNullOrEmpty(
                            Intrinsics.areEqual(String.valueOf(activity.getCurrentLanguage()), "th")
                                    ? order.cancelReasonTh
                                    : order.cancelReasonEn,
                            "");
                    if (reason != null) {
                        cancelReason = NetworkUtilKt.ifNullOrEmpty(reason, "-");
                    }
                }

                String ok = activity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(ok, "activity.getString(R.string.ok)");

                // A null order counts as not a delivery.
                boolean isDelivery = order != null && order.isDelivery;

                // The status's ordinal indexes SignalRHub's lookup table; -1 means there is no
                // status and leads to the default case.
                int actionRedeem = orderStatus != null
                        ? SignalRHub.StatusCodeMap.orderStatusMap[orderStatus.ordinal()]
                        : -1;

                PermissionDialog dialog3;
                String title;
                String detail;

                // Judged by the string resources each case uses: 1 is accepted, 2 preparing, 3
                // notify, 4 completed or reward, 5 rejected, 6 canceled and 7 expired. Any other
                // value returns.
                switch (actionRedeem) {
                    case 1:
                        // The order is non-null here because a status was found. When the rider is
                        // late, the order's own localized title and detail replace the standard
                        // texts.
                        if (riderStatus == RiderStatus.RiderOrderLate) {
                            title = order.localizedStatusTitle(activity);
                            detail = order.localizedStatusDetail(activity);
                        } else {
                            title = activity
                                    .getString(R.string.received_order_status_accepted_title);
                            Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026er_status_accepted_title)");
                            // Example: with reference "A12" and store "Central", the detail is the
                            // accepted text, the reference label, " A12", a newline, the branch
                            // label, ": Central" and a newline.
                            detail = activity.getString(R.string.received_order_status_accepted_detail) +
                                    activity.getString(R.string.order_reference) + " " +
                                    orderReference + "\n" +
                                    activity.getString(R.string.tab_branch) + ": " +
                                    store + "\n";
                            // Only non-delivery orders get the received-time line, made from the
                            // time label, the arrival time and the suffix literal.
                            if (!isDelivery) {
                                detail = detail +
                                        activity.getString(R.string.received_order_time) + ": " +
                                        localizedArrivedTime + " \u0e19.";
                            }
                        }

                        // Cases 1 to 3 share the calling icon, the ok text as the button and the
                        // trailing 8.
                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_calling,
                                title,
                                detail,
                                null,
                                ok,
                                8);
                        break;

                    case 2:
                        // Same structure as case 1, but with the preparing strings.
                        if (riderStatus == RiderStatus.RiderOrderLate) {
                            title = order.localizedStatusTitle(activity);
                            detail = order.localizedStatusDetail(activity);
                        } else {
                            title = activity
                                    .getString(R.string.received_order_status_preparing_title);
                            Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026r_status_preparing_title)");

                            detail = activity.getString(R.string.received_order_status_preparing_detail) +
                                    activity.getString(R.string.order_reference) + " " +
                                    orderReference + "\n" +
                                    activity.getString(R.string.tab_branch) + ": " +
                                    store + "\n";

                            if (!isDelivery) {
                                detail = detail +
                                        activity.getString(R.string.received_order_time) + ": " +
                                        localizedArrivedTime + " \u0e19.";
                            }
                        }

                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_calling,
                                title,
                                detail,
                                null,
                                ok,
                                8);
                        break;

                    case 3:
                        // Here the delivery flag is checked first, so a non-delivery order always
                        // gets the notify text with the time line, whatever the rider status.
                        if (!isDelivery) {
                            title = activity
                                    .getString(R.string.received_order_status_notify_title);
                            Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026rder_status_notify_title)");

                            StringBuilder notNullBuilder = new StringBuilder();
                            notNullBuilder.append(activity.getString(R.string.received_order_status_notify_detail));
                            notNullBuilder.append(activity.getString(R.string.order_reference));
                            notNullBuilder.append(' ');
                            notNullBuilder.append((Object) orderReference);
                            notNullBuilder.append('\n');
                            notNullBuilder.append(activity.getString(R.string.tab_branch));
                            notNullBuilder.append(": ");
                            notNullBuilder.append((Object) store);
                            notNullBuilder.append('\n');
                            notNullBuilder.append(activity.getString(R.string.received_order_time));
                            notNullBuilder.append(": ");
                            notNullBuilder.append((Object) localizedArrivedTime);
                            notNullBuilder.append(" \u0e19.");
                            detail = notNullBuilder.toString();
                        } else if (riderStatus == RiderStatus.RiderOrderLate) {
                            title = order.localizedStatusTitle(activity);
                            detail = order.localizedStatusDetail(activity);
                        } else {
                            // A delivery order whose rider is not late shows nothing for this
                            // status.
                            return;
                        }

                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_calling,
                                title,
                                detail,
                                null,
                                ok,
                                8);
                        break;

                    case 4: {
                        Objects.requireNonNull(order);
                        // actionRedeemType is looked up as a RewardType, and a null lookup counts
                        // as Unknown. Any known reward type takes the reward dialog path instead
                        // of the completed text.
                        RewardType rewardType = (RewardType) RewardType.LOOKUP.fromValue(order.actionRedeemType);
                        boolean redeem = (rewardType == null ? RewardType.Unknown : rewardType) != RewardType.Unknown;
                        if (redeem) {
                            ActivityNavigator navigator = new ActivityNavigator(activity);
                            ReceivedOrderDialog receivedOrderDialog = new ReceivedOrderDialog();
                            // The navigator goes into a static field of ReceivedOrderDialog, so
                            // every instance shares it and each run of this path replaces it.
                            ReceivedOrderDialog.listener = navigator;
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("order", order);
                            receivedOrderDialog.setArguments(bundle);
                            dialog3 = receivedOrderDialog;
                            break;
                        }

                        // A non-delivery order gets the completed text, ending with the thanks
                        // line and no time line. A delivery order gets its own texts, with no
                        // rider-status check.
                        if (!isDelivery) {
                            title = activity
                                    .getString(R.string.received_order_status_completed_title);
                            Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026r_status_completed_title)");

                            detail = activity.getString(R.string.received_order_status_completed_detail) +
                                    activity.getString(R.string.order_reference) + " " +
                                    orderReference + "\n" +
                                    activity.getString(R.string.tab_branch) + ": " +
                                    store + "\n" +
                                    activity.getString(R.string.thanks);
                        } else {
                            title = order.localizedStatusTitle(activity);
                            detail = order.localizedStatusDetail(activity);
                        }

                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_accept, title, detail, null, ok, 8);
                        break;
                    }
                    case 5:
                        title = activity
                                .getString(R.string.received_order_status_rejected_title);
                        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026er_status_rejected_title)");

                        // The detail is the reason label, a space, then cancelReason as worked out
                        // above.
                        detail = new StringBuilder()
                                .append(activity.getString(R.string.reason))
                                .append(' ')
                                .append((Object) cancelReason)
                                .toString();
                        // The rejected, canceled and expired dialogs pass no button text and use
                        // 24 as the trailing argument instead of ok and 8.
                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_warning, title, detail, null, null, 24);
                        break;

                    case 6:
                        title = activity.getString(R.string.received_order_status_canceled_title);
                        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026er_status_canceled_title)");
                        detail = new StringBuilder()
                                .append(activity.getString(R.string.reason))
                                .append(' ')
                                .append((Object) cancelReason)
                                .toString();
                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_warning, title, detail, null, null, 24);
                        break;

                    // The expired dialog uses fixed resource text only and no order data.
                    case 7:
                        title = activity.getString(R.string.received_order_status_expired_title);
                        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str\u2026der_status_expired_title)");

                        detail = activity.getString(R.string.received_order_status_expired_detail);
                        Intrinsics.checkNotNullExpressionValue(detail, "activity.getString(R.str\u2026er_status_expired_detail)");
                        dialog3 = WarningDialog.WarningDialogCompanion.newInstance(
                                WarningDialog.companion,
                                R.drawable.ic_popup_warning, title, detail, null, null, 24);
                        break;

                    // Covers -1 and any value the table maps outside 1 to 7: no dialog is shown.
                    default:
                        return;
                }

                // One show call serves every case that reached here with dialog3 set.
                Intrinsics.checkNotNullExpressionValue(manager1, "fragmentManager");
                dialog3.show(manager1, null);
                break;
            }
        }
    }
}
