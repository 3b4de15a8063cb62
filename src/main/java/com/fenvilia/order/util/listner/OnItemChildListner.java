/*
 * Callback for a click on a child item, passing its code and state.
 */
package com.fenvilia.order.util.listner;

/**
 * 孩子节点点击listener
 */

public interface OnItemChildListner {
    void onItemChildItem(String code, int state);
}
