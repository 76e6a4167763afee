/*
 * Routes a tab-button tap to the fragment: position 0 selects tab 0, and any other position
 * selects `expiredTabPosition`, which is 1.
 */
package promotion.ui;

import android.view.View;

public final class StampTabClickListener implements View.OnClickListener {
    public final int position;
    public final StampTabsFragment fragment;

    public StampTabClickListener(StampTabsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                fragment.selectTab(0);
                return;
            default:
                // The position passed in is not forwarded; it is mapped to the fragment's
                // expired-tab index.
                fragment.selectTab(fragment.expiredTabPosition);
                return;
        }
    }
}
