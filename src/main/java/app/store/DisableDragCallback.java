package app.store;

import com.google.android.material.appbar.AppBarLayout;

import v.e_2;

/**
 * Returning false from canDrag stops touches on the app bar itself from dragging it.
 */
public final class DisableDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        e_2.g(appBarLayout, "appBarLayout");
        return false;
    }
}
