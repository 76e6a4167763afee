/*
 * Opens the stamp detail screen for a tapped campaign, passing its id in the `stamp_id` extra and
 * starting the activity from the owning list fragment.
 */
package promotion.ui;

import android.content.Intent;

import com.or.cafe_amazon.feature.stamp_detail.StampDetailActivity;
import stamp.StampCampaignAdapter;

public final class StampClickListener implements StampCampaignAdapter.OnCampaignStampClickListener {
    public final StampListFragment fragment;

    public StampClickListener(StampListFragment fragment) {

        this.fragment = fragment;
    }

    public void onStampClick(Integer stampId) {
        StampListFragment listFragment = this.fragment;

        Intent intent = new Intent(listFragment.requireActivity(), StampDetailActivity.class);
        // `stampId` is an `Integer` and is passed unchanged, so a null id is put into the extra as
        // null.
        intent.putExtra("stamp_id", stampId);
        listFragment.startActivity(intent);

    }
}
