package com.fenvilia.order.widget.adapters;

import android.content.Context;

import com.fenvilia.order.widget.WheelAdapter;

/**
 * WheelView adapter over an array: each row shows its item's toString().
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private T[] items;

    /**
     * @param context the caller's context; the WheelView draws the rows itself, so it is not kept
     * @param items   the rows
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return items[index].toString();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}
