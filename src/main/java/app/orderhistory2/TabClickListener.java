/*
 * Click listener for the two order tab buttons. Index 0 selects the pending tab, and any other
 * index selects the fragment's completeTab, so the switch has only two outcomes.
 */
package app.orderhistory2;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int index;

    public final OrderTabsFragment tabFragment;

    public TabClickListener(OrderTabsFragment tabFragment, int index) {
        this.index = index;
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.tabFragment.selectTab(0);
                return;
            default:
                this.tabFragment.selectTab(this.tabFragment.completeTab);
                return;
        }
    }
}
