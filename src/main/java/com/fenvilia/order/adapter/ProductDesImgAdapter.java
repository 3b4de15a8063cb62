/*
 * Shows a list of image URLs, one row per string from item_product_des_img, loading each into
 * iv_des and passing image_default to the loader as the default drawable.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.util.ImageLoader;

import java.util.List;

public class ProductDesImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int position;


    public ProductDesImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_product_des_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView imgDes = helper.getView(R.id.iv_des);
        ImageLoader.displayImageUrl(imgDes, item, R.drawable.image_default,mContext);

    }


}
