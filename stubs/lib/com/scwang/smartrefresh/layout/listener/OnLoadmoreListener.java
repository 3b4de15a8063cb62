// Stand-in for com.scwang.smartrefresh SmartRefreshLayout 1.0.x (not served by any registry): only what
// this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's load-more listener, "Loadmore" spelling (not served by any registry):
 * what this app uses. Called when the user pulls the content up from its end and lets go.
 */
public interface OnLoadmoreListener {
    void onLoadmore(SmartRefreshLayout refreshlayout);
}
