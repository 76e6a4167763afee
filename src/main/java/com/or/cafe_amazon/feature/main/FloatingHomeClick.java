/*
 * Handles a tap on the floating home promotion. It switches the shared tab selection to the menu
 * tab, sets the selected index from the promotion's category, and hides the floating group.
 * MainActivity builds one of these per promotion in updateFloatingHome and attaches it as the
 * group's click action.
 */
package com.or.cafe_amazon.feature.main;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.or.cafe_amazon.model.banner.HomeButtonPromotion;

import app.binding.MainScreenBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.TabPosition;
import preference.LiveDataHolder;
import kotlin.Unit;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;

public final class FloatingHomeClick extends Lambda implements Function0 {
    public final HomeButtonPromotion promotion;
    public final MainActivity activity;

    @Override
    public Object invoke() {
        int categoryId = CurveUtil.unboxOrZero(promotion.categoryId);
        // The tab is set before the index, so when setValue is called on the main thread,
        // selectedTab observers run before selectedIndex changes.
        LiveDataHolder.selectedTab.setValue(TabPosition.menu);
        LiveDataHolder.selectedIndex.setValue(categoryId);

        MainScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout groupFloatingHome = binding.groupFloatingHome;
        Intrinsics.checkNotNullExpressionValue(groupFloatingHome, "binding.groupFloatingHome");

        // Only the view is hidden here; the activity's homeButtonPromotion stays set, unlike with
        // the close button.
        Helpers.gone(groupFloatingHome);
        return Unit.INSTANCE;
    }

    public FloatingHomeClick(HomeButtonPromotion promotion, MainActivity activity) {
        super(0);
        this.promotion = promotion;
        this.activity = activity;
    }
}
