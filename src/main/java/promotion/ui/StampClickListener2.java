/*
 * Opens StampDetailActivity for the tapped stamp, passing its id as the stamp_id extra; it
 * launches from the fragment's activity, so the fragment must be attached.
 */
package promotion.ui;

import android.content.Intent;

import com.or.cafe_amazon.feature.stamp_detail.StampDetailActivity;
import stamp.StampDetailAdapter;

public final class StampClickListener2 implements StampDetailAdapter.OnDetailStampClickListener {
   public final PromotionListFragment fragment;

   public StampClickListener2(PromotionListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onStampClick(Integer stampId) {
      final PromotionListFragment fragment = this.fragment;
      final int flag = PromotionListFragment.FLAG;

      final Intent intent = new Intent(fragment.requireActivity(), StampDetailActivity.class);

      // The boxed id, which may be null, is stored as a Serializable extra.
      intent.putExtra("stamp_id", stampId);
      fragment.startActivity(intent);
   }
}
