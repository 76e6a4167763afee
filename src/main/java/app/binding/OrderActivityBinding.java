package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * View binding of the checkout activity (OrderActivity, not in the tree yet), which hosts
 * OrderFragment and the coupon detail sheet (include {@code bottomSheet}, see {@link
 * BottomSheetBinding}). Only the sheet is read. The activity's layout is not in res/layout, so
 * there is no inflate: the activity inflates its layout and calls {@link #bind}.
 */
public final class OrderActivityBinding implements ViewBinding {
    public final View root;

    public final BottomSheetBinding bottomSheet;

    public OrderActivityBinding(View root, BottomSheetBinding bottomSheet) {
        this.root = root;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static OrderActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomSheet;
            View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetView == null) {
                break missingId;
            }
            BottomSheetBinding bottomSheet = BottomSheetBinding.bind(bottomSheetView);
            return new OrderActivityBinding(rootView, bottomSheet);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
