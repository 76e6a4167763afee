/*
 * Pull-to-refresh layout whose spinner uses the app's theme color, set once from the inflating
 * context.
 */
package com.or.cafe_amazon.utility.custom.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;

import com.or.cafe_amazon.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    public CustomSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setColorSchemeColors(ContextCompat.getColor(context, R.color.theme));
    }
}
