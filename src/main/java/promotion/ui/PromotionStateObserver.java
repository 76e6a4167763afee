package promotion.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import binding.ToolbarBinding;
import stamp.StampDetailAdapter;

import java.util.List;

/**
 * Routes LiveData updates from PromotionViewModel to PromotionListFragment's views, choosing the
 * behaviour by the type given at construction. Type 0 receives the promotion list: a non-empty
 * list goes into the adapter and shows the recycler view, while a null or empty list shows the
 * no-stamp message instead. Any other type treats the value as a BaseError and shows an error
 * dialog. Both branches end with hideLoading, so the spinner and loading dialog are cleared
 * whatever the outcome.
 */
public final class PromotionStateObserver implements Observer {
   public final int type;
   public final PromotionListFragment fragment;

   public PromotionStateObserver(PromotionListFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object item) {
      switch (type) {
         case 0 -> {
            PromotionListFragment fragment = this.fragment;
            List promotions = (List) item;
            int flag = PromotionListFragment.FLAG;
            // Null and empty are treated alike; for example, a list of size 0 takes the else
            // branch.
            if (promotions != null ? !promotions.isEmpty() : false) {
               StampDetailAdapter adapter = fragment.adapter;
               adapter.promotions = promotions;
               // The list is non-null here, so itemCount is simply the list size, e.g. 3 for three
               // promotions.
               adapter.itemCount = CurveUtil.orZero(promotions == null ? null : Integer.valueOf(promotions.size()));
               // Tell the adapter's observers that the whole data set changed
               adapter.notifyDataSetChanged();
               ToolbarBinding binding = fragment.binding;

               RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
               // 0 is View.VISIBLE.
               recyclerView.setVisibility(0);
               binding = fragment.binding;

               TextView tvError = (TextView) binding.tvError;
               Helpers.gone(tvError);
            } else {
               ToolbarBinding binding = fragment.binding;
               ((TextView) binding.tvError).setText(fragment.getString(R.string.no_stamp));
               binding = fragment.binding;

               RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
               Helpers.gone(recyclerView);

               binding = fragment.binding;

               TextView tvError = (TextView) binding.tvError;
               tvError.setVisibility(0);
            }

            fragment.hideLoading();
         }
         // Any type other than 0 lands here, including the 1 the fragment uses for errors.
         default -> {
            PromotionListFragment fragment = this.fragment;
            BaseError error = (BaseError) item;
            int flag = PromotionListFragment.FLAG;
            fragment.showErrorDialog(error);
            fragment.hideLoading();
         }
      }
   }
}
