/*
 * Callback that receives the position of a clicked list item.
 */
package com.fenvilia.order.util.listner;

public interface OnItemListner {
    void onClickItem(int position);
}
