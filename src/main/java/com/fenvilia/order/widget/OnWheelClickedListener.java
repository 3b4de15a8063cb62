package com.fenvilia.order.widget;

/**
 * Receives the index of the wheel item that was clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel The wheel view
     * @param itemIndex The index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);

}
