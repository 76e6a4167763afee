/*
 * Click listener for ProductFragment's tab buttons that turns its stored index into a selectTab
 * call.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final ProductFragment fragment;

    @Override
    public final void onClick(View v) {
        // Index 0 selects page 0; any other index, not only 1, selects the fragment's favoriteTab.
        // checkNotNullParameter throws if the listener was built with a null fragment.
        switch (tabIndex) {
            case 0: {
                ProductFragment productFragment = fragment;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");

                productFragment.selectTab(0);
                return;
            }
            default: {

                ProductFragment productFragment_ = fragment;
                Intrinsics.checkNotNullParameter(productFragment_, "this$0");
                productFragment_.selectTab(productFragment_.favoriteTab);
                return;
            }
        }
    }

    public TabClickListener(ProductFragment productFragment, int index) {
        super();
        this.tabIndex = index;
        this.fragment = productFragment;
    }
}
