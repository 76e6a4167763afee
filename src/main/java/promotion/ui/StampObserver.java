/*
 * Reacts to LiveData changes for `StampListFragment` in one of two modes chosen by `type`. In list
 * mode it either fills the adapter and shows the list, or shows the `no_stamp` text when the list
 * is null or empty. In error mode it shows the error dialog. Both modes finish by calling the
 * fragment's `hideLoading`.
 */
package promotion.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.orderhistory2.CurveUtil;
import binding.ToolbarBinding;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import kotlin.jvm.internal.Intrinsics;
import stamp.StampCampaignAdapter;

import java.util.List;

public final class StampObserver implements Observer {
    // 0 observes the stamp list, any other value observes errors
    public final int type;
    public final StampListFragment fragment;

    public StampObserver(StampListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                List stampList = (List) value;
                // A null list and an empty list both take the else branch, so neither ever reaches
                // the adapter.
                if (stampList == null ? false : !stampList.isEmpty()) {
                    StampCampaignAdapter adapter = this.fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // The adapter's fields are written directly and then `notifyDataSetChanged`
                    // redraws everything. `itemCount` must match the list or rows will be missing
                    // or out of range.
                    adapter.stamps = stampList;
                    // The list is known to be non-null here, so `orZero` just returns the size;
                    // for example, 3 stamps give an `itemCount` of 3.
                    adapter.itemCount = CurveUtil.orZero(stampList == null ? null : Integer.valueOf(stampList.size()));
                    adapter.notifyDataSetChanged();

                    ToolbarBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView = (RecyclerView) binding.recyclerView;
                    // 0 is `View.VISIBLE`. The list is shown again after an earlier empty result
                    // had hidden it.
                    recyclerView.setVisibility(0);
                    binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView errorText = (TextView) binding.tvError;
                    CurveUtil.gone(errorText);
                } else {
                    ToolbarBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.tvError).setText(this.fragment.getString(R.string.no_stamp));
                    binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                    CurveUtil.gone(recyclerView);
                    binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View errorText = (TextView) binding.tvError;
                    errorText.setVisibility(0);
                }

                // Runs after both outcomes, so a refresh spinner started by pull-to-refresh is
                // always stopped.
                this.fragment.hideLoading();
                return;
            }
            // Any type other than 0 lands here and treats the value as a `BaseError`.
            default: {
                BaseError error = (BaseError) value;
                this.fragment.showErrorDialog(error);
                this.fragment.hideLoading();
                return;
            }
        }
    }
}
