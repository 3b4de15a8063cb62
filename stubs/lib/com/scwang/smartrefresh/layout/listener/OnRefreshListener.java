// Stand-in for com.scwang.smartrefresh SmartRefreshLayout 1.0.x (not served by any registry): only what
// this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's refresh listener (not served by any registry): what this app uses.
 * Called when the user pulls the content down from its top and lets go.
 */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshlayout);
}
