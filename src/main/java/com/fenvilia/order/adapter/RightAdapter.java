/*
 * Shows product rows with picture, name, remaining stock, price and the amount chosen so far, in a
 * layout id supplied by the caller, which must contain every view id used here. Taps on plus and
 * minus are registered as child clicks, so the code holding the adapter handles them through
 * BaseQuickAdapter's child-click listener.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.util.ImageLoader;

import java.util.List;

public class RightAdapter extends BaseQuickAdapter<ProductChildItem, BaseViewHolder> {
    public RightAdapter(int layoutResId, @Nullable List<ProductChildItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductChildItem item) {
        ImageView imageView = helper.getView(R.id.iv_commodity_img);
        ImageLoader.displayImageUrl(imageView, item.pics, R.drawable.icon_dft_bg, mContext);
        helper.setText(R.id.tv_commodity_name, item.pro_name);
        // surplus_num is a format string filled with the stock count.
        helper.setText(R.id.tv_commodity_num, mContext.getString(R.string.surplus_num, item.number));

        // With zero stock the buy controls are hidden; both branches set visibility so a recycled
        // row never keeps the old state.
        if (item.number == 0) {
            helper.setVisible(R.id.ll_buy, false);
        }else {
            helper.setVisible(R.id.ll_buy, true);
        }
        helper.setText(R.id.tv_commodity_money, item.price + "");

        TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
        tvBuyNum.setText(item.mBuyNumNow+"");

        helper.addOnClickListener(R.id.iv_buy_minus);
        helper.addOnClickListener(R.id.iv_buy_add);
    }
}
