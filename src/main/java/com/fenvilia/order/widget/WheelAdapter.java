/*
 * Contract giving a wheel list its item count, texts and maximum length.
 */
package com.fenvilia.order.widget;

public interface WheelAdapter {
    int getItemsCount();         // 列表项数
    String getItem(int index);  // 显示项
    int getMaximumLength();      // 最大长度
}
