/*
 * Draws the category menu column and highlights one row: the row at the selected layout position
 * gets dark text on white, the others grey text on a light grey background.
 */
package com.fenvilia.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.product.ProductItem;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {
    /**
     * Index of the selected row; it starts at 0, so the first row is highlighted before any
     * setSelection call.
     */
    private int position;

    public LeftAdapter(int layoutResId, @Nullable List<ProductItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItem item) {
        helper.setTextColor(R.id.tv_menu, Color.parseColor(helper.getLayoutPosition() == position ? "#333333" : "#666666"));
        helper.setBackgroundColor(R.id.tv_menu, Color.parseColor(helper.getLayoutPosition() == position ? "#ffffff" : "#F8F8F8"));
        helper.setText(R.id.tv_menu, item.cate_name);
    }

    public void setSelection(int position) {
        this.position = position;
        // Rebinding every row highlights the new row and restores the previous one to the plain
        // style.
        notifyDataSetChanged();
    }
}
