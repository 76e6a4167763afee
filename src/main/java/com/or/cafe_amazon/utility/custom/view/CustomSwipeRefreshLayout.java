package com.or.cafe_amazon.utility.custom.view;

import a0.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;

import com.or.cafe_amazon.R;

import h1.SwipeRefreshLayout;

public final class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    public CustomSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The refresh spinner uses only the theme colour, resolved from the constructor's context.
        setColorSchemeColors(ContextCompat.Api23Impl.getColor(context, R.color.theme));
    }
}
