package com.fenvilia.order.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner carousel under the name the fragments' layouts and bindings use; it is an
 * AutoViewPager, so BaseViewPagerAdapter.init takes it.
 */
public class AutoScrollViewPager extends AutoViewPager {

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
